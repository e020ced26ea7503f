/*
 * Decides which screen fills the activity's container. Each load method builds a fragment with the
 * shared UseCases and swaps it into the parent layout, either with no history (changeView) or on
 * the back stack (addView). All card details screens go through one path. That path records the
 * latest details fragment so later photo and reduction updates reach it, swaps the header settings
 * button for the back button, and starts an 8-second timer that returns to the card read screen.
 * The activity and its two header buttons are handed in after construction and must be set before
 * any toast, dialog or button toggle runs.
 */
package pl.pellelin.foris_control_app.application;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.di.ApplicationLifeTimeScope;
import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.domain.DeviceIdService;
import pl.pellelin.foris_control_app.domain.model.Card;
import pl.pellelin.foris_control_app.domain.model.Photo;
import pl.pellelin.foris_control_app.domain.model.Reduction;
import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.DocumentsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.device.vibrator.VibratorHelper;
import pl.pellelin.foris_control_app.infrastructure.nfc_reader.NfcReaderManager;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.PhotoEntity;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;
import pl.pellelin.foris_control_app.infrastructure.view.BaseFragment;
import pl.pellelin.foris_control_app.infrastructure.view.CardDetailsFragment;
import pl.pellelin.foris_control_app.infrastructure.view.CardReadFragment;
import pl.pellelin.foris_control_app.infrastructure.view.ErrorDialogFragment;
import pl.pellelin.foris_control_app.infrastructure.view.LoginFragment;
import pl.pellelin.foris_control_app.infrastructure.view.MainActivity;
import pl.pellelin.foris_control_app.infrastructure.view.RegisterFragment;
import pl.pellelin.foris_control_app.infrastructure.view.SettingsFragment;
import pl.pellelin.foris_control_app.infrastructure.view.YourPinFragment;

@ApplicationLifeTimeScope
public class ViewManager implements CanScan {

    private LocalDataBase db;

    private DataStorageService dataStorageService;

    private ApplicationPreferences applicationPreferences;

    private NfcReaderManager nfcReader;
    private final FragmentManager fragmentManager;

    /**
     * Container view id that every transaction replaces into; injected under the name "parent
     * layout id".
     */
    private int parentLayoutResourceId;

    private UseCases useCases;

    /**
     * Most recent details fragment. The updateCardInfoView overloads write to it, so they throw if
     * no details view has been loaded yet.
     */
    private CardDetailsFragment cardDetailsFragment;

    private ImageButton settingsButton;

    private ImageButton backButton;

    private DeviceIdService deviceIdService;

    private MainActivity mainActivity;

    /**
     * True only between loadSettingsView and a later closeSettings or backPressed.
     */
    private boolean isSettingsViewOn;

    /**
     * Starts false and is changed only through setCanScan.
     */
    private boolean canScan;

    /**
     * Screen last loaded by a load method. baseLoadCardDetailsView and orientationChanged check
     * whether it is a details fragment. Error dialogs and settings do not update it.
     */
    private BaseFragment lastView;

    /**
     * Pending auto-return timer of the current details view, or null before the first details view
     * is shown.
     */
    private Disposable returnFromCardDetailsView;

    private Context context;

    public boolean isSettingsViewOn() {
        return isSettingsViewOn;
    }

    @Inject
    public ViewManager(FragmentManager fragmentManager,
                       @Named("parent layout id") int parentLayoutResourceId,
                       UseCases useCases,
                       DeviceIdService deviceIdService,
                       LocalDataBase db,
                       DataStorageService dataStorageService,
                       ApplicationPreferences applicationPreferences,
                       NfcReaderManager nfcReader,
                       Context context) {
        this.fragmentManager = fragmentManager;
        this.parentLayoutResourceId = parentLayoutResourceId;
        this.useCases = useCases;
        this.deviceIdService = deviceIdService;
        this.db = db;
        this.dataStorageService = dataStorageService;
        this.applicationPreferences = applicationPreferences;
        this.nfcReader = nfcReader;
        this.context = context;
        isSettingsViewOn = false;
        this.canScan = false;
    }

    /**
     * Must run before errorNotification, alert, the warning dialog or a back-button click, since
     * these all dereference mainActivity.
     */
    public void injectMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public YourPinFragment loadYourPinView(String qrToken) {
        // Handed to the PIN fragment so that it can return to the login screen.
        Runnable backToLogin = new Runnable() {
            @Override
            public void run() {
                loadLoginView();
            }
        };
        YourPinFragment yourPinFragment = new YourPinFragment(useCases, qrToken, backToLogin);
        changeView(yourPinFragment);
        lastView = yourPinFragment;
        return yourPinFragment;
    }

