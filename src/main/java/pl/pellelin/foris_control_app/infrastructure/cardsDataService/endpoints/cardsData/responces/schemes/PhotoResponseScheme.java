/*
 * Holds a photo sent as text: a type string and the photo data as a base64 string under the key
 * base64, plus status and message.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

public class PhotoResponseScheme extends StandardResponseScheme {

    @SerializedName("type")
    private String type;

    @SerializedName("base64")
    private String base64;

    public PhotoResponseScheme() {

    }

    public String type() {
        return type;
    }

    public String base64() {
        return base64;
    }
}
