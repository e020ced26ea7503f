/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package pl.pellelin.foris_control_app;

public class DataBindingTriggerClass {
}
