/*
 * Carries a list of card numbers from the JSON key cards and the modified timestamp as a Calendar,
 * plus the inherited status and message.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;

public class CardListResponseScheme extends StandardResponseScheme{

    @SerializedName("cards")
    private List<Long> cardIds;

    @SerializedName("modified")
    private Calendar modifiedDate;

    public CardListResponseScheme() {

    }

    public Calendar modifiedDate() {
        return modifiedDate;
    }

    public List<Long> cardIds() {
        return cardIds;
    }
}
