/*
 * Maps a card-info JSON reply onto fields through Gson, adding to the inherited status and message
 * the card's owner, points, reductions count and its dates as Long values. The date fields start
 * at 0L, so a key absent from the JSON leaves 0 while an explicit JSON null replaces it with null.
 * Callers must handle both.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

public class CardInfoResponseScheme extends StandardResponseScheme {

    @SerializedName("registered")
    boolean registered;

    /**
     * Boxed, so unlike the date fields it has no default and is null when the key is missing.
     */
    @SerializedName("cardNumber")
    Long cardNumber;

    @SerializedName("registrationDate")
    Long registrationDate = 0L;

    @SerializedName("validToDate")
    Long validToDate = 0L;

    @SerializedName("currentDate")
    Long currentDate = 0L;

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;

    @SerializedName("points")
    int points;

    /**
     * The JSON key is capitalized and Gson matches keys by exact case, so a lowercase key would
     * leave this at 0.
     */
    @SerializedName("Reductions")
    int reductions;

    @SerializedName("disposalDate")
    Long disposalDate = 0L;

    @SerializedName("lastCheck")
    Long lastCheck = 0L;

    @SerializedName("blockDate")
    Long blockDate = 0L;

    @SerializedName("deliveryDate")
    Long deliveryDate = 0L;

    @SerializedName("returnDate")
    Long returnDate = 0L;

    public CardInfoResponseScheme() {
    }

    public int reductions() {
        return reductions;
    }

    public boolean registered() {
        return registered;
    }

    public Long cardNumber() {
        return cardNumber;
    }

    public Long registrationDate() {
        return registrationDate;
    }

    public Long validToDate() {
        return validToDate;
    }

    public Long currentDate() {
        return currentDate;
    }

    public String firstName() {
        return firstName;
    }

    public String lastName() {
        return lastName;
    }

    public int points() {
        return points;
    }

    public Long disposalDate() {
        return disposalDate;
    }

    public Long lastCheck() {
        return lastCheck;
    }

    public Long blockDate() {
        return blockDate;
    }

    public Long deliveryDate() {
        return deliveryDate;
    }

    public Long returnDate() {
        return returnDate;
    }
}