    /**
     * Both buttons must be set before showBackButton or hideBackButton runs. The two share the
     * header, and after either call exactly one of them is visible.
     */
    public void injectSettingButton(ImageButton backButton, ImageButton settingsButton) {
        this.backButton = backButton;
        this.settingsButton = settingsButton;

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VibratorHelper.shortVibrate(context);
                showBackButton();
                loadSettingsView();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VibratorHelper.shortVibrate(context);
                // Routes the click through the activity's back handling rather than popping the
                // back stack here.
                mainActivity.onBackPressed();
            }
        });
    }

    public void loadLoginView() {
        LoginFragment loginViewFragment = new LoginFragment(useCases, this);
        changeView(loginViewFragment);
        lastView = loginViewFragment;
    }

    public RegisterFragment loadRegisterView() {
        RegisterFragment registerFragment = new RegisterFragment(useCases, this);
        changeView(registerFragment);
        lastView = registerFragment;
        return registerFragment;
    }

    /**
     * Replaces the content with no back-stack entry. The fragment receives hideBackButton as a
     * callback so it can bring the settings button back.
     */
    public void loadCardReadView() {
        Runnable hideCloseSettingsButton =
                () -> hideBackButton();
        CardReadFragment cardReadFragment = new CardReadFragment(
                useCases,
                applicationPreferences,
                hideCloseSettingsButton,
                this,
                nfcReader);
        changeView(cardReadFragment);
        lastView = cardReadFragment;

    }

    public CardDetailsFragment loadOfflineCardDetailsView(CardInfo cardInfo,
                                                          PhotoEntity photoEntity,
                                                          List<ReductionEntity> reductionEntities,
                                                          Runnable onOk) {
        CardDetailsFragment cardDetailsFragment = new CardDetailsFragment(
                cardInfo,
                photoEntity,
                reductionEntities,
                useCases);

        baseLoadCardDetailsView(cardDetailsFragment);
        return cardDetailsFragment;
    }

    public CardDetailsFragment loadCardDetailsView(Card card) {
        CardDetailsFragment cardDetailsFragment = new CardDetailsFragment(
                card,
                useCases);
        baseLoadCardDetailsView(cardDetailsFragment);
        return cardDetailsFragment;
    }

    public void loadCardDetailsViewForInvalidCard() {
        CardDetailsFragment cardDetailsFragmentForInvalidCard =
                CardDetailsFragment.createInvalid(useCases);
        baseLoadCardDetailsView(cardDetailsFragmentForInvalidCard);
    }

    public CardDetailsFragment loadCardDetailsView(CardInfoResponse cardInfoResponse,
                                                   Long scannedMiFareCardNumber,
                                                   Runnable onOk) {

        CardDetailsFragment cardDetailsFragment = new CardDetailsFragment(
                cardInfoResponse,
                scannedMiFareCardNumber,
                useCases);
        baseLoadCardDetailsView(cardDetailsFragment);

        return cardDetailsFragment;
    }

    /**
     * Shared by all details loaders in a fixed order: remember the fragment for later updates,
     * drop a previous details entry, push the new one, run the commits at once, then show the back
     * button and restart the return timer.
     */
    private void baseLoadCardDetailsView(CardDetailsFragment cardDetailsFragment) {
        this.cardDetailsFragment = cardDetailsFragment;
        // Leaving details before the timer fires cancels the timer, so the card read view is not
        // loaded over whatever screen comes next.
        cardDetailsFragment.setOnReturn(new Runnable() {
            @Override
            public void run() {
                if (returnFromCardDetailsView != null && !returnFromCardDetailsView.isDisposed()) {
                    returnFromCardDetailsView.dispose();
                }
            }
        });
        // removeView pops the back stack. When details follow details, the earlier entry is
        // therefore dropped before the new one is pushed, which keeps one details entry instead of
        // a growing chain.
        if (lastView instanceof CardDetailsFragment) {
            removeView(cardDetailsFragment);
        }
        addView(cardDetailsFragment);
        lastView = cardDetailsFragment;
        // Fragment commits are asynchronous; this forces them to run now, before the button change
        // and the timer start.
        fragmentManager.executePendingTransactions();
        showBackButton();
        returnTimeOut();
    }

    private void returnTimeOut() {
        // Cancelling any earlier timer keeps at most one return pending, so each new details view
        // gets the full 8 seconds.
        if (returnFromCardDetailsView != null && !returnFromCardDetailsView.isDisposed()) {
            returnFromCardDetailsView.dispose();
        }
        // After 8 seconds the card read view replaces the details view with no back-stack entry,
        // on the main thread.
        returnFromCardDetailsView = Flowable.timer(8, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        loadCardReadView();
                    }
                });
    }

    /**
     * Takes a string resource id; the overload below takes literal text.
     */
    public void errorNotification(int errorMessage) {
        Toast.makeText(mainActivity.getBaseContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    public void errorNotification(String errorMessage) {
        Toast.makeText(mainActivity.getBaseContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pushed on the back stack, so back returns to the screen the dialog replaced. lastView is
     * left unchanged.
     */
    public ErrorDialogFragment loadErrorDialogView(int errorMessage) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment(useCases, errorMessage);
        addView(errorDialogFragment);
        return errorDialogFragment;
    }

    public ErrorDialogFragment loadErrorDialogView(String errorMessage) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment(useCases, errorMessage);
        addView(errorDialogFragment);
        return errorDialogFragment;
    }

    /**
     * The device id is read each time settings open. The back-stack entry lets back return to the
     * screen underneath.
     */
    public void loadSettingsView() {
        isSettingsViewOn = true;
        fragmentManager.beginTransaction()
                .replace(parentLayoutResourceId,
                        new SettingsFragment(useCases,
                                dataStorageService,
                                deviceIdService.getUniqueDeviceId(),
                                applicationPreferences))
                .addToBackStack(null)
                .commit();
    }

    /**
     * No back-stack entry is made, so back cannot return to the replaced screen.
     */
    private void changeView(Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(parentLayoutResourceId, fragment)
                .commit();
    }

    private void addView(Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(parentLayoutResourceId, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Besides removing the given fragment, this pops the top back-stack entry. popBackStack is
     * asynchronous and runs with the next pending transactions.
     */
    private void removeView(Fragment fragment) {
        fragmentManager.beginTransaction()
                .remove(fragment)
                .commit();
        fragmentManager.popBackStack();
    }

    /**
     * These overloads fill in data that arrives after the details view is shown, either online
     * responses or offline entities. They write to the fragment stored by baseLoadCardDetailsView.
     */
    void updateCardInfoView(PhotoResponse photoResponse) {
        cardDetailsFragment.setPhoto(photoResponse);
    }

    void updateCardInfoView(PhotoEntity photo) {
        cardDetailsFragment.setPhoto(photo);
    }

    void updateCardInfoView(DocumentsResponse documentsResponse) {
    }

    void updateCardInfoView(ReductionsResponse reductionsResponse) {
        cardDetailsFragment.setReductions(reductionsResponse);
    }

    void updateCardInfoView(List<ReductionEntity> reductionEntities) {
        cardDetailsFragment.setReductions(reductionEntities);
    }

    void closeSettings() {
        isSettingsViewOn = false;
        hideBackButton();
    }

    public boolean canScan() {
        return canScan;
    }

    /**
     * Only a details screen is rebuilt, from the data the current fragment holds; other screens
     * are left as they are. newConfig is not read.
     */
    public void orientationChanged(Configuration newConfig) {
        if (lastView instanceof CardDetailsFragment) {
            reloadCardInfoView(cardDetailsFragment.getCardInfo(),
                    cardDetailsFragment.getPhoto(),
                    cardDetailsFragment.getReductions());
        }
    }

    /**
     * Repackages the three parts into a Card, pops the current details entry, then loads a fresh
     * details fragment. Loading that fragment also restarts the 8-second return timer.
     */
    private void reloadCardInfoView(pl.pellelin.foris_control_app.domain.model.card_info.CardInfo cardInfo,
                                   Photo photo,
                                   List<Reduction> reductions) {
        Card card = new Card();
        card.info = cardInfo;
        card.reductions = reductions;
        card.photo = photo;

        CardDetailsFragment cardDetailsFragment = new CardDetailsFragment(card, useCases);
        removeView(cardDetailsFragment);
        lastView = cardDetailsFragment;
        loadCardDetailsView(card);
    }

    public void showBackButton() {
        settingsButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
    }

    public void hideBackButton() {
        settingsButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
    }

    /**
     * Clears the settings flag, then hands the event to the activity's base back handling.
     */
    public void backPressed() {
        isSettingsViewOn = false;
        mainActivity.onSuperBackPressed();
    }

    @Override
    public void setCanScan(boolean canScan) {
        this.canScan = canScan;
    }

    /**
     * When icon is true the done icon is shown, otherwise the warning icon. The OK button has an
     * empty handler, so it only dismisses the dialog.
     */
    public void alert(int titleText, int messageText, boolean icon) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainActivity, R.style.AlertDialogCustom);
        if (icon) {
            alertDialog.setIcon(R.drawable.ic_baseline_done_24);
        } else {
            alertDialog.setIcon(R.drawable.ic_baseline_warning_24);
        }
        alertDialog.setTitle(titleText)
                .setMessage(messageText)
                .setPositiveButton(R.string.ok, (di, i) -> { })
                .show();
    }

    /**
     * Not cancelable: the dialog closes only through its button, and that button always loads the
     * login view.
     */
    public void loadLoginViewWarning(int titleText, int messageText, int button) {
        new AlertDialog.Builder(mainActivity, R.style.AlertDialogCustom)
                .setTitle(titleText)
                .setMessage(messageText)
                .setCancelable(false)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loadLoginView();
                    }
                })
                .show();
    }
}
