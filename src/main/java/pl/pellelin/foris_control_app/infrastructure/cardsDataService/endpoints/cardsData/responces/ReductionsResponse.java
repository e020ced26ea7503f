/*
 * Exposes the reductions list carried in the first entry of the Reductions reply.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.ReductionResponseScheme;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.ReductionsResponseScheme;

public class ReductionsResponse extends BaseResponse<ReductionsResponseScheme> {

    public ReductionsResponse(List<ReductionsResponseScheme> resultList) {
        super(resultList);
    }

    /**
     * Returns the scheme's list itself rather than a copy, so the caller sees exactly what was
     * parsed.
     */
    public List<ReductionResponseScheme> reductions() {
        return super.response().reductions();
    }
}
