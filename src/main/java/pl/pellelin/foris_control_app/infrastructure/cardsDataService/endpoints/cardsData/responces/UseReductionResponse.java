/*
 * Exposes whether using a reduction was registered, read from the first result entry.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.UseReductionResponseScheme;

public class UseReductionResponse extends BaseResponse<UseReductionResponseScheme> {

    /**
     * Declared final, so subclasses cannot override it.
     */
    public final boolean registered() {
        return super.response().registered();
    }

    public UseReductionResponse(List<UseReductionResponseScheme> resultList) {
        super(resultList);
    }
}
