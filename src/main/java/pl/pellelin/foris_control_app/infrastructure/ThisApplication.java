package pl.pellelin.foris_control_app.infrastructure;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import pl.pellelin.foris_control_app.BuildConfig;
import pl.pellelin.foris_control_app.application.Settings;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.application.ViewManager;
import pl.pellelin.foris_control_app.application.di.AppComponent;
import pl.pellelin.foris_control_app.application.di.DaggerAppComponent;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.CardsDataConfiguration;
import pl.pellelin.foris_control_app.infrastructure.view.MainActivity;

/**
 * Holds the dependency graph that MainActivity asks for when it is created.
 */
public class ThisApplication extends Application {

    /**
     * Setting that points the URL provider elsewhere, e.g. at a stand-in on this machine; without
     * it the provider from BuildConfig is used.
     */
    public static final String PROVIDER_URL_PROPERTY = "cards.provider.url";

    private AppComponent appComponent;

    /**
     * Builds a new graph for the given activity, fills the activity's injected members and loads
     * the stored preferences into the graph's ApplicationPreferences.
     */
    public void buildDependencies(FragmentManager fragmentManager, int parentLayoutResourceId, MainActivity mainActivity) {
        appComponent = DaggerAppComponent.factory().create(
                new Settings().applicationVersion(BuildConfig.VERSION_NAME),
                this,
                fragmentManager,
                parentLayoutResourceId,
                new CardsDataConfiguration(
                        System.getProperty(PROVIDER_URL_PROPERTY, BuildConfig.CARD_INFO_SERVICE_PROVIDER_URL),
                        BuildConfig.CARD_INFO_SERVICE_PROVIDER_USERNAME,
                        BuildConfig.CARD_INFO_SERVICE_PROVIDER_PASSWORD,
                        BuildConfig.CARD_INFO_SUFFIX_URL),
                mainActivity);
        appComponent.inject(mainActivity);
        appComponent.application().loadApplicationPreferences();
    }

    /**
     * False until a MainActivity has built the graph, e.g. when a tag scan starts the process.
     */
    public boolean hasDependencies() {
        return appComponent != null;
    }

    public UseCases useCases() {
        return appComponent.application();
    }

    public ViewManager viewManager() {
        return appComponent.viewManager();
    }
}
