/*
 * Silent beeper: all three signals do nothing. It hands back the memento it received unchanged, so
 * the previous sound survives a muted period.
 */
package pl.pellelin.foris_control_app.infrastructure.utils.beeper;

class BeeperOffImplementation implements Beeper, BeeperVisitor {

    private BeeperMemento memento;

    public BeeperOffImplementation(BeeperMemento memento) {
        this.memento = memento;
    }

    @Override
    public void ok() {

    }
    @Override
    public void notOk() {

    }
    @Override
    public void again() {

    }

    @Override
    public BeeperMemento memento() {
        return memento;
    }
}
