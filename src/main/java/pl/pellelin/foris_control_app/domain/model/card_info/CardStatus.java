/*
 * Lists the states a card can be in, with a membership test used to group them.
 */
package pl.pellelin.foris_control_app.domain.model.card_info;

import java.util.Arrays;

public enum CardStatus {
    NOT_REGISTERED,
    LIQUIDATED,
    BLOCKED,
    NOT_RELEASED,
    RETURNED,
    NO_LONGER_VALID,
    VALID,
    VALID_INDEFINITE;

    /**
     * Compares by equals against a list of the arguments; with no arguments it returns false.
     */
    public boolean in(final CardStatus... statuses) {
        return Arrays.asList(statuses).contains(this);
    }

    /**
     * True only for VALID and VALID_INDEFINITE.
     */
    public boolean isValid() {
        return in(VALID_INDEFINITE, VALID);
    }
}
