/*
 * Looks up one card on the server by number and returns the service's Single unchanged; nothing is
 * written locally here.
 */
package pl.pellelin.foris_control_app.application.interactors;

import io.reactivex.Single;

import pl.pellelin.foris_control_app.domain.CardsDataService;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;

public class GetOnlineCardData {

    private CardsDataService cardsDataService;

    public GetOnlineCardData(CardsDataService cardsDataService) {
        this.cardsDataService = cardsDataService;
    }

    public Single<CardInfoResponse> forCardNumber(Long cardNumber) {
        return cardsDataService.cardInfo(cardNumber);
    }
}
