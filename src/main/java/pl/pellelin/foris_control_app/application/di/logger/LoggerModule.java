/*
 * Dagger module that wraps the DAO from the database's logDao() in a LoggerImplementation. It is
 * unscoped, so each request gets a new logger.
 */
package pl.pellelin.foris_control_app.application.di.logger;

import dagger.Module;
import dagger.Provides;

import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.LoggerImplementation;

@Module
public class LoggerModule {

    @Provides
    public LoggerImplementation provideDbLogger(LocalDataBase localDb) {
        return new LoggerImplementation(localDb.logDao());
    }
}
