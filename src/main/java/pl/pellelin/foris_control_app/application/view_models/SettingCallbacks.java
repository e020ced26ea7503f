/*
 * Callback the settings view model asks before enabling the QR scanner; false keeps it off.
 */
package pl.pellelin.foris_control_app.application.view_models;

public interface SettingCallbacks {

    boolean onConfirmCameraPermission();

}
