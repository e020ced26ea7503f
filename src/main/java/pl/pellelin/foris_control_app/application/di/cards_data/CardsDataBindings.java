/*
 * Binds the CardsDataServiceProvider interface to CardsData, so requests for the interface receive
 * a CardsData.
 */
package pl.pellelin.foris_control_app.application.di.cards_data;

import dagger.Binds;

import pl.pellelin.foris_control_app.domain.CardsDataServiceProvider;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.CardsData;

@dagger.Module
public interface CardsDataBindings {

  @Binds
  public CardsDataServiceProvider bindCardsDataService(CardsData cardsData);
}
