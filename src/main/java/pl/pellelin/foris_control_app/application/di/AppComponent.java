/*
 * Defines the application's Dagger object graph by combining the listed binding and provider
 * modules under ApplicationLifeTimeScope. A caller builds it through the nested Factory, supplying
 * runtime objects that no module creates. It then reads the four entry points or injects
 * MainActivity. Bindings marked with the same scope keep one instance per component.
 */
package pl.pellelin.foris_control_app.application.di;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Named;

import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.application.ApplicationStates;
import pl.pellelin.foris_control_app.application.Settings;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.application.ViewManager;
import pl.pellelin.foris_control_app.application.di.cards_data.CardsDataBindings;
import pl.pellelin.foris_control_app.application.di.cards_data.CardsDataModule;
import pl.pellelin.foris_control_app.application.di.data_storage.DataStorageBindings;
import pl.pellelin.foris_control_app.application.di.data_storage.DataStorageModule;
import pl.pellelin.foris_control_app.application.di.logger.LoggerBindings;
import pl.pellelin.foris_control_app.application.di.logger.LoggerModule;
import pl.pellelin.foris_control_app.application.di.offline_cards_data.OfflineCardsDataBindings;
import pl.pellelin.foris_control_app.application.di.offline_cards_data.OfflineCardsDataModule;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.CardsDataConfiguration;
import pl.pellelin.foris_control_app.infrastructure.view.MainActivity;

@ApplicationLifeTimeScope
@Component(modules = {
       AppBindings.class,
       AppModule.class,
       DataStorageModule.class,
       DataStorageBindings.class,
       OfflineCardsDataModule.class,
       OfflineCardsDataBindings.class,
       CardsDataModule.class,
       CardsDataBindings.class,
       LoggerModule.class,
       LoggerBindings.class})
public interface AppComponent {
    // Each entry point returns the object Dagger builds, or the scoped instance this component
    // holds.
    UseCases application();
    ApplicationPreferences applicationPreferences();
    ApplicationStates applicationStates();
    ViewManager viewManager();

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Settings settings,
                            @BindsInstance Context context,
                            @BindsInstance FragmentManager fragmentManager,
                            @BindsInstance @Named("parent layout id") int parentLayoutResourceId,
                            @BindsInstance CardsDataConfiguration cardsDataConfiguration,
                            @BindsInstance MainActivity mainActivity);
    }
    // Fills the @Inject-annotated members of the given activity from this graph.
    void inject(MainActivity mainActivity);
}
