/*
 * Clears saved sign-in data: run() sets PIN, company code and email to empty strings, both in
 * persistent storage and in the in-memory Settings.
 */
package pl.pellelin.foris_control_app.application.interactors;

import pl.pellelin.foris_control_app.application.Settings;
import pl.pellelin.foris_control_app.domain.DataStorageService;

public class ForgetSignInParameters {
    private final Settings settings;

    private final DataStorageService dataStorage;

    public ForgetSignInParameters(Settings settings, DataStorageService dataStorage) {
        this.settings = settings;
        this.dataStorage = dataStorage;
    }

    public void run() {
        dataStorage.writePIN("");
        dataStorage.writeCompanyCode("");
        dataStorage.writeEmail("");

        // Blank Settings values make IsPossibleAutoSignInQuery return false in this process.
        settings.pin("");
        settings.companyCode("");
        settings.email("");
    }
}
