/*
 * Dagger factory that builds a Controller from five providers. The providers are stored at
 * construction and each is asked for a value only when get() runs, so every get() call creates a
 * new Controller from whatever instances the providers return at that moment. newInstance is the
 * plain constructor call, usable without any providers.
 */
package pl.pellelin.foris_control_app.application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.infrastructure.dataStorageService.DataStorage;
import pl.pellelin.foris_control_app.infrastructure.utils.beeper.BeeperFactory;

public final class Controller_Factory implements Factory<Controller> {
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<UseCases> useCasesProvider;

  private final Provider<DataStorage> dataStorageProvider;

  private final Provider<ApplicationPreferences> applicationPreferencesProvider;

  private final Provider<BeeperFactory> beeperFactoryProvider;

  public Controller_Factory(Provider<ViewManager> viewManagerProvider,
      Provider<UseCases> useCasesProvider, Provider<DataStorage> dataStorageProvider,
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<BeeperFactory> beeperFactoryProvider) {
    this.viewManagerProvider = viewManagerProvider;
    this.useCasesProvider = useCasesProvider;
    this.dataStorageProvider = dataStorageProvider;
    this.applicationPreferencesProvider = applicationPreferencesProvider;
    this.beeperFactoryProvider = beeperFactoryProvider;
  }

  @Override
  public Controller get() {
    // Providers are queried in constructor-parameter order, which fixes the order in which the
    // dependencies are resolved.
    return newInstance(viewManagerProvider.get(), useCasesProvider.get(), dataStorageProvider.get(), applicationPreferencesProvider.get(), beeperFactoryProvider.get());
  }

  /**
   * Unlike the dependency-free factories, create builds a new factory on every call because each
   * one holds its own providers.
   */
  public static Controller_Factory create(Provider<ViewManager> viewManagerProvider,
      Provider<UseCases> useCasesProvider, Provider<DataStorage> dataStorageProvider,
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<BeeperFactory> beeperFactoryProvider) {
    return new Controller_Factory(viewManagerProvider, useCasesProvider, dataStorageProvider, applicationPreferencesProvider, beeperFactoryProvider);
  }

  public static Controller newInstance(ViewManager viewManager, UseCases useCases,
      DataStorage dataStorage, ApplicationPreferences applicationPreferences,
      BeeperFactory beeperFactory) {
    return new Controller(viewManager, useCases, dataStorage, applicationPreferences, beeperFactory);
  }
}
