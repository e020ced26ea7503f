/*
 * Opens settings and checks what they show and keep: the device id line, the back button, and the
 * beep and offline-download switches, which are stored in preferences and survive a restart. It
 * also checks logout and that the periodic download-progress update stops once the screen closes.
 * Timed work runs on a TestScheduler installed as RxJava's computation scheduler, so the test
 * moves the clock itself.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import pl.pellelin.foris_control_app.application.view_models.SettingsViewModel;

import pl.pellelin.foris_control_app.infrastructure.device.identifiers.DeviceId;
import pl.pellelin.foris_control_app.infrastructure.view.LoginFragment;
import pl.pellelin.foris_control_app.infrastructure.view.RegisterFragment;
import pl.pellelin.foris_control_app.infrastructure.view.SettingsFragment;

public class SettingsTest extends AppTest {

    private static final String BEEP = "Sygnał dźwiękowy";
    private static final String DOWNLOAD = "Pobieraj dane offline";

    private void openSettings() {
        click(R.id.settings_button);
        assertTrue(screen() instanceof SettingsFragment);
    }

    /**
     * Switches are found by their visible label.
     */
    private Switch toggle(String label) {
        return withText(label);
    }

    @Test
    public void settingsButtonOpensSettingsWithTheDeviceIdAndBackClosesThem() {
        start();

        openSettings();

        // The lookup by text is itself the check that the id line is shown.
        withText("id: " + new DeviceId(activity()).getUniqueDeviceId());
        assertEquals(View.VISIBLE, view(R.id.main_back_button).getVisibility());

        click(R.id.main_back_button);
        assertTrue(screen() instanceof RegisterFragment);
        assertEquals(View.VISIBLE, view(R.id.settings_button).getVisibility());
    }

    @Test
    public void closingSettingsStopsTheirDownloadProgressPoll() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The handler must be installed before start so the settings poll is scheduled on this
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        start();
        openSettings();
        // field reads the screen's private viewModel by reflection.
        SettingsViewModel viewModel = (SettingsViewModel) field(screen(), "viewModel");
        // -1 is a marker the poll does not write, so after one second on the clock the value 0
        // shows the poll ran.
        viewModel.downloadedPercents.set(-1d);
        advance(clock, 1, TimeUnit.SECONDS);
        settle();
        assertEquals(0d, viewModel.downloadedPercents.get(), 0);

        click(R.id.main_back_button);
        // After closing, the same marker survives another second, which shows the poll no longer
        // runs.
        viewModel.downloadedPercents.set(-1d);
        advance(clock, 1, TimeUnit.SECONDS);
        settle();

        assertEquals(-1d, viewModel.downloadedPercents.get(), 0);
    }

    @Test
    public void beepAndDownloadTurnedOffAreStoredAndShownOffAfterRestart() {
        start();
        openSettings();
        assertTrue(toggle(BEEP).isChecked());
        assertTrue(toggle(DOWNLOAD).isChecked());

        toggle(BEEP).performClick();
        toggle(DOWNLOAD).performClick();

        // With true as the getBoolean default, false can only come from a stored false.
        assertFalse(storage().getBoolean("BEEP_ON", true));
        assertFalse(storage().getBoolean("DOWNLOAD_ON", true));

        // After restart the switches are read back from storage.
        restart();
        openSettings();
        assertFalse(toggle(BEEP).isChecked());
        assertFalse(toggle(DOWNLOAD).isChecked());
    }

    @Test
    public void logoutReturnsToTheLoginScreen() {
        start();
        openSettings();

        withText("Wyloguj").performClick();
        settle();

        assertTrue(screen() instanceof LoginFragment);
        // On the login screen the back button is hidden.
        assertEquals(View.GONE, view(R.id.main_back_button).getVisibility());
    }
}
