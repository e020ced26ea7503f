/*
 * Deprecated, empty component interface declaring no accessors or injection methods.
 */
package pl.pellelin.foris_control_app.application.di.cards_data;

@Deprecated
public interface CardsDataComponent {
}
