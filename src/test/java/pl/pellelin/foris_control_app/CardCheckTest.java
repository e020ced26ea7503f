/*
 * End-to-end checks of card reading as the inspector sees it. Tags reach the app as new intents to
 * MainActivity or through NfcDetectActivity, and QR results are fed straight into the scanner's
 * callback. The tests assert the status caption and its background colour, the beep tone, the
 * photo and the reduction list. They also cover rereading a card, an inactive device, the
 * eight-second return to card reading, failing service requests and rebuilding after rotation.
 * Helpers from ServiceTest and AppTest sign in, read cards and wait for the main looper to post
 * results.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.ReductionResponseScheme;
import pl.pellelin.foris_control_app.infrastructure.view.CardDetailsFragment;
import pl.pellelin.foris_control_app.infrastructure.view.CardReadFragment;
import pl.pellelin.foris_control_app.infrastructure.view.LoginFragment;
import pl.pellelin.foris_control_app.infrastructure.view.NfcDetectActivity;

public class CardCheckTest extends ServiceTest {

    /**
     * Tone types played for an accepted card and a rejected one; waitForBeep compares them with
     * the tone type ShadowToneGenerator records.
     */
    private static final int OK_BEEP = 62;
    private static final int NOT_OK_BEEP = 61;
    /**
     * The same orange the status presenter uses for blocked and similar states; CardStatusTest
     * checks each status against it.
     */
    private static final int ORANGE = Color.rgb(255, 165, 0);

    private int background(int id) {
        // Assumes a plain colour background; any other drawable makes this cast throw.
        return ((ColorDrawable) view(id).getBackground()).getColor();
    }

    private void waitForBeep(int tone) {
        // Looks at every tone played so far, so a beep from an earlier read in the same test also
        // satisfies the wait.
        waitUntil("beep " + tone, () -> ShadowToneGenerator.getPlayedTones().stream().anyMatch(t -> t.type() == tone));
    }

    private ListAdapter reductions() {
        return reductionsShown().getAdapter();
    }

    @Test
    public void validCardReadByNfcShowsHolderStatusPhotoAndReductionsWithAnOkBeep() {
        signIn();

        readCard(1001);

        // Reading tag 1001 shows 500001, the card number rather than the number read from the tag.
        assertEquals("500001", text(R.id.card_number_textView));
        assertEquals(service.card(TEST_COMPANY, 1001).firstName, text(R.id.first_name_textView));
        assertTrue(text(R.id.last_check_date_textView).startsWith("Ostatnia kontrola: "));
        assertTrue(text(R.id.warning_textView).startsWith("Karta ważna do: "));
        assertEquals(Color.TRANSPARENT, background(R.id.warning_textView));
        waitForBeep(OK_BEEP);
        // The photo arrives after the details, so it is awaited; the service's picture for this
        // card decodes to a bitmap eight pixels wide.
        waitUntil("photo", () -> ((ImageView) view(R.id.photo_imageView)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) view(R.id.photo_imageView)).getDrawable()).getBitmap().getWidth() == 8);
        assertEquals(3, reductions().getCount());
    }

    @Test
    public void blockedCardIsShownOnOrangeWithoutReductionsAndANotOkBeep() {
        signIn();

        readCard(1003);

        assertEquals("Karta zablokowana", text(R.id.warning_textView));
        assertEquals(ORANGE, background(R.id.warning_textView));
        waitForBeep(NOT_OK_BEEP);
        // A blocked card gets no adapter at all, not an empty one.
        assertNull(((ListView) view(R.id.reductions_listView)).getAdapter());
    }

    @Test
    public void unknownCardShowsTheInvalidCardView() {
        signIn();

        readCard(4242);

        assertEquals("Karta niezarejestrowana", text(R.id.warning_textView));
        assertEquals(Color.RED, background(R.id.warning_textView));
        // The unknown-card view leaves the card number blank.
        assertEquals("", text(R.id.card_number_textView));
    }

    @Test
    public void sameCardReadAgainRefreshesOnlyItsReductions() {
        signIn();
        // Checks first that the reduction starts under its limit, so the later limitExceed result
        // can only come from the refreshed data.
        CardDetailsFragment first = readCard(1001);
        assertTrue(reductions().isEnabled(0));
        ReductionResponseScheme reduction = (ReductionResponseScheme) reductions().getItem(0);
        assertTrue(!reduction.limitExceed());
        long lastCheck = service.card(TEST_COMPANY, 1001).lastCheck;
        // Exhausts the first reduction on the service side only; the app learns of it only through
        // the second read.
        service.card(TEST_COMPANY, 1001).reductions.get(0).used = service.card(TEST_COMPANY, 1001).reductions.get(0).limit;

        // Delivers the tag as a new intent to the running MainActivity, as if the card were
        // touched again while the details are showing.
        controller.newIntent(tag(1001));
        waitUntil("details again", () -> screen() instanceof CardDetailsFragment && screen() != first);

        assertEquals("500001", text(R.id.card_number_textView));
        assertTrue(((ReductionResponseScheme) reductions().getItem(0)).limitExceed());
        // The repeated read must not record a new check, so the service's last-check time stays as
        // it was.
        assertEquals(lastCheck, service.card(TEST_COMPANY, 1001).lastCheck);
    }

    @Test
    public void inactiveDeviceIsWarnedAndSentToLogin() {
        signIn();
        // Marks this test device inactive on the service after sign-in, so the next card read is
        // the first request to meet it.
        service.device(TEST_COMPANY, "google").active = false;

        controller.newIntent(tag(1001));

        waitUntil("warning", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Urządzenie nieaktywne", ((TextView) warning.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Confirming the dialog is what moves the app to the login screen.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void detailsReturnToCardReadingAfterEightSeconds() {
        TestScheduler clock = new TestScheduler();
        // Installed before sign-in, so every timer the app creates on the computation scheduler
        // runs on this virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            signIn();
            readCard(1001);

            // Seven seconds of virtual time keep the details showing, and one more, eight in all,
            // must bring back the card-reading screen.
            clock.advanceTimeBy(7, TimeUnit.SECONDS);
            settle();
            assertTrue(screen() instanceof CardDetailsFragment);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            waitForScreen(CardReadFragment.class);
        } finally {
            // Restores the real schedulers even when an assertion fails, so later tests do not run
            // on a clock nobody advances.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void backFromDetailsReturnsToCardReading() {
        signIn();
        readCard(1001);

        click(R.id.main_back_button);

        assertTrue(screen() instanceof CardReadFragment);
    }

    @Test
    public void tagIntentToNfcDetectActivityReadsTheCard() {
        signIn();
        // Created only, not resumed, so the tag arrives later through onNewIntent rather than as
        // the starting intent.
        ActivityController<NfcDetectActivity> nfc = Robolectric.buildActivity(NfcDetectActivity.class).create();

        nfc.newIntent(tag(1001));

        waitForScreen(CardDetailsFragment.class);
        assertEquals("500001", text(R.id.card_number_textView));
        assertTrue(nfc.get().isFinishing());
    }

    @Test
    public void tagThatStartsNfcDetectActivityIsReadAndItsForegroundDispatchSwitchesOnAndOff() {
        signIn();
        // Here the tag is the intent that starts the activity, and setup takes it through to
        // resumed.
        ActivityController<NfcDetectActivity> nfc = Robolectric.buildActivity(NfcDetectActivity.class, tag(1001)).setup();

        waitForScreen(CardDetailsFragment.class);
        assertEquals("500001", text(R.id.card_number_textView));
        assertTrue(nfc.get().isFinishing());
        // Running start and stop on the finished activity exercises the foreground-dispatch
        // switching, which must not throw.
        nfc.get().start();
        nfc.get().stop();
    }

    @Test
    public void tagThatStartsNfcDetectActivityBeforeTheMainScreenIsDropped() {
        // Without start there is no main screen to pass the tag to, so the activity just finishes.
        assertTrue(Robolectric.buildActivity(NfcDetectActivity.class, tag(1001)).create().get().isFinishing());
    }

    @Test
    public void ndefTagWhosePayloadIsNoNumberShowsAnUnknownCard() {
        signIn();

        // An NDEF text record carries a language code along with its text, and the app does not
        // take this payload as a card number.
        controller.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                new Parcelable[]{new NdefMessage(NdefRecord.createTextRecord("pl", "1001"))}));

        waitForScreen(CardDetailsFragment.class);
        assertEquals("Karta niezarejestrowana", text(R.id.warning_textView));
    }

    @Test
    public void failedRequestsOfACardCheckLeaveTheDetailsOrShowAnInvalidCardWithoutEndingTheApp() {
        signIn();
        // Failing the photo request alone must still leave the details of card 1001 on screen.
        serviceFailing("photo");
        CardDetailsFragment details = readCard(1001);
        settle();
        assertEquals("500001", text(R.id.card_number_textView));

        serviceFailing("reductions");
        controller.newIntent(tag(1001));
        settle();
        // When reductions fail on a reread, the same details fragment stays on screen instead of
        // being replaced.
        assertSame(details, screen());

        serviceFailing("cardInfo");
        // A different card, 1002, with card info failing, gets the unknown-card view rather than
        // an app-ending error.
        controller.newIntent(tag(1002));
        waitUntil("invalid card", () -> screen() != details && screen() instanceof CardDetailsFragment);
        assertEquals("Karta niezarejestrowana", text(R.id.warning_textView));
        assertEquals(List.of(), crashes);
    }

    @Test
    public void qrCodeIsDecodedIntoTheCardNumberAndUndecodableTextIntoAnUnknownCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Stored before sign-in, so the card-reading screen shows the QR scanner; the camera
        // permission is granted first so the scanner can start.
        storage().edit().putBoolean("SHOW_QR_SCANNER_KEY", true).commit();
        signIn();

        scan("1001");
        waitForScreen(CardDetailsFragment.class);
        assertEquals("500001", text(R.id.card_number_textView));

        // Going back returns to the card-reading screen, where the scanner view exists again for
        // the second scan.
        click(R.id.main_back_button);
        scan("nie numer");
        waitForScreen(CardDetailsFragment.class);
        assertEquals("Karta niezarejestrowana", text(R.id.warning_textView));
    }

    /** Hands the scanner's callback what the camera would have decoded. */
    private void scan(String text) throws Exception {
        BarcodeView scanner = ((DecoratedBarcodeView) view(R.id.qr_scan_view)).getBarcodeView();
        // Reaches the scanner library's private field by its name, so a library whose field is
        // named differently breaks this helper.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner)).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    @Test
    public void orientationChangeRebuildsTheDetailsFromTheDataTheyHold() {
        signIn();
        CardDetailsFragment portrait = readCard(1001);
        assertEquals(3, reductions().getCount());
        // With the service stopped, the rebuilt details cannot fetch anything again, so the three
        // reductions must come from the state the fragment kept.
        service.stop();

        Configuration landscape = new Configuration(activity().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Recreates the activity in landscape, and with it the fragment, which is why a different
        // instance is expected.
        controller.configurationChange(landscape);
        settle();

        assertNotSame(portrait, screen());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) view(R.id.card_details_layout)).getOrientation());
        assertEquals("500001", text(R.id.card_number_textView));
        assertEquals(3, reductions().getCount());
    }
}
