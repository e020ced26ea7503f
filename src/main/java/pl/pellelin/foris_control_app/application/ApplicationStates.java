/*
 * Holds a single flag telling whether cards may be read; it is false until setCanReadCards changes
 * it.
 */
package pl.pellelin.foris_control_app.application;

import javax.inject.Inject;

public class ApplicationStates {
    private boolean canReadCards = false;

    public void setCanReadCards(final boolean canReadCards) {
        this.canReadCards = canReadCards;
    }

    public boolean isCanReadCards() {
        return canReadCards;
    }

    @Inject
    public ApplicationStates() {
    }
}
