/*
 * Tells Dagger which concrete class to supply for each of two interfaces: Controller serves
 * UseCaseEvents and DeviceId serves DeviceIdService, with no factory code of its own.
 */
package pl.pellelin.foris_control_app.application.di;

import dagger.Binds;

import pl.pellelin.foris_control_app.application.Controller;
import pl.pellelin.foris_control_app.application.UseCaseEvents;
import pl.pellelin.foris_control_app.domain.DeviceIdService;
import pl.pellelin.foris_control_app.infrastructure.device.identifiers.DeviceId;

@dagger.Module
public interface AppBindings {

    @Binds
    UseCaseEvents bindApplicationCallbacks(Controller controller);

    @Binds
    DeviceIdService bindDeviceIdService(DeviceId deviceId);
}
