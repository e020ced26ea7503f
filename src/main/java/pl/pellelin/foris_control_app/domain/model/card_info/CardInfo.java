/*
 * Holds a card's status, dates, numbers and owner names. Each is filled by a chained setter that
 * returns this, as in new CardInfo().cardNo(7L).status(CardStatus.VALID), and read by a
 * no-argument method of the same name. Any field never set stays null.
 */
package pl.pellelin.foris_control_app.domain.model.card_info;

import java.util.Date;

public class CardInfo {
    private CardStatus status;
    private Date validDate;
    private Long cardNo;
    private Long cardMiFareNumber;
    private String firstName;
    private String lastName;
    private Date lastCheckDate;

    public CardInfo cardMiFareNumber(final Long cardMiFareNumber) {
        this.cardMiFareNumber = cardMiFareNumber;
        return this;
    }

    public CardInfo cardNo(final Long cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public CardInfo firstName(final String firstName) {
        this.firstName = firstName;
        return this;
    }

    public CardInfo lastCheckDate(final Date lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
        return this;
    }

    public CardInfo lastName(final String lastName) {
        this.lastName = lastName;
        return this;
    }

    public CardInfo status(final CardStatus status) {
        this.status = status;
        return this;
    }

    public CardInfo validDate(final Date validDate) {
        this.validDate = validDate;
        return this;
    }

    /**
     * Returns null when status was never set, so calling isValid on the result then throws a
     * NullPointerException.
     */
    public CardStatus status() {
        return status;
    }

    public Date validDate() {
        return validDate;
    }

    public Long cardNo() {
        return cardNo;
    }

    public Long cardMiFareNumber() {
        return cardMiFareNumber;
    }

    public String firstName() {
        return firstName;
    }

    public String lastName() {
        return lastName;
    }

    public Date lastCheckDate() {
        return lastCheckDate;
    }
}
