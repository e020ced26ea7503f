/*
 * Looks up one card's data offline. run() returns the offline service's Maybe for that number
 * unchanged, so that service decides when it emits, completes empty or fails.
 */
package pl.pellelin.foris_control_app.application.interactors;

import io.reactivex.Maybe;

import pl.pellelin.foris_control_app.domain.OfflineCardsDataService;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.CardsData;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo;

public class GetOfflineCardInformation {

    private final CardsData cardsData;

    private final OfflineCardsDataService offlineCardsData;

    public GetOfflineCardInformation(CardsData cardsData, OfflineCardsDataService offlineCardsData) {
        this.cardsData = cardsData;
        this.offlineCardsData = offlineCardsData;
    }

    public Maybe<CardInfo> run(Long cardNumber) {
        return offlineCardsData.cardInfo(cardNumber);
    }
}
