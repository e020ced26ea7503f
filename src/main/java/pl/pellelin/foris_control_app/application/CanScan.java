/*
 * Callback contract for switching scanning on or off with one boolean.
 */
package pl.pellelin.foris_control_app.application;

public interface CanScan {
    void setCanScan(boolean can);
}
