/*
 * Holds three int values read from the capitalized JSON keys Reductions, Documents and Photo,
 * besides status and message. Gson matches keys by exact case and leaves any missing one at 0.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

public class WhatToCheckResponseScheme extends StandardResponseScheme {

    @SerializedName("Reductions")
    int reductions;

    @SerializedName("Documents")
    int documents;

    @SerializedName("Photo")
    int photo;

    public WhatToCheckResponseScheme() {

    }

    public int reductions() {
        return reductions;
    }

    public int documents() {
        return documents;
    }

    public int photo() {
        return photo;
    }
}
