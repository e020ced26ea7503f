/*
 * Builds Handlers objects for Dagger: get asks the stored provider for a SampleCommandHandler and
 * passes it to newInstance, which calls the constructor.
 */
package pl.pellelin.foris_control_app.application.commands;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Handlers_Factory implements Factory<Handlers> {
  private final Provider<SampleCommandHandler> sampleCommandHandlerProvider;

  public Handlers_Factory(Provider<SampleCommandHandler> sampleCommandHandlerProvider) {
    this.sampleCommandHandlerProvider = sampleCommandHandlerProvider;
  }

  @Override
  public Handlers get() {
    // Each call builds a new Handlers, and nothing is cached here.
    return newInstance(sampleCommandHandlerProvider.get());
  }

  public static Handlers_Factory create(
      Provider<SampleCommandHandler> sampleCommandHandlerProvider) {
    return new Handlers_Factory(sampleCommandHandlerProvider);
  }

  public static Handlers newInstance(SampleCommandHandler sampleCommandHandler) {
    return new Handlers(sampleCommandHandler);
  }
}
