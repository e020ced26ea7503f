/*
 * Writes four ApplicationPreferences flags to persistent storage: auto sign-in, QR scanner, beep
 * and download. It then logs a debug line.
 */
package pl.pellelin.foris_control_app.application.interactors;

import android.util.Log;

import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.domain.DataStorageService;

public class PersistApplicationPreferences {

    private DataStorageService dataStorageService;

    public PersistApplicationPreferences(DataStorageService dataStorageService) {
        this.dataStorageService = dataStorageService;
    }

    public void run(ApplicationPreferences applicationPreferences) {
        // Of these four flags, InitializeDataCommand restores only auto sign-in.
        dataStorageService.writeAutoSignIn(applicationPreferences.autoSignIn());
        dataStorageService.writeShowQrScanner(applicationPreferences.showQrScanner());
        dataStorageService.writeBeepOn(applicationPreferences.beepOn());
        dataStorageService.writeDownloadOn(applicationPreferences.downloadOn());

        // Logged with tag "D" after all four writes have returned.
        Log.d("D","PersistApplicationPreferences");
    }
}
