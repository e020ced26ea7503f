/*
 * Produces a LoggerImplementation. get() fetches a LocalDataBase from its provider on every call
 * and passes it through the static provideDbLogger. That method calls the module and throws
 * NullPointerException if the result is null.
 */
package pl.pellelin.foris_control_app.application.di.logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.LoggerImplementation;

public final class LoggerModule_ProvideDbLoggerFactory implements Factory<LoggerImplementation> {
  private final LoggerModule module;

  private final Provider<LocalDataBase> localDbProvider;

  public LoggerModule_ProvideDbLoggerFactory(LoggerModule module,
      Provider<LocalDataBase> localDbProvider) {
    this.module = module;
    this.localDbProvider = localDbProvider;
  }

  @Override
  public LoggerImplementation get() {
    // Each call yields a new logger; the database behind it is shared only when its provider is
    // scoped.
    return provideDbLogger(module, localDbProvider.get());
  }

  public static LoggerModule_ProvideDbLoggerFactory create(LoggerModule module,
      Provider<LocalDataBase> localDbProvider) {
    return new LoggerModule_ProvideDbLoggerFactory(module, localDbProvider);
  }

  /**
   * The static form lets callers build the logger from a database they already hold.
   */
  public static LoggerImplementation provideDbLogger(LoggerModule instance, LocalDataBase localDb) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbLogger(localDb));
  }
}
