/*
 * Stores new sign-in parameters. run() writes PIN, company code and email to persistent storage,
 * then sets the same values on Settings, the reverse of ForgetSignInParameters.
 */
package pl.pellelin.foris_control_app.application.interactors;

import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.application.Settings;
import pl.pellelin.foris_control_app.domain.DataStorageService;

public class SaveSignInParameters {

    private final Settings settings;

    private final ApplicationPreferences applicationPreferences;

    private final DataStorageService dataStorage;

    public SaveSignInParameters(
            Settings settings,
            ApplicationPreferences applicationPreferences,
            DataStorageService dataStorage
    ) {
        this.settings = settings;
        this.applicationPreferences = applicationPreferences;
        this.dataStorage = dataStorage;
    }

    /**
     * Values are stored without checks. An empty PIN or company code makes
     * IsPossibleAutoSignInQuery return false even with auto sign-in on.
     */
    public void run(String pin, String companyCode, String email) {

        dataStorage.writePIN(pin);
        dataStorage.writeCompanyCode(companyCode);
        dataStorage.writeEmail(email);

        settings.pin(pin);
        settings.companyCode(companyCode);
        settings.email(email);
    }
}
