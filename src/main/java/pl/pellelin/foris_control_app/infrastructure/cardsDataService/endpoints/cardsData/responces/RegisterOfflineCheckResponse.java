/*
 * Reads the yes/no result of registering an offline check from the first list entry; an empty list
 * throws IndexOutOfBoundsException, and a null entry fails on unboxing.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterOfflineCheckResponse {
    @SerializedName("result")
    private List<Boolean> response;

    public boolean result() {
        return response.get(0);
    }
}
