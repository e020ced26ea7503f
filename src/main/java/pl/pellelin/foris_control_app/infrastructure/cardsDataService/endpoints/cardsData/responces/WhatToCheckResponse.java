/*
 * Turns the first entry of the WhatToCheck reply into three flags that say which checks apply.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.WhatToCheckResponseScheme;

public class WhatToCheckResponse extends BaseResponse<WhatToCheckResponseScheme> {

    public WhatToCheckResponse(List<WhatToCheckResponseScheme> resultList) {
        super(resultList);
    }

    /**
     * Only the exact value 2 switches a check on; 0, 1 and 3 all give false. The same rule applies
     * to documents and photo below.
     */
    public boolean checkReductions() {
        return super.response().reductions() == 2;
    }

    public boolean checkDocuments() {
        return super.response().documents() == 2;
    }

    public boolean checkPhoto() {
        return super.response().photo() == 2;
    }
}
