/*
 * Loads persisted sign-in state at start-up into the in-memory ApplicationPreferences and
 * Settings.
 */
package pl.pellelin.foris_control_app.application.interactors;

import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.application.Settings;
import pl.pellelin.foris_control_app.domain.DataStorageService;

public class InitializeDataCommand {

    private final DataStorageService dataStorage;

    private final Settings settings;

    private final ApplicationPreferences applicationPreferences;

    public InitializeDataCommand(DataStorageService dataStorage,
                                 Settings settings,
                                 ApplicationPreferences applicationPreferences) {
        this.dataStorage = dataStorage;
        this.settings = settings;
        this.applicationPreferences = applicationPreferences;
    }

    public void run() {
        // Must run first, because the condition below reads the auto sign-in flag set here.
        applicationPreferences.autoSignIn(dataStorage.readAutoSignIn());

        settings.uniqueSystemId(settings.uniqueSystemId());

        // PIN and company code are loaded only when auto sign-in is on; email is not loaded by
        // this command.
        if (applicationPreferences.autoSignIn()) {
            settings.pin(dataStorage.readPIN());
            settings.companyCode(dataStorage.readCompanyCode());
        }
    }
}
