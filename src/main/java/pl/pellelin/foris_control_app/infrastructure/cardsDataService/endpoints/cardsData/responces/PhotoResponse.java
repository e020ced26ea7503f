/*
 * Exposes the first entry of the Photo reply: a type string and the image as base64 text.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.PhotoResponseScheme;

public class PhotoResponse extends BaseResponse<PhotoResponseScheme> {

    public PhotoResponse(List<PhotoResponseScheme> resultList) {
        super(resultList);
    }

    public String type() {
        return super.response().type();
    }

    /**
     * Returns the encoded text as received; nothing in this class decodes it.
     */
    public String base64() {
        return super.response().base64();
    }
}
