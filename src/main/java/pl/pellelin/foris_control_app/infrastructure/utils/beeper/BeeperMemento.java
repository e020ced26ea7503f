/*
 * Carries the last-played sound from one beeper to its successor.
 */
package pl.pellelin.foris_control_app.infrastructure.utils.beeper;

class BeeperMemento {

    public Sound lastPlayedSound = Sound.UNKNOWN;

    public BeeperMemento() {
    }
}
