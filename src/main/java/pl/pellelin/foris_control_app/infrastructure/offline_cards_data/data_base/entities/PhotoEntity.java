/*
 * Pairs a card number with a string of photo data, which is stored exactly as given.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities;

import lombok.NonNull;

public class PhotoEntity {

    @NonNull
    Long cardNumber;
    String data;

    /**
     * A null argument throws NullPointerException through Lombok's inserted check; data has no
     * such guard.
     */
    public void setCardNumber(@NonNull Long cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getCardNumber() {
        return cardNumber;
    }

    public String getData() {
        return data;
    }
}
