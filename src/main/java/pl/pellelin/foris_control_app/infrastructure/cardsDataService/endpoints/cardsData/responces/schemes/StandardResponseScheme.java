/*
 * Base for most reply schemes here, giving every subclass the status code and message; status is a
 * boxed Integer, so it is null when absent.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

public class StandardResponseScheme {

    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    public StandardResponseScheme() {

    }

    public Integer status() {
        return status;
    }

    public String message() {
        return message;
    }
}
