/*
 * Reports handled exceptions to the crash-reporting service through Crashes.trackError, either
 * alone or with one text attachment.
 */
package pl.pellelin.foris_control_app.infrastructure.loggers.crashes;

import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;

import java.util.Collections;

import javax.inject.Singleton;

@Singleton
public class CrashesLogger {

    private static final String ATTACHMENT_FILE_NAME = "log.txt";

    public CrashesLogger() {
    }

    /**
     * The attachment body is the caller's simple class name, an arrow and the message, for example
     * "NfcReader -> timeout"; null is passed for the error properties.
     */
    public void log(String message, Throwable throwable, Class sourceClass) {
        Crashes.trackError(
                throwable,
                null,
                Collections.singletonList(ErrorAttachmentLog.attachmentWithText(
                        sourceClass.getSimpleName() + " -> " + message,
                        ATTACHMENT_FILE_NAME
                ))
        );
    }

    public void log(Throwable throwable) {
        Crashes.trackError(throwable);
    }

}
