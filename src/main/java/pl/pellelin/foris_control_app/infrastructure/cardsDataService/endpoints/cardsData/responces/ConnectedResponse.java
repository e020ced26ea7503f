/*
 * Turns the Connected reply's result array into one boolean.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectedResponse {
    @SerializedName("result")
    private List<Boolean> resultList;

    /**
     * True only for exactly one true entry; an empty list, two entries or a single false all give
     * false.
     */
    public boolean isConnected() {
        return (this.resultList.size() == 1) && this.resultList.get(0);
    }
}
