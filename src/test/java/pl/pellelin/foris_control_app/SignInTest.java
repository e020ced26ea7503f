/*
 * Signs in with the test account's stored company and e-mail and checks where the app lands. A
 * correct PIN leads to the card-read screen with the PIN stored; a wrong one leads back to login
 * with a toast. A remembered PIN signs in automatically after restart, and a logout leads to
 * login. The last test counts connected calls recorded by the service wrapper under a hand-moved
 * clock, showing the hourly check stops on logout and runs once after signing in again.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import pl.pellelin.foris_control_app.infrastructure.view.CardReadFragment;
import pl.pellelin.foris_control_app.infrastructure.view.LoginFragment;

public class SignInTest extends ServiceTest {

    @Test
    public void testAccountSignsInWithItsPinAndShowsTheCardReadScreen() {
        signIn();

        assertTrue(screen() instanceof CardReadFragment);
        assertEquals(TEST_PIN, storage().getString("PIN", ""));
    }

    @Test
    public void wrongPinReturnsToLoginWithTheSignInError() {
        // Only company and e-mail are stored, so the app starts at login and the PIN must be
        // typed.
        storage().edit().putString("COMPANY_CODE", TEST_COMPANY).putString("EMAIL", TEST_EMAIL).commit();
        start();

        signInWith("9999");

        waitUntil("sign-in error", () -> ShadowToast.getLatestToast() != null);
        assertTrue(screen() instanceof LoginFragment);
        assertEquals("Nieprawidłowy PIN. Logowanie nie powiodło się.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rememberedPinSignsInAfterARestartWithoutTyping() {
        signIn();
        click(R.id.settings_button);
        // Turning this switch on lets the restart reach card reading without typing the PIN.
        withText("Zapamiętaj PIN").<Switch>performClick();

        restart();

        waitForScreen(CardReadFragment.class);
    }

    @Test
    public void afterLogoutARestartShowsTheLoginScreen() {
        signIn();
        click(R.id.settings_button);
        withText("Wyloguj").performClick();
        settle();

        restart();

        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void logoutStopsTheHourlyServiceCheckAndSigningInAgainKeepsOne() {
        TestScheduler clock = new TestScheduler();
        // Installed before signIn so the hourly check is scheduled on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        signIn();
        // An empty call name fails nothing, so the wrapper only records the names of calls.
        List<String> calls = serviceFailing("");
        click(R.id.settings_button);
        withText("Wyloguj").performClick();
        settle();
        advance(clock, 1, TimeUnit.HOURS);
        // An hour after logout, no connected call has been made.
        assertFalse(calls.contains("connected"));

        storage().edit().putString("COMPANY_CODE", TEST_COMPANY).putString("EMAIL", TEST_EMAIL).commit();
        signInWith(TEST_PIN);
        waitForScreen(CardReadFragment.class);
        // A fresh wrapper counts only calls made after the new sign-in. Exactly one connected call
        // in the hour means sign-in left a single check running, not one per sign-in.
        calls = serviceFailing("");
        advance(clock, 1, TimeUnit.HOURS);

        assertEquals(1, calls.stream().filter("connected"::equals).count());
    }
}
