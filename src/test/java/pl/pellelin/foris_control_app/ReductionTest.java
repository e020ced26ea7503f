/*
 * Uses a reduction end to end against the running cards service. After signing in and reading card
 * 1001, the test clicks the first reduction's button, accepts the confirmation titled with the
 * reduction's name, and checks the dialog shown next. The service's record of that reduction is
 * read before and after, or changed in between, to stage a success, a limit spent meanwhile and a
 * failing request.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import pl.pellelin.foris_control_app.standin.CardsServiceStandIn;

public class ReductionTest extends ServiceTest {

    /**
     * Looks the reduction up in the service again on each call, so changes made there show in
     * later reads.
     */
    private CardsServiceStandIn.Reduction firstReduction() {
        return service.card(TEST_COMPANY, 1001).reductions.get(0);
    }

    /** Presses the first reduction's use button and confirms; returns the dialog that follows. */
    private AlertDialog useFirstReduction() {
        ListView list = reductionsShown();
        // Builds the row from the list's own adapter with no recycled view, so the click goes
        // through the listener that adapter attaches.
        Button use = list.getAdapter().getView(0, null, list).findViewById(R.id.use_reduction_button);
        assertTrue(use.isEnabled());
        use.performClick();
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(firstReduction().name, title(confirmation));
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The answer arrives asynchronously. Once the latest dialog is no longer the confirmation,
        // the result dialog has been shown.
        waitUntil("answer", () -> ShadowDialog.getLatestDialog() != confirmation);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void confirmedReductionIsRegisteredAndReportedUsed() {
        signIn();
        readCard(1001);
        int used = firstReduction().used;

        AlertDialog answer = useFirstReduction();

        assertEquals("Ulga została wykorzystana", title(answer));
        assertEquals("Ulga została wykorzystana", message(answer));
        // The service counts exactly one more use.
        assertEquals(used + 1, firstReduction().used);
    }

    @Test
    public void reductionWhoseLimitWasSpentMeanwhileIsReportedNotUsed() {
        signIn();
        readCard(1001);
        // Waiting for the list first means the limit is spent after the app has fetched the
        // reductions, so the row still offers the button.
        reductionsShown();
        firstReduction().used = firstReduction().limit;

        AlertDialog answer = useFirstReduction();

        assertEquals("Nie udało się wykorzystać ulgi", title(answer));
    }

    @Test
    public void reductionUseWhoseRequestFailsIsReportedNotUsed() {
        signIn();
        readCard(1001);
        // From here, registerUseReduction fails with a message-less IOException. crashes must stay
        // empty, showing the failure ends as a not-used answer rather than an exception.
        serviceFailing("registerUseReduction");

        AlertDialog answer = useFirstReduction();

        assertEquals("Nie udało się wykorzystać ulgi", title(answer));
        assertEquals(List.of(), crashes);
    }
}
