/*
 * Describes one document entry inside a documents reply; it does not extend
 * StandardResponseScheme, because status and message belong to the enclosing
 * DocumentsResponseScheme. The date is a Long with no default, so it is null when absent.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

public class DocumentResponseScheme {

    @SerializedName("documentNumber")
    String documentNumber;

    @SerializedName("date")
    Long date;

    @SerializedName("description")
    String description;

    @SerializedName("documentType")
    String documentType;

    public String documentNumber() {
        return documentNumber;
    }

    public Long date() {
        return date;
    }

    public String description() {
        return description;
    }

    public String documentType() {
        return documentType;
    }
}
