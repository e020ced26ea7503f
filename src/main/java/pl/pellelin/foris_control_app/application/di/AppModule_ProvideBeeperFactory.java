/*
 * Adapts AppModule.provideBeeper to Dagger's Factory interface: get delegates to the static
 * provideBeeper, which calls the module method and rejects a null result with an exception.
 */
package pl.pellelin.foris_control_app.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.pellelin.foris_control_app.infrastructure.utils.beeper.BeeperFactory;

public final class AppModule_ProvideBeeperFactory implements Factory<BeeperFactory> {
  private final AppModule module;

  public AppModule_ProvideBeeperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BeeperFactory get() {
    return provideBeeper(module);
  }

  public static AppModule_ProvideBeeperFactory create(AppModule module) {
    return new AppModule_ProvideBeeperFactory(module);
  }

  public static BeeperFactory provideBeeper(AppModule instance) {
    // A null from the module fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBeeper());
  }
}
