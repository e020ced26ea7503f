package pl.pellelin.foris_control_app.application.commands;

import com.squareup.otto.Bus;

import pl.pellelin.foris_control_app.domain.DataStorageService;

/**
 * Handler of SampleCommand on the command bus, with the storage it may use.
 */
public class SampleCommandHandler {
    private final Bus bus;
    private final DataStorageService dataStorageService;

    public SampleCommandHandler(Bus bus, DataStorageService dataStorageService) {
        this.bus = bus;
        this.dataStorageService = dataStorageService;
    }
}
