/*
 * Wraps AppModule.providesCrasherLogger as a Dagger Factory and holds the module instance, so each
 * get call asks it for a new CrashesLogger.
 */
package pl.pellelin.foris_control_app.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.pellelin.foris_control_app.infrastructure.loggers.crashes.CrashesLogger;

public final class AppModule_ProvidesCrasherLoggerFactory implements Factory<CrashesLogger> {
  private final AppModule module;

  public AppModule_ProvidesCrasherLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CrashesLogger get() {
    return providesCrasherLogger(module);
  }

  public static AppModule_ProvidesCrasherLoggerFactory create(AppModule module) {
    return new AppModule_ProvidesCrasherLoggerFactory(module);
  }

  public static CrashesLogger providesCrasherLogger(AppModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null logger never
    // reaches an injection point.
    return Preconditions.checkNotNullFromProvides(instance.providesCrasherLogger());
  }
}
