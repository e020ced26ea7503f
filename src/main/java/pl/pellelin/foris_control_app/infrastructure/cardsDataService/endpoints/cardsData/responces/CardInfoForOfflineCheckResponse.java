/*
 * Typed view over the first entry of the reply used for offline card checks, exposing the card
 * number, the registration flag, the holder's name and a set of dates. Each accessor reads through
 * BaseResponse.response(), so every call goes back to index 0 of the result list. Values come back
 * exactly as the scheme holds them, and the dates stay Calendar objects without any conversion.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import java.util.Calendar;
import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.CardInfoForOfflineCheckResponseScheme;

public class CardInfoForOfflineCheckResponse extends BaseResponse<CardInfoForOfflineCheckResponseScheme> {

    public CardInfoForOfflineCheckResponse(List<CardInfoForOfflineCheckResponseScheme> resultList) {
        super(resultList);
    }

    public Long cardNumber() {
        return super.response().cardNumber();
    }

    /**
     * Returns a primitive boolean, whereas CardInfoResponse.registered() returns a boxed Boolean.
     */
    public boolean registered() {
        return super.response().registered();
    }

    public String firstName() {
        return super.response().firstName();
    }

    public String lastName() {
        return super.response().lastName();
    }

    public Calendar currentDate() {
        return super.response().currentDate();
    }

    public Calendar validToDate() {
        return super.response().validToDate();
    }

    public Calendar lastCheck() {
        return super.response().lastCheck();
    }

    public Calendar disposalDate() {
        return super.response().disposalDate();
    }

    public Calendar blockedDate() {
        return super.response().blockedDate();
    }

    public Calendar deliveryDate() {
        return super.response().deliveryDate();
    }

    public Calendar returnDate() {
        return super.response().returnDate();
    }
}
