/*
 * Uses DataStorage over the Robolectric application directly, with no screens. It checks stored
 * defaults, saving and forgetting sign-in parameters through the interactors, and the start State
 * derived by PrepareApplicationUseCase. Settings and ApplicationPreferences are in-memory objects
 * shared by the interactors and the use case, so the test reads settings to see what they copied.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.application.Settings;
import pl.pellelin.foris_control_app.application.State;
import pl.pellelin.foris_control_app.application.interactors.ForgetSignInParameters;
import pl.pellelin.foris_control_app.application.interactors.SaveSignInParameters;
import pl.pellelin.foris_control_app.application.usecases.prepare_application.PrepareApplicationUseCase;
import pl.pellelin.foris_control_app.infrastructure.dataStorageService.DataStorage;

/**
 * Settings kept on the device, the sign-in parameters and the state the app starts in.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredSettingsTest {

    /**
     * Robolectric resets the application between tests, so each test starts with nothing stored.
     */
    private final DataStorage storage = new DataStorage(RuntimeEnvironment.getApplication());
    private final Settings settings = new Settings();
    private final ApplicationPreferences preferences = new ApplicationPreferences();

    private State startState() {
        // The lambda supplies the system id "serial" that ends up in settings, and blockingGet
        // waits for the Single's result.
        return new PrepareApplicationUseCase(storage, null, settings, preferences, () -> "serial").use().blockingGet();
    }

    @Test
    public void nothingStoredReadsAsDefaultsWithBeepAndDownloadOn() {
        assertTrue(storage.readBeepOn());
        assertTrue(storage.readDownloadOn());
        assertFalse(storage.readAutoSignIn());
        assertFalse(storage.readShowQrScanner());
        assertFalse(storage.readFirstLogin());
        assertFalse(storage.readCheckPhoto());
        assertEquals("", storage.readPIN());
        assertEquals("", storage.readCompanyCode());
        // No synchronization ever reads as time 0.
        assertEquals(0, storage.readLastSynchronizationDate().getTimeInMillis());

        storage.writeBeepOn(false);
        // A new DataStorage over the same application sees the written false, so values live in
        // storage, not in the instance.
        assertFalse(new DataStorage(RuntimeEnvironment.getApplication()).readBeepOn());
    }

    @Test
    public void signInParametersAreSavedAndForgottenInStorageAndSettings() {
        new SaveSignInParameters(settings, preferences, storage).run("1234", "FIRMA", "a@b.pl");
        assertEquals("1234", storage.readPIN());
        assertEquals("FIRMA", storage.readCompanyCode());
        assertEquals("a@b.pl", storage.readEmail());
        assertEquals("1234", settings.pin());

        // Forgetting clears storage and settings alike, including the company code in settings.
        new ForgetSignInParameters(settings, storage).run();
        assertEquals("", storage.readPIN());
        assertEquals("", storage.readCompanyCode());
        assertEquals("", storage.readEmail());
        assertEquals("", settings.pin());
        assertEquals("", settings.companyCode());
    }

    @Test
    public void autoSignInNeedsTheSwitchAPinAndACompanyElseAnEarlierSignInGivesSignedOut() {
        // With nothing stored the state is UNKNOWN. A stored first-login flag alone turns it into
        // SIGNED_OUT.
        assertEquals(State.UNKNOWN, startState());

        storage.writeFirstLogin(true);
        assertEquals(State.SIGNED_OUT, startState());

        storage.writeAutoSignIn(true);
        storage.writeCompanyCode("FIRMA");
        // The switch and a company without a PIN still give SIGNED_OUT.
        assertEquals("no PIN", State.SIGNED_OUT, startState());

        storage.writePIN("1234");
        // Switch, company and PIN together give TRY_AUTO_SIGN_IN and load the PIN and system id
        // into settings.
        assertEquals(State.TRY_AUTO_SIGN_IN, startState());
        assertEquals("1234", settings.pin());
        assertEquals("serial", settings.uniqueSystemId());

        // Turning the switch off drops back to SIGNED_OUT even though the PIN and company remain.
        storage.writeAutoSignIn(false);
        assertEquals(State.SIGNED_OUT, startState());
    }
}
