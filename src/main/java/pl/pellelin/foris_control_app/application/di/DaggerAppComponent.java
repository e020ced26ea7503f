/*
 * Wires the application's object graph from six runtime values: settings, context, fragment
 * manager, parent layout id, cards-data configuration and the main activity. The factory hands
 * these, along with fresh module instances, to AppComponentImpl. Its constructor builds one
 * Provider per type in initialize. The public accessors only call get(), so no object is built
 * until it is first requested. Providers wrapped in DoubleCheck keep a single instance per
 * component, while the others build a new object on each get(). UseCases and Controller depend on
 * each other, so UseCases starts as an empty DelegateFactory that is filled at the end of
 * initialize.
 */
package pl.pellelin.foris_control_app.application.di;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.application.ApplicationPreferences;
import pl.pellelin.foris_control_app.application.ApplicationPreferences_Factory;
import pl.pellelin.foris_control_app.application.ApplicationStates;
import pl.pellelin.foris_control_app.application.Controller;
import pl.pellelin.foris_control_app.application.Controller_Factory;
import pl.pellelin.foris_control_app.application.Settings;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.application.UseCases_Factory;
import pl.pellelin.foris_control_app.application.ViewManager;
import pl.pellelin.foris_control_app.application.ViewManager_Factory;
import pl.pellelin.foris_control_app.application.di.data_storage.DataStorageModule;
import pl.pellelin.foris_control_app.application.di.data_storage.DataStorageModule_ProvideDataStorageFactory;
import pl.pellelin.foris_control_app.application.di.logger.LoggerModule;
import pl.pellelin.foris_control_app.application.di.logger.LoggerModule_ProvideDbLoggerFactory;
import pl.pellelin.foris_control_app.application.di.offline_cards_data.OfflineCardsDataModule;
import pl.pellelin.foris_control_app.application.di.offline_cards_data.OfflineCardsDataModule_ProvideOfflineCardsDataBaseFactory;
import pl.pellelin.foris_control_app.application.di.offline_cards_data.OfflineCardsDataModule_ProvideOfflineDataModuleFactory;
import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.CardsData;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.CardsDataConfiguration;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.CardsData_Factory;
import pl.pellelin.foris_control_app.infrastructure.dataStorageService.DataStorage;
import pl.pellelin.foris_control_app.infrastructure.device.identifiers.DeviceId;
import pl.pellelin.foris_control_app.infrastructure.device.identifiers.DeviceId_Factory;
import pl.pellelin.foris_control_app.infrastructure.loggers.crashes.CrashesLogger;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.LoggerImplementation;
import pl.pellelin.foris_control_app.infrastructure.nfc_reader.NfcReaderManager;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.OfflineCardsData;
import pl.pellelin.foris_control_app.infrastructure.utils.beeper.BeeperFactory;
import pl.pellelin.foris_control_app.infrastructure.view.MainActivity;
import pl.pellelin.foris_control_app.infrastructure.view.MainActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  // Each call returns a new Factory, and each create call yields an independent component with its
  // own scoped instances.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Settings settings, Context context, FragmentManager fragmentManager,
        int parentLayoutResourceId, CardsDataConfiguration cardsDataConfiguration,
        MainActivity mainActivity) {
      Preconditions.checkNotNull(settings);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(fragmentManager);
      // The int is boxed to an Integer here, so this check never fails.
      Preconditions.checkNotNull(parentLayoutResourceId);
      Preconditions.checkNotNull(cardsDataConfiguration);
      Preconditions.checkNotNull(mainActivity);
      // New no-argument module instances are built for every component, so module state is never
      // shared between components.
      return new AppComponentImpl(new AppModule(), new DataStorageModule(), new OfflineCardsDataModule(), new LoggerModule(), settings, context, fragmentManager, parentLayoutResourceId, cardsDataConfiguration, mainActivity);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept past initialize because nfcReaderManager calls the module directly rather than through
     * a provider.
     */
    private final AppModule appModule;

    private final MainActivity mainActivity;

    /**
     * These provider fields are assigned in initialize, in dependency order, because each later
     * provider is built from earlier ones.
     */
    private Provider<Settings> settingsProvider;

    private Provider<CardsDataConfiguration> cardsDataConfigurationProvider;

    private Provider<CardsData> cardsDataProvider;

    private Provider<Context> contextProvider;

    private Provider<DataStorage> provideDataStorageProvider;

    private Provider<LocalDataBase> provideOfflineCardsDataBaseProvider;

    private Provider<LoggerImplementation> provideDbLoggerProvider;

    private Provider<OfflineCardsData> provideOfflineDataModuleProvider;

    private Provider<ApplicationPreferences> applicationPreferencesProvider;

    private Provider<DeviceId> deviceIdProvider;

    private Provider<CrashesLogger> providesCrasherLoggerProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<Integer> parentLayoutResourceIdProvider;

    private Provider<UseCases> useCasesProvider;

    private Provider<MainActivity> mainActivityProvider;

    private Provider<NfcReaderManager> providesNFCReaderProvider;

    private Provider<ViewManager> viewManagerProvider;

    private Provider<BeeperFactory> provideBeeperProvider;

    private Provider<Controller> controllerProvider;

    private AppComponentImpl(AppModule appModuleParam, DataStorageModule dataStorageModuleParam,
        OfflineCardsDataModule offlineCardsDataModuleParam, LoggerModule loggerModuleParam,
        Settings settingsParam, Context contextParam, FragmentManager fragmentManagerParam,
        Integer parentLayoutResourceIdParam, CardsDataConfiguration cardsDataConfigurationParam,
        MainActivity mainActivityParam) {
      this.appModule = appModuleParam;
      this.mainActivity = mainActivityParam;
      initialize(appModuleParam, dataStorageModuleParam, offlineCardsDataModuleParam, loggerModuleParam, settingsParam, contextParam, fragmentManagerParam, parentLayoutResourceIdParam, cardsDataConfigurationParam, mainActivityParam);
    }

    /**
     * Invokes the module method afresh on every call, using the stored activity, instead of going
     * through providesNFCReaderProvider.
     */
    private NfcReaderManager nfcReaderManager() {
      return AppModule_ProvidesNFCReaderFactory.providesNFCReader(appModule, this.mainActivity);
    }

    /**
     * Order matters: every provider must be assigned before it is passed to another factory. For
     * example, contextProvider is set before the data-storage, database, DeviceId and ViewManager
     * factories receive it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final DataStorageModule dataStorageModuleParam,
        final OfflineCardsDataModule offlineCardsDataModuleParam,
        final LoggerModule loggerModuleParam, final Settings settingsParam,
        final Context contextParam, final FragmentManager fragmentManagerParam,
        final Integer parentLayoutResourceIdParam,
        final CardsDataConfiguration cardsDataConfigurationParam,
        final MainActivity mainActivityParam) {
      this.settingsProvider = InstanceFactory.create(settingsParam);
      this.cardsDataConfigurationProvider = InstanceFactory.create(cardsDataConfigurationParam);
      // Scoped, so at most one CardsData is built per component, from the supplied configuration.
      this.cardsDataProvider = DoubleCheck.provider(CardsData_Factory.create(cardsDataConfigurationProvider));
      this.contextProvider = InstanceFactory.create(contextParam);
      // Scoped, so the one DataStorage is shared by offline data, ViewManager, Controller and
      // UseCases.
      this.provideDataStorageProvider = DoubleCheck.provider(DataStorageModule_ProvideDataStorageFactory.create(dataStorageModuleParam, contextProvider));
      // Scoped: the logger, offline data and ViewManager share the one database built on the first
      // get().
      this.provideOfflineCardsDataBaseProvider = DoubleCheck.provider(OfflineCardsDataModule_ProvideOfflineCardsDataBaseFactory.create(offlineCardsDataModuleParam, contextProvider));
      // Unscoped: each get() builds a new logger, but all of them receive the same scoped
      // database.
      this.provideDbLoggerProvider = LoggerModule_ProvideDbLoggerFactory.create(loggerModuleParam, provideOfflineCardsDataBaseProvider);
      // Unscoped, so every get() asks the module for a fresh OfflineCardsData that reuses the
      // shared database, storage and a new logger.
      this.provideOfflineDataModuleProvider = OfflineCardsDataModule_ProvideOfflineDataModuleFactory.create(offlineCardsDataModuleParam, provideOfflineCardsDataBaseProvider, (Provider) provideDataStorageProvider, (Provider) provideDbLoggerProvider);
      // Scoped, so applicationPreferences() and every dependent receive the same
      // ApplicationPreferences.
      this.applicationPreferencesProvider = DoubleCheck.provider(ApplicationPreferences_Factory.create());
      // Unscoped: every get() creates a new DeviceId from the context.
      this.deviceIdProvider = DeviceId_Factory.create(contextProvider);
      this.providesCrasherLoggerProvider = AppModule_ProvidesCrasherLoggerFactory.create(appModuleParam);
      this.fragmentManagerProvider = InstanceFactory.create(fragmentManagerParam);
      this.parentLayoutResourceIdProvider = InstanceFactory.create(parentLayoutResourceIdParam);
      // UseCases depends on Controller, which depends back on UseCases; its delegate is set at the end
      this.useCasesProvider = new DelegateFactory<>();
      this.mainActivityProvider = InstanceFactory.create(mainActivityParam);
      this.providesNFCReaderProvider = AppModule_ProvidesNFCReaderFactory.create(appModuleParam, mainActivityProvider);
      // ViewManager_Factory.create only stores the providers, so handing it the still-empty
      // useCasesProvider is allowed. A get() on that provider before setDelegate runs would throw
      // IllegalStateException.
      this.viewManagerProvider = DoubleCheck.provider(ViewManager_Factory.create(fragmentManagerProvider, parentLayoutResourceIdProvider, useCasesProvider, (Provider) deviceIdProvider, provideOfflineCardsDataBaseProvider, (Provider) provideDataStorageProvider, applicationPreferencesProvider, providesNFCReaderProvider, contextProvider));
      this.provideBeeperProvider = AppModule_ProvideBeeperFactory.create(appModuleParam);
      // Unscoped: each get() builds a new Controller, which shares the scoped ViewManager, storage
      // and preferences.
      this.controllerProvider = Controller_Factory.create(viewManagerProvider, useCasesProvider, provideDataStorageProvider, applicationPreferencesProvider, provideBeeperProvider);
      // Completes the cycle. From here on, useCasesProvider forwards to a scoped provider, so
      // every get() returns the one UseCases instance.
      DelegateFactory.setDelegate(useCasesProvider, DoubleCheck.provider(UseCases_Factory.create(settingsProvider, (Provider) cardsDataProvider, (Provider) provideDataStorageProvider, (Provider) provideOfflineDataModuleProvider, applicationPreferencesProvider, (Provider) deviceIdProvider, (Provider) provideDbLoggerProvider, providesCrasherLoggerProvider, (Provider) controllerProvider)));
    }

    @Override
    public UseCases application() {
      return useCasesProvider.get();
    }

    @Override
    public ViewManager viewManager() {
      // Returns the single scoped ViewManager for this component.
      return viewManagerProvider.get();
    }

    @Override
    public ApplicationPreferences applicationPreferences() {
      return applicationPreferencesProvider.get();
    }

    @Override
    public ApplicationStates applicationStates() {
      // Not backed by a provider, so each call returns a separate ApplicationStates.
      return new ApplicationStates();
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the reader on the given instance and returns that same instance.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectNfcReader(instance, nfcReaderManager());
      return instance;
    }
  }
}
