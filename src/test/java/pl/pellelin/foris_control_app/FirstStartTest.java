/*
 * On a fresh install the app opens on device registration: the register title shows, and the
 * have-login button moves to LoginFragment. Pressing register with both fields empty stays on the
 * form, adds no back-stack entry and stores no COMPANY_CODE.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pl.pellelin.foris_control_app.infrastructure.view.LoginFragment;
import pl.pellelin.foris_control_app.infrastructure.view.RegisterFragment;

public class FirstStartTest extends AppTest {

    @Test
    public void freshStartShowsRegisterFormAndHaveLoginAlreadyOpensLogin() {
        start();

        assertTrue(screen() instanceof RegisterFragment);
        assertEquals("Rejestracja urządzenia", text(R.id.register_title));

        click(R.id.have_login_already_button);
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void registerFormWithBothFieldsEmptySendsNothing() {
        start();

        click(R.id.register_button);

        assertTrue(screen() instanceof RegisterFragment);
        // No back-stack entry shows that the empty submit did not navigate anywhere.
        assertEquals(0, activity().getSupportFragmentManager().getBackStackEntryCount());
        // Checks that COMPANY_CODE was never written, not just that it is empty.
        assertFalse(storage().contains("COMPANY_CODE"));
    }
}
