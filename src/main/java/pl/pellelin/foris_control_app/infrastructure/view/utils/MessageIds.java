/*
 * Holds the integer request code for the camera permission request.
 */
package pl.pellelin.foris_control_app.infrastructure.view.utils;

public class MessageIds {

    public static final int CAMERA_PERMISSION_REQUEST = 8;
}
