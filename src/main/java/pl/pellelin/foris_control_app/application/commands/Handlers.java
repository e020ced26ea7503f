/*
 * Groups command handlers for injection; Dagger supplies the SampleCommandHandler through the
 * annotated constructor.
 */
package pl.pellelin.foris_control_app.application.commands;

import javax.inject.Inject;

public class Handlers {
    private SampleCommandHandler sampleCommandHandler;

    @Inject
    public Handlers(SampleCommandHandler sampleCommandHandler) {
        this.sampleCommandHandler = sampleCommandHandler;
    }
}
