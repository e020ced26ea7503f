/*
 * Holds the list of ReductionResponseScheme entries under the JSON key reductions, with the
 * inherited status and message; the list is null when the key is absent.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReductionsResponseScheme extends StandardResponseScheme {

    @SerializedName("reductions")
    List<ReductionResponseScheme> reductions;

    public ReductionsResponseScheme() {

    }

    public List<ReductionResponseScheme> reductions() {
        return reductions;
    }
}
