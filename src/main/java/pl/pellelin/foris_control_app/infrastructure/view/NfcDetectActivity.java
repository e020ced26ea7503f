package pl.pellelin.foris_control_app.infrastructure.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Flowable;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.infrastructure.ThisApplication;
import pl.pellelin.foris_control_app.infrastructure.device.vibrator.VibratorHelper;

public class NfcDetectActivity extends AppCompatActivity {

    private NfcAdapter nfcAdapter;

    private Flowable<Boolean> canScan;

    private ThisApplication thisApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sent to the background at once, so it handles tag intents without taking over the
        // screen.
        moveTaskToBack(true);

        setContentView(R.layout.activity_nfc_detect);

        thisApplication = (ThisApplication) getApplication();
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // A tag scan that starts this activity brings its tag here, not to onNewIntent.
        resolveIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void resolveIntent(Intent intent) {
        String action = intent.getAction();

        // When scanning is not allowed, or no main screen has built the app's graph yet, the intent
        // is dropped and the activity is closed through the platform back behaviour.
        if(!thisApplication.hasDependencies() || !thisApplication.viewManager().canScan()) {
            super.onBackPressed();
            return;
        }

        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {

            VibratorHelper.vibrate(this);



            byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

            Long cardMifareId = bytesToLong(id);

            thisApplication.useCases().getCardInfo(cardMifareId);

            // Closes after handing the card id on. Intents with other actions leave the activity
            // open.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        resolveIntent(intent);
    }

    /**
     * Little-endian: byte i fills bits from 8*i upward, e.g. {0x01, 0x02} gives 0x0201 = 513.
     * bytes must not be null. From a ninth byte on, the shift count wraps modulo 64.
     */
    private long bytesToLong(byte[] bytes) {
        Long number = 0l;

        for (int i=0; i<bytes.length; i++)
            number += (bytes[i] & 0xFFl) << (8 * i);

        return number;
    }

    public void start() {
        setupForegroundDispatch(this, nfcAdapter);
    }

    public static void setupForegroundDispatch(final Activity activity, NfcAdapter adapter) {
        // create a generic pending intent: this tells the platform what to do when a tag is scanned...
        final Intent intent = new Intent(activity, activity.getClass());
        // SINGLE_TOP delivers tag intents to the existing instance through onNewIntent instead of
        // starting a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Mutable so the NFC service can add the tag extras to this intent.
        final PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);

        // enable foreground dispatch mode...
        adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
    }

    public void stop() {
        stopForegroundDispatch(this, nfcAdapter);
    }

    public void stopForegroundDispatch(final Activity activity, NfcAdapter adapter) {
        adapter.disableForegroundDispatch(activity);
    }

}
