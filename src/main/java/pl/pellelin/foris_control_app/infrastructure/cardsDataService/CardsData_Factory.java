/*
 * Lets Dagger build CardsData without reflection. create wraps a configuration provider, and get
 * asks that provider for a configuration and passes it to newInstance, which calls the
 * constructor.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new CardsData with the configuration supplied at that call.
 */
public final class CardsData_Factory implements Factory<CardsData> {
  private final Provider<CardsDataConfiguration> configurationProvider;

  public CardsData_Factory(Provider<CardsDataConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CardsData get() {
    return newInstance(configurationProvider.get());
  }

  /**
   * Only stores the provider; no CardsData is built until get is called.
   */
  public static CardsData_Factory create(Provider<CardsDataConfiguration> configurationProvider) {
    return new CardsData_Factory(configurationProvider);
  }

  /**
   * Can also be called directly with a configuration, bypassing the provider.
   */
  public static CardsData newInstance(CardsDataConfiguration configuration) {
    return new CardsData(configuration);
  }
}
