/*
 * Three audible signals: success, failure, and a replay of whichever one came last.
 */
package pl.pellelin.foris_control_app.infrastructure.utils.beeper;

public interface Beeper {

    void ok();
    void notOk();
    void again();
}
