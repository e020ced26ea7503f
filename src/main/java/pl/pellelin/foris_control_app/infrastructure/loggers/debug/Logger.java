/*
 * Logging contract with fatal, error, warn, info and debug levels; error and debug also accept a
 * Throwable.
 */
package pl.pellelin.foris_control_app.infrastructure.loggers.debug;

public interface Logger {
    void fatal(String message);

    void error(String message, Throwable throwable);

    void error(String message);

    void warn(String message);

    void info(String message);

    void debug(String message);

    void debug(String message, Throwable throwable);
}
