/*
 * Typed view over the first entry of the CardInfo reply. Name, number, flag and points pass
 * straight through from the scheme, while every date is a millisecond timestamp wrapped in
 * java.util.Date by getDate.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import java.util.Date;
import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.CardInfoResponseScheme;

public class CardInfoResponse extends BaseResponse<CardInfoResponseScheme> {

    public CardInfoResponse( List<CardInfoResponseScheme> resultList) {
        super(resultList);
    }

    public Long cardNumber() {
        return super.response().cardNumber();
    }

    public Boolean registered() {
        return super.response().registered();
    }

    public String firstName() {
        return super.response().firstName();
    }

    public String lastName() {
        return super.response().lastName();
    }

    public Date currentDate() {
        return this.getDate(super.response().currentDate());
    }

    public Date validToDate() {
        return this.getDate(super.response().validToDate());
    }
    public Date lastCheck() {
        return this.getDate(super.response().lastCheck());
    }
    public Date disposalDate() {
        return this.getDate(super.response().disposalDate());
    }

    public Date blockDate() {
        return this.getDate(super.response().blockDate());
    }

    public Date deliveryDate() {
        return this.getDate(super.response().deliveryDate());
    }

    public Date returnDate() {
        return this.getDate(super.response().returnDate());
    }

    /**
     * Returns a primitive int, unboxing whatever the scheme supplies.
     */
    public int points() {
        return super.response().points();
    }

    /**
     * A missing timestamp becomes Date(0), the epoch, rather than null, so callers cannot tell
     * "absent" from "zero". For example, null and 0L both give Date(0), and 1500000000000L gives a
     * Date that many milliseconds after the epoch.
     */
    private Date getDate(Long timeStamp) {
        return new Date(timeStamp == null ? 0L : timeStamp);
    }
}
