/*
 * Lets the user choose where the card number comes from, a camera barcode scan or NFC. The choice
 * sits in a static field, so a new instance starts with the last one. prepareView shows only the
 * button that switches to the other source and starts either the scanner or the NFC reader. When
 * the showQrScanner preference is off, NFC is used and both buttons stay hidden. A scanned code is
 * decoded into a card number and passed to useCases.getCardInfo, after which the scanner turns
 * itself off. The screen is kept on from view creation until onDestroyView, and canScan is set
 * true on each resume and false on destroy.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.application.CanScan;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.infrastructure.card_numbers_decoder.CardNumberDecoder;
import pl.pellelin.foris_control_app.infrastructure.nfc_reader.NfcReaderManager;

public class CardReadFragment extends BaseFragment {

    private final ApplicationPreferences applicationPreferences;
    /**
     * Run once at the end of onCreateView, after the chosen source has been prepared.
     */
    private final Runnable onLoad;
    private final CanScan canScan;
    private NfcReaderManager nfcReader;

    private DecoratedBarcodeView barcodeView;
    private ImageButton qrButton;
    private ImageButton nfcButton;
    private boolean isQrScannerWorking;
    /**
     * Static, so the last chosen source carries over to later instances of this fragment in the
     * same process; it is QR until the user picks NFC.
     */
    private static CardNumberSource cardNumberSource = CardNumberSource.QR;


    public CardReadFragment(UseCases useCases
            , ApplicationPreferences applicationPreferences
            , Runnable onLoad
            , CanScan canScan
            , NfcReaderManager nfcReader
    ) {

        super(useCases);
        this.applicationPreferences = applicationPreferences;
        this.onLoad = onLoad;
        this.canScan = canScan;
        this.nfcReader = nfcReader;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_read, container, false);
        // Added here and cleared in onDestroyView, so the screen stays on while this fragment's
        // view exists.
        getActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        qrButton = view.findViewById(R.id.qr_button);
        nfcButton = view.findViewById(R.id.nfc_button);

        // Each button switches to its own source, and prepareView then hides it and shows the
        // button for the other one.
        qrButton.setOnClickListener((View v)->{
            cardNumberSource = CardNumberSource.QR;
            prepareView();
        });

        nfcButton.setOnClickListener((View v)->{
            cardNumberSource = CardNumberSource.NFC;
            prepareView();
        });


        barcodeView = view.findViewById(R.id.qr_scan_view);
        Collection<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);


        prepareView();

        onLoad.run();

        return view;
    }


    private void setQrScannerEnabled(boolean enabled) {
        if (enabled) {
            // With the preference off, a request to enable only pauses the camera and leaves its
            // visibility as it was, so no scan starts.
            if (!applicationPreferences.showQrScanner()) {
                barcodeView.pause();
                return;
            }
            barcodeView.initializeFromIntent(getActivity().getIntent());
            barcodeView.setStatusText("");
            // decodeSingle delivers one result, and the callback then disables the scanner.
            // Another scan needs setQrScannerEnabled(true) to run again through prepareView.
            barcodeView.decodeSingle(new BarcodeCallback() {
                @Override
                public void barcodeResult(BarcodeResult result) {
                    String codeString = result.getText();
                    CardNumberDecoder decoder = new CardNumberDecoder();
                    Long cardNumber = decoder.decode(codeString);
                    // An undecodable code still triggers a lookup: text the decoder returns null
                    // for is sent as card number -1.
                    if (cardNumber == null)
                        cardNumber = -1l;
                    useCases.getCardInfo(cardNumber);
                    // Pauses and hides the camera right after the lookup has been started.
                    setQrScannerEnabled(false);
                }

                @Override
                public void possibleResultPoints(List<ResultPoint> resultPoints) { }
            });
            barcodeView.setVisibility(View.VISIBLE);
            barcodeView.resume();
        } else {
            barcodeView.pause();
            barcodeView.setVisibility(View.GONE);
        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void onResume() {
        super.onResume();
        // canScan is set true on every resume but is reset only in onDestroy, not in onPause.
        canScan.setCanScan(true);
        prepareLayout(this.getResources().getConfiguration().orientation);
        // The camera resumes only if the preference allows it and QR is the chosen source, while
        // onPause pauses it in every case.
        if(applicationPreferences.showQrScanner() && cardNumberSource == CardNumberSource.QR){
            barcodeView.resume();
        }

    }

    @Override
    public void onPause(){
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        canScan.setCanScan(false);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        prepareLayout(newConfig.orientation);
    }

    /**
     * Landscape pins both buttons to the parent's end edge instead of its bottom. Portrait pins
     * them to the bottom and removes both end and right alignment. The barcode view's params are
     * set back unchanged.
     */
    private void prepareLayout(int orientation) {
        RelativeLayout.LayoutParams qrParams = (RelativeLayout.LayoutParams)qrButton.getLayoutParams();
        RelativeLayout.LayoutParams nfcParams = (RelativeLayout.LayoutParams)nfcButton.getLayoutParams();
        RelativeLayout.LayoutParams barcodeParams = (RelativeLayout.LayoutParams)barcodeView.getLayoutParams();

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            qrParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            qrParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            nfcParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            nfcParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            qrParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            qrParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            qrParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            nfcParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            nfcParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            nfcParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        nfcButton.setLayoutParams(nfcParams);
        qrButton.setLayoutParams(qrParams);
        barcodeView.setLayoutParams(barcodeParams);
    }

    private void prepareView() {


        // Both buttons start hidden, so at most one, the switch to the other source, is shown
        // afterwards. For example, with the preference on and source QR, the NFC button appears
        // and the camera runs. Tapping it sets NFC, shows the QR button, hides the camera and
        // starts the NFC reader.
        qrButton.setVisibility(View.GONE);
        nfcButton.setVisibility(View.GONE);


        if(applicationPreferences.showQrScanner()) {
            switch (cardNumberSource) {
                case QR:
                    nfcButton.setVisibility(View.VISIBLE);
                    setQrScannerEnabled(true);
                    break;
                case NFC:
                    qrButton.setVisibility(View.VISIBLE);
                    setQrScannerEnabled(false);
                    nfcReader.start();
                    break;
            }
        } else {
            // Without the camera preference there is no choice to offer, so NFC is used whatever
            // source is stored.
            qrButton.setVisibility(View.GONE);
            nfcButton.setVisibility(View.GONE);

            setQrScannerEnabled(false);
            nfcReader.start();
        }
    }

    /**
     * The two card number sources the buttons switch between.
     */
    private enum CardNumberSource{
        NFC,
        QR
    }
}
