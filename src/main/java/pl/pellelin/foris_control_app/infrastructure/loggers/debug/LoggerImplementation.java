package pl.pellelin.foris_control_app.infrastructure.loggers.debug;

import java.util.Calendar;

/**
 * Error and debug go to logcat under the tag "Logger". Only info is stored in the logs table.
 */
public class LoggerImplementation implements Logger {

    private static final String TAG = "Logger";
    private LogDao logDao;

    public LoggerImplementation(LogDao logDao) {
        this.logDao = logDao;
    }

    @Override
    public void fatal(String message) {

    }

    /**
     * Something is wrong.
     *
     * @param message - message with description of error.
     */
    @Override
    public void error(String message, Throwable throwable) {
        android.util.Log.e(TAG, message, throwable);
    }

    /**
     * Something is wrong.
     *
     * @param message - message with description of error.
     */
    @Override
    public void error(String message) {
        android.util.Log.e(TAG, message);
    }

    @Override
    public void warn(String message) {

    }

    /**
     * Stores the message in the local log table.
     *
     * @param message - message with the information.
     */
    @Override
    public void info(String message) {
        log(message);
    }

    /**
     * Information for developers
     *
     * @param message - message with the information.
     */
    @Override
    public void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    @Override
    public void debug(String message, Throwable throwable) {
        android.util.Log.d(TAG, message, throwable);
    }

    /**
     * Stamps the current time and inserts through LogDao on the calling thread.
     */
    private void log(String message) {
        Log log = new Log();
        log.date = Calendar.getInstance();
        log.message = message;
        logDao.insert(log);
    }
}
