/*
 * Lets the factory read state out of whichever beeper it produced last.
 */
package pl.pellelin.foris_control_app.infrastructure.utils.beeper;

interface BeeperVisitor {
    BeeperMemento memento();
}
