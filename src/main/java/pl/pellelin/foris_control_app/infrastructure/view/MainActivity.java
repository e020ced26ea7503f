/*
 * Hosts the app's single screen. On create it starts App Center analytics and crash reporting and
 * builds the application's dependency graph around the fragment container. It then passes itself
 * and the header buttons to the view manager and asks the use cases to prepare the application.
 * NFC intents delivered to it go to the injected reader, which is force-started on every resume
 * and stopped on destroy. Back presses and orientation changes go to the view manager, and focus
 * changes reapply the full-screen flags.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import javax.inject.Inject;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.application.ViewManager;
import pl.pellelin.foris_control_app.infrastructure.ThisApplication;
import pl.pellelin.foris_control_app.infrastructure.nfc_reader.NfcReaderManager;

public class MainActivity extends AppCompatActivity {
    /**
     * Package-visible so MainActivity_MembersInjector can assign it. It must be set before
     * onResume, because onResume, onNewIntent and onDestroy use it without a null check.
     */
    @Inject
    NfcReaderManager nfcReader;

    private UseCases useCases;

    private ViewManager viewManager;
    private ImageButton settingsButton;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCenter.start(getApplication(), "<APP_CENTER_APP_SECRET>",
                Analytics.class, Crashes.class);

        setContentView(R.layout.activity_main);

        uiSettings(getWindow());

        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ThisApplication thisApplication = (ThisApplication) getApplication();
        // Must run before useCases() and viewManager() are read below. R.id.fragment_layout is the
        // container the graph's fragments are shown in.
        thisApplication.buildDependencies(getSupportFragmentManager(), R.id.fragment_layout, this);

        useCases = thisApplication.useCases();
        viewManager = thisApplication.viewManager();
        // Done before prepareApplication, so the view manager already holds the activity when
        // preparation starts.
        viewManager.injectMainActivity(this);
        useCases.prepareApplication();

        settingsButton = findViewById(R.id.settings_button);
        backButton = findViewById(R.id.main_back_button);

        // The back button is the first argument and the settings button the second.
        viewManager.injectSettingButton(backButton, settingsButton);
    }

    @Override
    protected void onResume() {
        super.onResume();

        nfcReader.forceStart();
   }

    @Override
    public void onBackPressed() {
        // Back is handed to the view manager instead of calling super. After every press the
        // header back button is hidden.
        viewManager.backPressed();

        viewManager.hideBackButton();
    }

    /**
     * Gives the view manager a way to reach the platform back behaviour, which the override above
     * no longer calls.
     */
    public void onSuperBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        nfcReader.stop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents delivered to the running activity go to the NFC reader to be resolved.
        nfcReader.resolve(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reapplied on every focus change, so the full-screen flags come back after another window
        // has taken focus.
        uiSettings(getWindow());
    }

    private void uiSettings(Window window) {
        if(window != null && window.getDecorView() != null) {
            // From KitKat on, IMMERSIVE_STICKY is added. Older versions get the same flags without
            // it.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
            else
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Passes the new configuration to the view manager so it can adjust to the orientation.
        viewManager.orientationChanged(newConfig);
    }
}
