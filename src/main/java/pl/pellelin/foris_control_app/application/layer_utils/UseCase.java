/*
 * Base type for use cases: a subclass implements use() to produce its result of type T.
 */
package pl.pellelin.foris_control_app.application.layer_utils;

public abstract class UseCase<T> {


    public abstract T use();
}
