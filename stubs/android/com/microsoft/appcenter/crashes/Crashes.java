// Stand-in for the Microsoft App Center SDK (not served by any registry here; the real SDK would
// send reports to a public server). Errors are written to android.util.Log only; nothing is sent.
package com.microsoft.appcenter.crashes;

import android.util.Log;

import com.microsoft.appcenter.AppCenterService;
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Crashes implements AppCenterService {

    private static final String LOG_TAG = "AppCenterCrashes";

    private Crashes() {
    }

    /** Logs a handled error. */
    public static void trackError(Throwable throwable) {
        trackError(throwable, null, null);
    }

    /** Logs a handled error together with its properties and the text of its attachments. */
    public static void trackError(Throwable throwable, Map<String, String> properties,
            Iterable<ErrorAttachmentLog> attachments) {
        final StringBuilder message = new StringBuilder("Handled error");
        if (properties != null && !properties.isEmpty()) {
            message.append(" properties=").append(properties);
        }
        if (attachments != null) {
            for (ErrorAttachmentLog attachment : attachments) {
                if (attachment == null) {
                    continue;
                }
                message.append("\n[").append(attachment.getFileName()).append("] ")
                        .append(new String(attachment.getData(), StandardCharsets.UTF_8));
            }
        }
        Log.e(LOG_TAG, message.toString(), throwable);
    }
}
