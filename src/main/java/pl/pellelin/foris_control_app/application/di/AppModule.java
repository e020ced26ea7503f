/*
 * Supplies three infrastructure objects through provider methods, and none carries a scope, so
 * each request gets a new instance.
 */
package pl.pellelin.foris_control_app.application.di;

import dagger.Provides;

import pl.pellelin.foris_control_app.infrastructure.loggers.crashes.CrashesLogger;
import pl.pellelin.foris_control_app.infrastructure.nfc_reader.NfcReader;
import pl.pellelin.foris_control_app.infrastructure.nfc_reader.NfcReaderManager;
import pl.pellelin.foris_control_app.infrastructure.utils.beeper.BeeperFactory;
import pl.pellelin.foris_control_app.infrastructure.view.MainActivity;

@dagger.Module
public class AppModule {

    @Provides
    BeeperFactory provideBeeper() { return new BeeperFactory(); }

    @Provides
    CrashesLogger providesCrasherLogger() { return new CrashesLogger(); }

    /**
     * Builds the NFC reader around the MainActivity bound into the component and exposes it only
     * through its NfcReaderManager interface.
     */
    @Provides
    NfcReaderManager providesNFCReader(MainActivity activity){
        return new NfcReader(activity);
    }
}
