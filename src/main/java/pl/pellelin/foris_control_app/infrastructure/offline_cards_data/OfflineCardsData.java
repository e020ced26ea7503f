/*
 * Stores and reads the card data used for checks made without a connection, using the local
 * database and DataStorageService. Card numbers waiting to be fetched are queued in one table and
 * removed one at a time as each card is downloaded. Fetched card info, photos and reductions are
 * saved under the card's offline number. Checks made offline are queued with a timestamp, read
 * back as a list and removed one at a time. The photo, reductions and documents flags pass
 * straight through to DataStorageService.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.domain.OfflineCardsDataService;
import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoForOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.ReductionResponseScheme;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.Logger;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardToDownload;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.OfflineCheck;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.PhotoEntity;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;
import pl.pellelin.foris_control_app.infrastructure.utils.Ratio;

public class OfflineCardsData implements OfflineCardsDataService {

    private Logger logger;
    private DataStorageService dataStorage;
    private LocalDataBase dataBase;

    public OfflineCardsData(LocalDataBase dataBase,
                            DataStorageService dataStorage,
                            Logger logger) {
        this.dataBase = dataBase;
        this.dataStorage = dataStorage;
        this.logger = logger;
    }

    @Override
    public Maybe<CardInfo> cardInfo(long cardNumber) {
        logger.debug(String.format(Locale.getDefault(), "Card's(no: %d) info - write", cardNumber));
        return dataBase.cardInfoDao()
                .findByNumber(cardNumber);
    }

    @Override
    public void cardInfo(CardInfoForOfflineCheckResponse onlineCardInfo,
                         Long requestedCardOfflineNumber) {

        CardInfo cardInfo = new CardInfo();
        cardInfo.setRegistered(onlineCardInfo.registered());
        // A card counts as liquidated only when a disposal date exists and is after the epoch; a
        // null date, or one at time zero, leaves it not liquidated.
        cardInfo.setLiquidated(onlineCardInfo.disposalDate() != null && onlineCardInfo.disposalDate().getTimeInMillis() > 0);
        cardInfo.setCardNumber(requestedCardOfflineNumber);
        cardInfo.setFirstName(onlineCardInfo.firstName());
        cardInfo.setLastName(onlineCardInfo.lastName());
        cardInfo.setLastCheck(onlineCardInfo.lastCheck());
        cardInfo.setCardInfoNumber(onlineCardInfo.cardNumber());
        cardInfo.setBlockedDate(onlineCardInfo.blockedDate());
        cardInfo.setDeliveryDate(onlineCardInfo.deliveryDate());
        cardInfo.setReturnDate(onlineCardInfo.returnDate());
        cardInfo.setValidToDate(onlineCardInfo.validToDate());
        cardInfo.setCurrentDate(onlineCardInfo.currentDate());
        // Modified holds the time on this device when the row was written, not a time from the
        // server.
        cardInfo.setModified(Calendar.getInstance());
        dataBase.cardInfoDao()
                .upsert(cardInfo);

        logger.debug(String.format(Locale.getDefault(), "Card's(no: %d) info - read", onlineCardInfo.cardNumber()));

        logger.debug(String.format(Locale.getDefault(), "Card(no: %d) to download - delete", onlineCardInfo.cardNumber()));
    }

    @Override
    public void cardsToDownload(List<Long> cardNumbersListForStore) {

        // Builds one entity per number in list order, so duplicate numbers become separate
        // entities; an empty list still reaches the DAO as an empty insert.
        List<CardToDownload> cardNumbersListToStore = new ArrayList<>(cardNumbersListForStore.size());
        for (Long cardNumber : cardNumbersListForStore) {
            CardToDownload cardToDownload = new CardToDownload();
            cardToDownload.setNumber(cardNumber);
            cardNumbersListToStore.add(cardToDownload);
        }
        dataBase.cardToDownloadDao().insert(cardNumbersListToStore);
        logger.debug("Cards to download - write");
    }

    @Override
    public void cardDownloaded(Long downloadedCartNumber) {
        dataBase.cardToDownloadDao()
                .delete(downloadedCartNumber);
    }

    @Override
    public List<OfflineCheck> findOfflineRegistrations() {
        logger.debug("registrations - read");
        return dataBase.offlineCheckDao().findAll();
    }

    @Override
    public void unregisterOfflineCheck(OfflineCheck offlineCheckForRemove) {
        logger.debug("registrations - clear");
        dataBase.offlineCheckDao().delete(offlineCheckForRemove);
    }

    @Override
    public void registerOfflineCheck(Long checkedCardNumber) {
        OfflineCheck offlineCheck = new OfflineCheck();
        offlineCheck.setCheckedCardNumber(checkedCardNumber);
        offlineCheck.setCheckTime(Calendar.getInstance());
        dataBase.offlineCheckDao().insert(offlineCheck);
        logger.debug("registrations - write");
    }

    @Override
    public List<CardToDownload> cardsToDownload() {
        logger.debug("Cards to download - read");
        return dataBase.cardToDownloadDao().findAll();
    }

    @Override
    public PhotoEntity photo(Long cardNumber) {
        return dataBase.photoDao().findForCard(cardNumber);
    }

    @Override
    public Ratio downloadStatus() {
        // The total is pending plus downloaded; for example, 30 queued and 70 stored give 70 out
        // of 100, and with both tables empty both values are zero.
        long notDownloadedCount = dataBase.cardToDownloadDao().count();
        long downloadedCount = dataBase.cardInfoDao().downloadedCount();
        return new Ratio(downloadedCount, notDownloadedCount + downloadedCount);
    }

    @Override
    public void photo(Long cardNumber, PhotoResponse photoResponse) {
        PhotoEntity photoEntity = new PhotoEntity();
        photoEntity.setCardNumber(cardNumber);
        photoEntity.setData(photoResponse.base64());
        dataBase.photoDao().insert(photoEntity);
    }

    @Override
    public void reductions(Long cardNumber, ReductionsResponse reductionsResponse) {
        // Inserts one row per reduction, each with its own DAO call and all tagged with the given
        // card number. An empty list stores nothing, and a failure partway through leaves the
        // earlier rows stored.
        for (ReductionResponseScheme item : reductionsResponse.reductions()) {
            ReductionEntity reduction = new ReductionEntity();
            reduction.setCardNumber(cardNumber);
            reduction.setAmountReduction(item.amountReduction());
            reduction.setCode(item.code());
            reduction.setDescription(item.description());
            reduction.setHasLimit(item.hasLimit());
            reduction.setLimitDayUsed(item.limitDayUsed());
            reduction.setLimitQuarterUsed(item.limitQuarterUsed());
            reduction.setLimitWeekUsed(item.limitWeekUsed());
            reduction.setLimitYearUsed(item.limitYearUsed());
            reduction.setLimitMonthUsed(item.limitMonthUsed());
            reduction.setName(item.name());
            reduction.setReduction(item.reduction());
            reduction.setReductionId(item.reductionId());
            reduction.setUsesLeft(item.usesLeft());
            dataBase.reductionDao().insert(reduction);
        }
    }

    @Override
    public List<ReductionEntity> reductions(Long cardNumber) {
        return dataBase.reductionDao().findByCard(cardNumber);
    }

    @Override
    public boolean checkPhoto() {
        return dataStorage.readCheckPhoto();
    }

    @Override
    public boolean checkReductions() {
        return dataStorage.readCheckReductions();
    }

    @Override
    public boolean checkDocuments() {
        return dataStorage.readDocuments();
    }

    @Override
    public void checkPhoto(boolean photo) {
        dataStorage.writeCheckPhoto(photo);
    }

    @Override
    public void checkReductions(boolean reductions) {
        dataStorage.writeCheckReductions(reductions);
    }

    @Override
    public void checkDocuments(boolean documents) {
        dataStorage.writeCheckDocuments(documents);
    }
}
