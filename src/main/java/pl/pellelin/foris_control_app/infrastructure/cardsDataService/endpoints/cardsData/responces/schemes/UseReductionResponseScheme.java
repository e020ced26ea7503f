/*
 * Adds only a registered flag to the inherited status and message; being primitive, it reads false
 * when the key is missing.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

public class UseReductionResponseScheme extends StandardResponseScheme {

    @SerializedName("registered")
    private boolean registered;

    public UseReductionResponseScheme() {
    }

    public boolean registered() {
        return registered;
    }
}
