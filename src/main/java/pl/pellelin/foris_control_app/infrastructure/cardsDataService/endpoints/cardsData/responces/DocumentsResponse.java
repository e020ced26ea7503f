/*
 * Exposes the document list from the first entry of the Documents reply as a public final field.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.DocumentResponseScheme;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.DocumentsResponseScheme;

public class DocumentsResponse extends BaseResponse<DocumentsResponseScheme> {

    /**
     * Instance initializers run after super() returns, so the result list is already set here; the
     * list is captured once, at construction.
     */
    public final List<DocumentResponseScheme> documents = super.response().documents();

    public DocumentsResponse(List<DocumentsResponseScheme> resultList) {
        super(resultList);
    }
}
