/*
 * Lets Dagger create SampleCommandHandler instances: get takes a Bus and a DataStorageService from
 * the two providers and hands them to newInstance, which passes them to the handler's constructor
 * in that order.
 */
package pl.pellelin.foris_control_app.application.commands;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.domain.DataStorageService;

public final class SampleCommandHandler_Factory implements Factory<SampleCommandHandler> {
  private final Provider<Bus> busProvider;

  private final Provider<DataStorageService> dataStorageServiceProvider;

  public SampleCommandHandler_Factory(
      Provider<Bus> busProvider, Provider<DataStorageService> dataStorageServiceProvider) {
    this.busProvider = busProvider;
    this.dataStorageServiceProvider = dataStorageServiceProvider;
  }

  @Override
  public SampleCommandHandler get() {
    // Each call builds a new handler, and whether the Bus and the storage service are shared
    // depends on the providers passed in.
    return newInstance(busProvider.get(), dataStorageServiceProvider.get());
  }

  public static SampleCommandHandler_Factory create(
      Provider<Bus> busProvider, Provider<DataStorageService> dataStorageServiceProvider) {
    return new SampleCommandHandler_Factory(busProvider, dataStorageServiceProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static SampleCommandHandler newInstance(
      Bus bus, DataStorageService dataStorageService) {
    return new SampleCommandHandler(bus, dataStorageService);
  }
}
