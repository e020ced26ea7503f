/*
 * Declares a public class with no fields, constructors or methods.
 */
package pl.pellelin.foris_control_app.application.usecases.register_device;

public class RegisterDeviceUseCase {
}
