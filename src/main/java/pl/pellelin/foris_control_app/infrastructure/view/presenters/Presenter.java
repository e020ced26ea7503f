/*
 * Contract for objects that produce a display value of type T on demand.
 */
package pl.pellelin.foris_control_app.infrastructure.view.presenters;

public interface Presenter<T> {

    T present();
}
