/*
 * Turns NFC tag intents into card lookups for the hosting activity. The constructor takes the
 * device's default adapter and starts enabled only when one exists. start and forceStart send
 * discovered tags to the activity through foreground dispatch, and stop turns that off again. The
 * activity must pass each new intent to resolve. resolve vibrates, takes a card number from the
 * tag id bytes or from the first NDEF record, and hands it to the application's getCardInfo use
 * case.
 */
package pl.pellelin.foris_control_app.infrastructure.nfc_reader;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Parcelable;

import java.util.function.Consumer;

import pl.pellelin.foris_control_app.infrastructure.ThisApplication;
import pl.pellelin.foris_control_app.infrastructure.card_numbers_decoder.CardNumberDecoder;
import pl.pellelin.foris_control_app.infrastructure.device.vibrator.VibratorHelper;

public class NfcReader implements NfcReaderManager {

    /**
     * Set after the first start, so later start calls do nothing; forceStart ignores it and
     * enables dispatch again.
     */
    private boolean init = false;
    private final Activity activity;
    private final NfcAdapter nfcAdapter;
    private final ThisApplication thisApplication;
    private boolean enabled;

    public boolean enabled() {
        return enabled;
    }

    /**
     * Fluent setter that returns this for chaining; the flag gates both starting and resolving.
     */
    public NfcReader enabled(final boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public NfcReader(Activity activity) {
        this.activity = activity;
        thisApplication = (ThisApplication) activity.getApplication();
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        enabled = nfcAdapter != null;
    }

    @Override
    public void forceStart() {
        if (enabled) {
            startScan(activity, nfcAdapter);
            init = true;
        }
    }

    @Override
    public void start() {
        if (!init && enabled) {
            startScan(activity, nfcAdapter);
            init = true;
        }
    }

    @Override
    public void stop() {
        // stop checks only that an adapter exists, not enabled, so it still disables dispatch
        // after enabled has been set false.
        if (nfcAdapter != null) {
            stopScan(activity, nfcAdapter);
        }
    }

    @Override
    public void resolve(Intent intent) {
        final String action = intent.getAction();

        // Intents are ignored while the view manager reports that scanning is not allowed, or
        // while the reader is disabled.
        if (thisApplication.viewManager().canScan() && enabled) {
            // These actions carry no NDEF payload, so the number comes from the raw tag id; for
            // example, bytes {0x01, 0x02} give 0x0201 = 513.
            if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {


                VibratorHelper.vibrate(activity);

                byte[] tag_id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
                Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

                Long cardNumberOffline = bytesToLong(tag_id);

                thisApplication.useCases().getCardInfo(cardNumberOffline);

            } else if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {

                VibratorHelper.vibrate(activity);

                byte[] tag_id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
                Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);

                // Only the first record of the first NDEF message is used. Its payload is parsed
                // as a decimal long; like a QR code, a payload that is not one becomes -1.
                if (rawMsgs != null && rawMsgs.length > 0) {
                    NdefMessage msg = (NdefMessage) rawMsgs[0];
                    String cardNumberText = new String(msg.getRecords()[0].getPayload());
                    Long cardNumberOffline = new CardNumberDecoder().decode(cardNumberText);
                    if (cardNumberOffline == null)
                        cardNumberOffline = -1l;

                    thisApplication.useCases().getCardInfo(cardNumberOffline);
                }
            }
        }
    }

    @Override
    public void registerOnCardListener(Consumer<Long> onCardListener) {

    }

    private void startScan(final Activity activity, NfcAdapter adapter) {
        // SINGLE_TOP targets the same activity class, so tags reach the running instance as a new
        // intent instead of starting another one.
        Intent intent = new Intent(activity, activity.getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_MUTABLE lets the system add the tag extras to the intent, and null filters and tech
        // lists send every tag to this activity. Any exception, such as calling while the activity
        // is not resumed, is swallowed.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
        try {
            adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        } catch (Exception ignore) {
        }
    }

    private void stopScan(final Activity activity, NfcAdapter adapter) {
        adapter.disableForegroundDispatch(activity);
    }

    // Little-endian: the first byte of the tag id is the least significant one
    private long bytesToLong(byte[] bytes) {
        // Each byte is masked to 0..255 before shifting so negative bytes do not sign-extend;
        // {0xFF} gives 255, not -1.
        Long result = 0L;
        for (int i = 0; i < bytes.length; i++) {
            result = result + ((bytes[i] & 0xFFL) << (8 * i));
        }
        return result;
    }
}
