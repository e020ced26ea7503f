/*
 * Assembles OfflineCardsData from three providers: database, data storage and logger. get()
 * resolves all three on each call and passes them, with the module, to the static
 * provideOfflineDataModule. That method calls the module method and throws NullPointerException on
 * a null result. Nothing is cached here, so every get() yields a new OfflineCardsData.
 */
package pl.pellelin.foris_control_app.application.di.offline_cards_data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.Logger;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.OfflineCardsData;

public final class OfflineCardsDataModule_ProvideOfflineDataModuleFactory implements Factory<OfflineCardsData> {
  private final OfflineCardsDataModule module;

  private final Provider<LocalDataBase> dataBaseProvider;

  /**
   * Resolves through DataStorageBindings to the DataStorage implementation.
   */
  private final Provider<DataStorageService> dataStorageProvider;

  /**
   * Resolves to the Logger binding, which LoggerBindings maps to LoggerImplementation.
   */
  private final Provider<Logger> loggerProvider;

  public OfflineCardsDataModule_ProvideOfflineDataModuleFactory(OfflineCardsDataModule module,
      Provider<LocalDataBase> dataBaseProvider, Provider<DataStorageService> dataStorageProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
    this.dataStorageProvider = dataStorageProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OfflineCardsData get() {
    // Dependencies are fetched in constructor order: database, storage, logger. The logger pulls
    // the LocalDataBase from the same provider.
    return provideOfflineDataModule(module, dataBaseProvider.get(), dataStorageProvider.get(), loggerProvider.get());
  }

  /**
   * Takes providers rather than values, so each dependency is resolved only when get() runs.
   */
  public static OfflineCardsDataModule_ProvideOfflineDataModuleFactory create(
      OfflineCardsDataModule module, Provider<LocalDataBase> dataBaseProvider,
      Provider<DataStorageService> dataStorageProvider, Provider<Logger> loggerProvider) {
    return new OfflineCardsDataModule_ProvideOfflineDataModuleFactory(module, dataBaseProvider, dataStorageProvider, loggerProvider);
  }

  /**
   * Lets callers pass dependencies they have already resolved, without going through providers.
   */
  public static OfflineCardsData provideOfflineDataModule(OfflineCardsDataModule instance,
      LocalDataBase dataBase, DataStorageService dataStorage, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineDataModule(dataBase, dataStorage, logger));
  }
}
