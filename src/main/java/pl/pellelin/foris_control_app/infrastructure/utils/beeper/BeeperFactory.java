/*
 * Builds beepers and carries the last-played sound from each product into the next. Muting or
 * unmuting therefore keeps again() able to repeat a sound chosen before the switch.
 */
package pl.pellelin.foris_control_app.infrastructure.utils.beeper;

public class BeeperFactory {

    /**
     * The first product is silent with an UNKNOWN sound, which gives the first construct call a
     * memento to read.
     */
    private BeeperVisitor lastProduct = new BeeperOffImplementation(new BeeperMemento());

    public Beeper construct() {
        // Defaults to an audible beeper.
        return construct(false);
    }

    public Beeper construct(boolean isMute){
        if(isMute) {
            BeeperOffImplementation workObject = new BeeperOffImplementation(lastProduct.memento());
            lastProduct = workObject;
            return workObject;

        } else {
            BeeperOnImplementation workObject = new BeeperOnImplementation(lastProduct.memento());
            lastProduct = workObject;
            return workObject;
        }
    }

}
