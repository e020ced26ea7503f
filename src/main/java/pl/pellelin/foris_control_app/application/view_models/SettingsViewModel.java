/*
 * Backs the settings screen. Its observable switch fields start from the stored application
 * preferences. Each switch handler writes the change into the shared ApplicationPreferences object
 * and passes that object to useCases.changeApplicationSettings. After init(), a once-per-second
 * poll reads the download ratio and updates the progress, the completion flag and the last
 * synchronization date on the main thread, running until onCleared() disposes it. Enabling the QR
 * scanner first asks the SettingCallbacks for camera permission.
 */
package pl.pellelin.foris_control_app.application.view_models;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.infrastructure.utils.Ratio;

public class SettingsViewModel extends ViewModel {

    private final UseCases useCases;
    private final DataStorageService dataStorage;
    private final ApplicationPreferences applicationPreferences;

    public final ObservableField<Calendar> lastSynchronization;
    public final ObservableField<Boolean> autoSignIn;
    public final ObservableField<Boolean> showQrScanner;
    public final ObservableField<Boolean> beepOn;
    public final ObservableField<Boolean> downloadOn;
    public final ObservableField<Boolean> downloaded;
    public final ObservableField<Double> downloadedPercents;
    public final String deviceId;

    private SettingCallbacks callbacks;

    /**
     * The download status poll started by init; onCleared stops it.
     */
    private Disposable downloadStatusPoll;

    public SettingsViewModel(final UseCases useCases, final DataStorageService dataStorage, final String deviceId, ApplicationPreferences applicationPreferences, SettingCallbacks callbacks) {
        this.useCases = useCases;
        this.dataStorage = dataStorage;
        this.applicationPreferences = applicationPreferences;
        // Stored with its display prefix, e.g. device id "abc" becomes "id: abc".
        this.deviceId = "id: " + deviceId;
        this.callbacks = callbacks;
        this.lastSynchronization = new ObservableField<>();
        // Switch states are read from the preferences once, at construction.
        this.autoSignIn = new ObservableField<>(applicationPreferences.autoSignIn());
        this.showQrScanner = new ObservableField<>(applicationPreferences.showQrScanner());
        this.beepOn = new ObservableField<>(applicationPreferences.beepOn());
        this.downloadOn = new ObservableField<>(applicationPreferences.downloadOn());
        this.downloaded = new ObservableField<>(false);
        this.downloadedPercents = new ObservableField<>(0d);

        autoSignIn.set(applicationPreferences.autoSignIn());
        showQrScanner.set(applicationPreferences.showQrScanner());
    }

    public void init() {
        // Flowable.interval ticks on RxJava's computation scheduler, and concatMapSingle handles
        // one tick at a time in order. Only the results are moved to the main thread, where the UI
        // fields are set. An error ends the stream; because the error handler does nothing,
        // polling then stops silently.
        downloadStatusPoll = Flowable.interval(1, TimeUnit.SECONDS)
                .concatMapSingle(this::downloadStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::downloadStatusOnSuccess,
                        this::downloadStatusOnError,
                        this::downloadStatusOnComplete
                );
    }

    /**
     * Public, so the screen that created this view model can clear it when its view goes.
     */
    @Override
    public void onCleared() {
        // The poll is assigned only in init, so init must have run before this is called, or the
        // field is null.
        downloadStatusPoll.dispose();
    }

    private Single<Ratio> downloadStatus(final Long irrelevant) {
        // The tick value is ignored; useCases.downloadStatus() is evaluated eagerly when the
        // Single is built, so it runs on the polling thread, not the main thread.
        return Single.just(useCases.downloadStatus());
    }

    private void downloadStatusOnSuccess(final Ratio ratio) throws Exception {
        double percent = ratio.percent();
        downloadedPercents.set(percent);
        // Exact comparison: the flag turns true only when the ratio reports exactly 100, e.g.
        // 99.99 keeps it false.
        this.downloaded.set(percent == 100);
        // Refreshed on every tick, not only when the ratio changes.
        lastSynchronization.set(dataStorage.readLastSynchronizationDate());
    }

    private void downloadStatusOnError(final Throwable throwable) throws Exception {
        //do noting
    }

    private void downloadStatusOnComplete() throws Exception {

    }

    public void onRememberPinCheckedChange(CompoundButton buttonView, boolean isChecked) {
        // The same preferences object is mutated and then passed as a whole, so each handler also
        // passes along every other current setting.
        applicationPreferences.autoSignIn(isChecked);
        useCases.changeApplicationSettings(applicationPreferences);
    }

    public void onQrOnCheckedChange(final CompoundButton button, final boolean onOffSwitch) {
        // Only switching on asks for camera permission; if it is refused, the button is unchecked
        // again and the preferences stay unchanged. Switching off never asks.
        if( onOffSwitch && ! callbacks.onConfirmCameraPermission()) {
            button.setChecked(false);
            return;
        }
        applicationPreferences.showQrScanner(onOffSwitch);
        useCases.changeApplicationSettings(applicationPreferences);
    }

    public void onBeepOnChange(final CompoundButton button, final boolean bleepOn) {
        applicationPreferences.beepOn(bleepOn);
        useCases.changeApplicationSettings(applicationPreferences);
    }


    public void onDownloadOnChange(CompoundButton button, boolean downloadOn) {
        applicationPreferences.downloadOn(downloadOn);
        useCases.changeApplicationSettings(applicationPreferences);
    }


    public void onLogoutClick(View view) {
        useCases.logout();
    }




    public static void setProgressCaption(final TextView textView, final Double progress) {
        // Formats with two decimals and a literal percent sign, e.g. 42.5 gives "trwa
        // synchronizacja: 42.50%". String.format uses the default locale, so the decimal separator
        // can be a comma.
        textView.setText(String.format("trwa synchronizacja: %.2f%%", progress));
    }
}
