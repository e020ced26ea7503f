// Stand-in for the Microsoft App Center SDK (not served by any registry here; the real SDK would
// send data to a public server). Only the service type is needed, to be passed to AppCenter.start.
package com.microsoft.appcenter.analytics;

import com.microsoft.appcenter.AppCenterService;

/** The analytics service; this stand-in collects nothing. */
public final class Analytics implements AppCenterService {

    private Analytics() {
    }
}
