// Stand-in for the Microsoft App Center SDK (not served by any registry here; the real SDK would
// send data to a public server at start). Marker type for the services passed to AppCenter.start.
package com.microsoft.appcenter;

/** A service (such as Analytics or Crashes) that AppCenter.start can be asked to start. */
public interface AppCenterService {
}
