/*
 * Dagger binding that answers requests for Logger with the LoggerImplementation that LoggerModule
 * builds.
 */
package pl.pellelin.foris_control_app.application.di.logger;

import dagger.Binds;
import dagger.Module;

import pl.pellelin.foris_control_app.infrastructure.loggers.debug.Logger;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.LoggerImplementation;

@Module
public interface LoggerBindings {
    @Binds
    Logger bindLogger(LoggerImplementation logger);
}
