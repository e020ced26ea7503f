/*
 * Decides whether sign-in can proceed without the user: auto sign-in must be on, and Settings must
 * hold a non-empty company code and PIN.
 */
package pl.pellelin.foris_control_app.application.interactors;

import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.application.Settings;

public class IsPossibleAutoSignInQuery {

    private final Settings settings;

    private final ApplicationPreferences applicationPreferences;

    public IsPossibleAutoSignInQuery(Settings settings, ApplicationPreferences applicationPreferences) {
        this.settings = settings;
        this.applicationPreferences = applicationPreferences;
    }

    public boolean query() {
        // Evaluated left to right with short-circuit. For example, auto sign-in on with a stored
        // PIN but a blank company code yields false.
        return
                applicationPreferences.autoSignIn() &&
                !settings.companyCode().isEmpty() &&
                !settings.pin().isEmpty();
    }
}
