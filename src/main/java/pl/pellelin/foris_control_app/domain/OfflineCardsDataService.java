/*
 * Declares the on-device store behind offline checks. Server responses for card info, photos and
 * reductions go in with a card number, and entities come back out. Card info is read back as a
 * Maybe, so a card never stored can complete empty, while photo and reductions return directly.
 * Offline checks are recorded by card number, listed by findOfflineRegistrations and removed one
 * at a time by unregisterOfflineCheck. A list of card numbers to download is stored, cards are
 * marked through cardDownloaded, and downloadStatus returns a Ratio.
 */
package pl.pellelin.foris_control_app.domain;

import io.reactivex.Maybe;

import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoForOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardToDownload;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.OfflineCheck;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.PhotoEntity;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;
import pl.pellelin.foris_control_app.infrastructure.utils.Ratio;

/**
 * Local store for offline checks. Of each pair of overloads, the one given a value (a server
 * response, a flag or a list) stores it; the other reads it back.
 */
public interface OfflineCardsDataService {

    void cardInfo(CardInfoForOfflineCheckResponse onlineCardInfo, Long cardNumber);

    /**
     * Takes a primitive long, unlike the Long in the setter above, so it cannot be called with
     * null.
     */
    Maybe<CardInfo> cardInfo(long cardNumber);

    PhotoEntity photo(Long cardNumber);

    void photo(Long cardNumber, PhotoResponse photoResponse);

    boolean checkPhoto();

    void checkPhoto(boolean checkPhoto);

    boolean checkDocuments();

    void checkDocuments(boolean checkDocuments);

    boolean checkReductions();

    void checkReductions(boolean checkReductions);

    List<ReductionEntity> reductions(Long cardNumber);

    void reductions(Long cardNumber, ReductionsResponse reductionsResponse);

    void registerOfflineCheck(Long cardNumber);

    void cardsToDownload(List<Long> cardNumbers);

    void cardDownloaded(Long cardNumber);

    List<OfflineCheck> findOfflineRegistrations();

    /**
     * Takes the OfflineCheck entity that findOfflineRegistrations returned, so removal goes by
     * entity and not by card number.
     */
    void unregisterOfflineCheck(OfflineCheck offlineCheck);

    List<CardToDownload> cardsToDownload();

    Ratio downloadStatus();
}
