/*
 * Fills the device registration form with a company code and inspector e-mail and checks which
 * screen follows. Success leads to the PIN screen, showing the PIN the service holds for this
 * device id; failure leads to the error screen, with either the service's message or a
 * no-connection text. Resetting the PIN reuses the same form and expects the same PIN back.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pl.pellelin.foris_control_app.infrastructure.view.ErrorDialogFragment;
import pl.pellelin.foris_control_app.infrastructure.view.LoginFragment;
import pl.pellelin.foris_control_app.infrastructure.view.YourPinFragment;

public class RegisterTest extends ServiceTest {

    private static final String COMPANY = "DEMO";
    private static final String INSPECTOR = "kontroler@demo.example";

    /**
     * The same form serves both registering and resetting the PIN.
     */
    private void submit(String company, String email) {
        type(R.id.company_code_editText, company);
        type(R.id.email_editText, email);
        click(R.id.register_button);
    }

    @Test
    public void registeringTheDeviceShowsItsNewPinAndThenTheLogin() {
        start();

        submit(COMPANY, INSPECTOR);

        waitForScreen(YourPinFragment.class);
        // The shown PIN must equal the one the service stored for this company and device id, and
        // the company code must be kept under COMPANY_CODE.
        assertEquals(service.device(COMPANY, deviceId()).pin, text(R.id.your_pin_text_view));
        assertEquals(COMPANY, storage().getString("COMPANY_CODE", ""));
        click(R.id.ok_i_wrote_down_pin_button);
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void unknownEmailShowsTheServiceMessageOnTheErrorScreen() {
        start();

        submit(COMPANY, "nikt@demo.example");

        waitForScreen(ErrorDialogFragment.class);
        assertEquals("Podany adres e-mail nie należy do żadnego kontrolera tej firmy.", text(R.id.error_message_textView).trim());
    }

    @Test
    public void unknownCompanyShowsNoConnection() {
        start();

        submit("NIEZNANA", INSPECTOR);

        waitForScreen(ErrorDialogFragment.class);
        // settle runs pending work first, so the back-stack count of one also covers anything
        // queued after the error screen appeared.
        settle();
        assertEquals("Brak połaczenia z internetem", text(R.id.error_message_textView));
        assertEquals(1, activity().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void resetPinFormShowsTheStoredPinAgain() {
        start();
        submit(COMPANY, INSPECTOR);
        waitForScreen(YourPinFragment.class);
        String pin = text(R.id.your_pin_text_view);
        click(R.id.ok_i_wrote_down_pin_button);

        // After the PIN is acknowledged, the login screen's reset button reopens the registration
        // form under a reset title.
        click(R.id.reset_pin_button);
        assertEquals("Resetowanie PIN-u", text(R.id.register_title));
        submit(COMPANY, INSPECTOR);

        waitForScreen(YourPinFragment.class);
        // Resetting for the same company and e-mail gives back the PIN issued at registration.
        assertEquals(pin, text(R.id.your_pin_text_view));
    }
}
