/*
 * Signs in, swaps ApiTestFragment into the main fragment container and clicks every request
 * button, collecting what the screen prints to System.out. It expects one line reading true and
 * one line per remaining button starting with the response classes' package. It then checks that
 * the requests changed the service's offline checks and reduction usage. Once the service is
 * stopped, the connection request must print a java.net exception instead, and no error may reach
 * the RxJava error handler.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.GetPinResponse;
import pl.pellelin.foris_control_app.infrastructure.view.ApiTestFragment;

public class ApiTestScreenTest extends ServiceTest {

    /**
     * Eleven buttons, so eleven printed lines are awaited; the assertions count lines and never
     * rely on the order the responses arrive in.
     */
    private static final int[] REQUEST_BUTTONS = {
            R.id.api_test_get_pin_button, R.id.api_test_connected_button, R.id.api_test_what_to_check,
            R.id.api_test_card_info_button, R.id.api_test_photo_button, R.id.api_test_documents_button,
            R.id.api_test_reductions_button, R.id.api_test_card_list_button, R.id.api_test_use_reduction_button,
            R.id.api_test_register_offline_check_button, R.id.api_test_card_info_for_offline_check_button};

    /** Presses the buttons and returns the lines they print, one each. */
    private List<String> printedBy(int... buttons) {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush makes each println visible in the buffer at once, which the line count in the
        // wait below depends on.
        System.setOut(new PrintStream(printed, true));
        try {
            for (int button : buttons) {
                view(button).performClick();
            }
            // Waits for exactly one line per button; a button printing two lines pushes the count
            // past the target and the wait ends in a timeout failure.
            waitUntil("responses", () -> printed.toString().lines().count() == buttons.length);
        } finally {
            // Restored in finally, so a failed wait does not leave later tests printing into this
            // buffer.
            System.setOut(out);
        }
        return printed.toString().lines().collect(Collectors.toList());
    }

    @Test
    public void eachRequestButtonSendsOneRequestAndPrintsTheResponseOrTheError() {
        signIn();
        // commitNow makes the fragment's views exist before printedBy looks the buttons up by id.
        activity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_layout, new ApiTestFragment(useCases(), null)).commitNow();

        List<String> responses = printedBy(REQUEST_BUTTONS);

        assertTrue(responses.contains("true"));
        // With 11 buttons, 11 − 1 = 10 lines must start with the response package, the remaining
        // one being the true line.
        assertEquals(REQUEST_BUTTONS.length - 1,
                responses.stream().filter(line -> line.startsWith(GetPinResponse.class.getPackageName())).count());
        assertEquals(1, service.offlineChecks(TEST_COMPANY).size());
        assertEquals(1, service.card(TEST_COMPANY, 8629970).reductions.get(0).used);

        service.stop();
        // After stop the request cannot connect, so its single printed line is the text of a
        // java.net exception.
        assertTrue(printedBy(R.id.api_test_connected_button).get(0).startsWith("java.net."));
        assertEquals(List.of(), crashes);
    }
}
