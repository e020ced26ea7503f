/*
 * Lists six states, from UNKNOWN to TRY_AUTO_SIGN_IN, with no fields or methods.
 */
package pl.pellelin.foris_control_app.application;

public enum  State {
    UNKNOWN,
    UNREGISTERED,
    REGISTERED_WITHOUT_PIN,
    SIGNED_OUT,
    SIGNED_IN,
    TRY_AUTO_SIGN_IN
}
