/*
 * Gson target for one result entry; its package-private fields are read directly by
 * RegisterResponse and GetPinResponse.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import com.google.gson.annotations.SerializedName;

public class ResultDetails {
    @SerializedName("message")
    String message;
    @SerializedName("status")
    Integer status;
}
