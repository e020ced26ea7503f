/*
 * Builds UseCases objects for dependency injection in two steps. get() pulls one value from each
 * of eight providers and passes them to the UseCases constructor through newInstance. It then
 * registers the app callbacks listener on the new object through UseCases_MembersInjector. The
 * listener is not resolved at build time: it is wrapped in a Lazy, so UseCaseEvents is only
 * created when UseCases first asks for it. create() only stores providers, so nothing is resolved
 * until get() runs.
 */
package pl.pellelin.foris_control_app.application;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.domain.CardsDataServiceProvider;
import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.domain.DeviceIdService;
import pl.pellelin.foris_control_app.domain.OfflineCardsDataService;
import pl.pellelin.foris_control_app.infrastructure.loggers.crashes.CrashesLogger;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.Logger;

public final class UseCases_Factory implements Factory<UseCases> {
  private final Provider<Settings> settingsProvider;

  private final Provider<CardsDataServiceProvider> cardsDataServiceProvider;

  private final Provider<DataStorageService> dataStorageProvider;

  private final Provider<OfflineCardsDataService> offlineCardsDataServiceProvider;

  private final Provider<ApplicationPreferences> applicationPreferencesProvider;

  private final Provider<DeviceIdService> deviceIdProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CrashesLogger> crashesProvider;

  /**
   * Kept apart from the eight constructor providers: it feeds the method injection in get(), not
   * the constructor.
   */
  private final Provider<UseCaseEvents> callbacksListenerProvider;

  public UseCases_Factory(
      Provider<Settings> settingsProvider,
      Provider<CardsDataServiceProvider> cardsDataServiceProvider,
      Provider<DataStorageService> dataStorageProvider,
      Provider<OfflineCardsDataService> offlineCardsDataServiceProvider,
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<DeviceIdService> deviceIdProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashesLogger> crashesProvider,
      Provider<UseCaseEvents> callbacksListenerProvider) {
    this.settingsProvider = settingsProvider;
    this.cardsDataServiceProvider = cardsDataServiceProvider;
    this.dataStorageProvider = dataStorageProvider;
    this.offlineCardsDataServiceProvider = offlineCardsDataServiceProvider;
    this.applicationPreferencesProvider = applicationPreferencesProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.loggerProvider = loggerProvider;
    this.crashesProvider = crashesProvider;
    this.callbacksListenerProvider = callbacksListenerProvider;
  }

  @Override
  public UseCases get() {
    // Each call asks every provider afresh, so whether dependencies are shared between calls
    // depends on the providers' own scoping, not on this factory.
    UseCases instance =
        newInstance(
            settingsProvider.get(),
            cardsDataServiceProvider.get(),
            dataStorageProvider.get(),
            offlineCardsDataServiceProvider.get(),
            applicationPreferencesProvider.get(),
            deviceIdProvider.get(),
            loggerProvider.get(),
            crashesProvider.get());
    // Runs after construction, so the object exists before registerAppCallbacksListener is called.
    // DoubleCheck.lazy calls the provider on the first Lazy.get() and caches that one value for
    // every later call.
    UseCases_MembersInjector.injectRegisterAppCallbacksListener(
        instance, DoubleCheck.lazy(callbacksListenerProvider));
    return instance;
  }

  /**
   * Only stores the nine providers; no dependency is resolved until get() is called.
   */
  public static UseCases_Factory create(
      Provider<Settings> settingsProvider,
      Provider<CardsDataServiceProvider> cardsDataServiceProvider,
      Provider<DataStorageService> dataStorageProvider,
      Provider<OfflineCardsDataService> offlineCardsDataServiceProvider,
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<DeviceIdService> deviceIdProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashesLogger> crashesProvider,
      Provider<UseCaseEvents> callbacksListenerProvider) {
    return new UseCases_Factory(
        settingsProvider,
        cardsDataServiceProvider,
        dataStorageProvider,
        offlineCardsDataServiceProvider,
        applicationPreferencesProvider,
        deviceIdProvider,
        loggerProvider,
        crashesProvider,
        callbacksListenerProvider);
  }

  /**
   * Builds through the constructor only, so a caller using it directly gets an instance on which
   * registerAppCallbacksListener has not been called.
   */
  public static UseCases newInstance(
      Settings settings,
      CardsDataServiceProvider cardsDataServiceProvider,
      DataStorageService dataStorage,
      OfflineCardsDataService offlineCardsDataService,
      ApplicationPreferences applicationPreferences,
      DeviceIdService deviceId,
      Logger logger,
      CrashesLogger crashes) {
    return new UseCases(
        settings,
        cardsDataServiceProvider,
        dataStorage,
        offlineCardsDataService,
        applicationPreferences,
        deviceId,
        logger,
        crashes);
  }
}
