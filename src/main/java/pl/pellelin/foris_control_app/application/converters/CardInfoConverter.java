/*
 * Maps card data from two sources onto the domain CardInfo: a remote card-info response and a
 * locally stored card entity. Both convert methods copy names and dates field by field. They
 * derive the status by reducing the source's dates and flags to eight booleans, which one shared
 * calcStatus checks in a fixed priority order. A date at epoch zero counts as unset, and expiry is
 * judged against a current date held by the source.
 */
package pl.pellelin.foris_control_app.application.converters;

import java.util.Calendar;

import pl.pellelin.foris_control_app.domain.model.card_info.CardInfo;
import pl.pellelin.foris_control_app.domain.model.card_info.CardStatus;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;

public class CardInfoConverter {

    /**
     * The chip number comes from the caller rather than from the response and is copied as given.
     */
    public static CardInfo convert(CardInfoResponse cardInfoResponse, Long cardMiFareNumber) {
        CardInfo cardInfo = new CardInfo();
        cardInfo.status(calcStatus(cardInfoResponse));
        cardInfo.validDate(cardInfoResponse.validToDate());
        cardInfo.cardNo(cardInfoResponse.cardNumber());
        cardInfo.cardMiFareNumber(cardMiFareNumber);
        cardInfo.firstName(cardInfoResponse.firstName());
        cardInfo.lastName(cardInfoResponse.lastName());
        cardInfo.lastCheckDate(cardInfoResponse.lastCheck());
        return cardInfo;
    }

    public static CardInfo convert(pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo cardInfoEntity) {
        CardInfo cardInfo = new CardInfo();
        // Stamps the entity with the device's present time before calcStatus, because the entity's
        // expiry checks compare against getCurrentDate, and this changes the passed entity.
        cardInfoEntity.setCurrentDate(Calendar.getInstance());
        cardInfo.status(calcStatus(cardInfoEntity));
        // The entity stores Calendar values, so getTime turns them into the Date the domain model
        // takes.
        cardInfo.validDate(cardInfoEntity.getValidToDate().getTime());
        // The entity is keyed by the chip number and keeps the card's own number in cardInfoNumber.
        cardInfo.cardNo(cardInfoEntity.getCardInfoNumber());
        cardInfo.cardMiFareNumber(cardInfoEntity.getCardNumber());
        cardInfo.firstName(cardInfoEntity.getFirstName());
        cardInfo.lastName(cardInfoEntity.getLastName());
        cardInfo.lastCheckDate(cardInfoEntity.getLastCheck().getTime());
        return cardInfo;
    }

    /**
     * Turns each response date into a flag, where getTime above zero means the date is set, and
     * compares validToDate with the response's own currentDate for expiry.
     */
    private static CardStatus calcStatus(CardInfoResponse cardInfoResponse) {
        return calcStatus(cardInfoResponse.registered(),
                cardInfoResponse.disposalDate().getTime() > 0,
                cardInfoResponse.blockDate().getTime() > 0,
                cardInfoResponse.deliveryDate().getTime() > 0,
                cardInfoResponse.returnDate().getTime() > 0,
                cardInfoResponse.validToDate().getTime() > 0 && cardInfoResponse.validToDate().after(cardInfoResponse.currentDate()),
                cardInfoResponse.validToDate().getTime() == 0,
                cardInfoResponse.validToDate().getTime() > 0 && cardInfoResponse.validToDate().before(cardInfoResponse.currentDate())
        );
    }

    /**
     * Does the same mapping for the entity, except that liquidation is read as a boolean flag
     * rather than a date, and expiry uses the date stamped in convert.
     */
    private static CardStatus calcStatus(pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo cardInfoEntity) {
        return calcStatus(cardInfoEntity.isRegistered(),
                cardInfoEntity.isLiquidated(),
                cardInfoEntity.getBlockedDate().getTime().getTime() > 0,
                cardInfoEntity.getDeliveryDate().getTime().getTime() > 0,
                cardInfoEntity.getReturnDate().getTime().getTime() > 0,
                cardInfoEntity.getValidToDate().getTime().getTime() > 0 && cardInfoEntity.getValidToDate().after(cardInfoEntity.getCurrentDate()),
                cardInfoEntity.getValidToDate().getTime().getTime() == 0,
                cardInfoEntity.getValidToDate().getTime().getTime() > 0 && cardInfoEntity.getValidToDate().before(cardInfoEntity.getCurrentDate())
        );
    }

    /**
     * The first matching check wins, so the order sets priority, and a registered, delivered card
     * with a block date reports BLOCKED even if unexpired. For example, a card that is registered,
     * delivered, not disposed, not blocked and not returned, with valid-to zero, gives
     * VALID_INDEFINITE.
     */
    private static CardStatus calcStatus(boolean registered,
                                         boolean disposalDate,
                                         boolean blockDate,
                                         boolean deliveryDate,
                                         boolean returnDate,
                                         boolean validToDate,
                                         boolean validForever,
                                         boolean validAsTime) {

        if (!registered) return CardStatus.NOT_REGISTERED;
        if (disposalDate) return CardStatus.LIQUIDATED;
        if (blockDate) return CardStatus.BLOCKED;
        if (!deliveryDate) return CardStatus.NOT_RELEASED;
        if (returnDate) return CardStatus.RETURNED;
        // A zero valid-to date means the card has no expiry
        if (validForever) return CardStatus.VALID_INDEFINITE;
        // Reached when valid-to is nonzero but not after the current date, for example a date that
        // passed yesterday.
        if (!validToDate) return CardStatus.NO_LONGER_VALID;
        if (validAsTime) return CardStatus.VALID;
        else return CardStatus.VALID;
    }

}
