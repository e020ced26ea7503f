/*
 * Pairs a card number with its photo, held as a String.
 */
package pl.pellelin.foris_control_app.domain.model;

public class Photo {
    public Long cardNumber;
    public String data;
}
