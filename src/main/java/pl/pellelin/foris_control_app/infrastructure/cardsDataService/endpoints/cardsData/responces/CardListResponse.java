/*
 * Exposes the first entry of the CardList reply: a modification timestamp and the ids of the cards
 * it lists. Both are returned as the scheme holds them, with no copying.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import java.util.Calendar;
import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.CardListResponseScheme;

public class CardListResponse extends BaseResponse<CardListResponseScheme> {

    public CardListResponse(List<CardListResponseScheme> resultList) {
        super(resultList);
    }

    public Calendar modifiedDate() {
        return super.response().modifiedDate();
    }

    public List<Long> cardIds() {
        return super.response().cardIds();
    }
}
