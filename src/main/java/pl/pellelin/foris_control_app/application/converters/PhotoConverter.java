/*
 * Builds domain Photo objects from a stored photo entity or from a service response by assigning
 * the public fields directly.
 */
package pl.pellelin.foris_control_app.application.converters;

import pl.pellelin.foris_control_app.domain.model.Photo;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.PhotoEntity;

public class PhotoConverter {
    public static Photo convert(PhotoEntity photoEntity) {
        Photo photo = new Photo();
        photo.cardNumber = photoEntity.getCardNumber();
        photo.data = photoEntity.getData();
        return photo;
    }

    /**
     * The response carries only base64 data, so cardNumber keeps its default value.
     */
    public static Photo convert(PhotoResponse photoResponse) {
        Photo photo = new Photo();
        photo.data = photoResponse.base64();
        return photo;
    }
}
