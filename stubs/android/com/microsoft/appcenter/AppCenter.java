// Stand-in for the Microsoft App Center SDK (not served by any registry here; the real SDK would
// send data to a public server at start). This one only records and logs; it sends nothing.
package com.microsoft.appcenter;

import android.app.Application;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AppCenter {

    static final String LOG_TAG = "AppCenter";

    private static final Set<Class<? extends AppCenterService>> STARTED_SERVICES = new LinkedHashSet<>();

    private AppCenter() {
    }

    /**
     * Marks the given services as started and logs which ones they are. The secret is neither
     * logged nor sent anywhere. A null application is rejected with an error log, as nothing can
     * be started without it.
     */
    @SafeVarargs
    public static synchronized void start(Application application, String appSecret,
            Class<? extends AppCenterService>... services) {
        if (application == null) {
            Log.e(LOG_TAG, "Application context may not be null; App Center not started.");
            return;
        }
        final StringBuilder names = new StringBuilder();
        if (services != null) {
            for (Class<? extends AppCenterService> service : services) {
                if (service == null) {
                    continue;
                }
                if (STARTED_SERVICES.add(service)) {
                    if (names.length() > 0) {
                        names.append(", ");
                    }
                    names.append(service.getSimpleName());
                }
            }
        }
        Log.i(LOG_TAG, "Local stand-in started services [" + names + "]; nothing is sent.");
    }
}
