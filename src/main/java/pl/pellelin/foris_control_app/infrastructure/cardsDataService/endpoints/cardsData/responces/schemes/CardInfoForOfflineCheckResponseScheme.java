/*
 * Holds the card fields Gson reads from a JSON card-info reply, alongside the inherited status and
 * message. Every date is typed as Calendar rather than the Long values that CardInfoResponseScheme
 * uses for the same keys. Fields are private and set only by deserialization, and callers read
 * them through accessors that return the stored references as they are.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class CardInfoForOfflineCheckResponseScheme extends StandardResponseScheme {

    /**
     * A primitive, so it reads false when the key is missing from the JSON.
     */
    @SerializedName("registered")
    private boolean registered;

    @SerializedName("cardNumber")
    private Long cardNumber;

    @SerializedName("validToDate")
    private Calendar validToDate;

    @SerializedName("currentDate")
    private Calendar currentDate;

    @SerializedName("lastCheck")
    private Calendar lastCheck;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("disposalDate")
    private Calendar disposalDate;

    @SerializedName("blockedDate")
    private Calendar blockedDate;

    @SerializedName("deliveryDate")
    private Calendar deliveryDate;

    @SerializedName("returnDate")
    private Calendar returnDate;

    /**
     * Gson can call this no-argument constructor; fields missing from the JSON stay null.
     */
    public CardInfoForOfflineCheckResponseScheme() {

    }

    public boolean registered() {
        return registered;
    }

    public Long cardNumber() {
        return cardNumber;
    }

    public Calendar validToDate() {
        return validToDate;
    }

    public Calendar currentDate() {
        return currentDate;
    }

    public Calendar lastCheck() {
        return lastCheck;
    }

    public String firstName() {
        return firstName;
    }

    public String lastName() {
        return lastName;
    }

    public Calendar disposalDate() {
        return disposalDate;
    }

    public Calendar blockedDate() {
        return blockedDate;
    }

    public Calendar deliveryDate() {
        return deliveryDate;
    }

    public Calendar returnDate() {
        return returnDate;
    }
}
