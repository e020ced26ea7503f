/*
 * Empty module, contributing no bindings to any component that includes it.
 */
package pl.pellelin.foris_control_app.application.di.cards_data;

@dagger.Module
public class CardsDataModule {
}
