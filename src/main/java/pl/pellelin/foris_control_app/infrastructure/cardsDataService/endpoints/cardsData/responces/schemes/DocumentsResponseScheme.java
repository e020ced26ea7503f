/*
 * Wraps the list of DocumentResponseScheme entries from the JSON key documents. Its only
 * constructor takes the list, which lets code assemble a reply directly instead of through
 * deserialization.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentsResponseScheme extends StandardResponseScheme {

    @SerializedName("documents")
    private List<DocumentResponseScheme> documents;

    public List<DocumentResponseScheme> documents() {
        return documents;
    }

    public DocumentsResponseScheme(List<DocumentResponseScheme> documents) {
        this.documents = documents;
    }
}
