/*
 * Emits, one by one, the cards the local store marks for download after asking the server what
 * changed since the last synchronization. get() reads the stored date, calls cardList, saves the
 * returned ids offline, reads back the stored list and advances the stored date. It then flattens
 * that list into a Flowable.
 */
package pl.pellelin.foris_control_app.application.interactors;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import pl.pellelin.foris_control_app.domain.CardsDataService;
import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.domain.OfflineCardsDataService;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardListResponse;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardToDownload;

public class GetNewCardsToDownload {

    private final OfflineCardsDataService offlineCardsDataService;

    private final CardsDataService cardsDataService;

    private DataStorageService dataStorage;

    public GetNewCardsToDownload(OfflineCardsDataService offlineCardsDataService, CardsDataService cardsDataService, DataStorageService dataStorage) {
        this.offlineCardsDataService = offlineCardsDataService;
        this.cardsDataService = cardsDataService;
        this.dataStorage = dataStorage;
    }

    public Flowable<CardToDownload> get() {
        // The date is read when get() is called, not at subscription, because it is an argument
        // evaluated here.
        return cardsDataService.cardList(lastCheckDate())
                .flatMap(new Function<CardListResponse, SingleSource<List<CardToDownload>>>() {
                    @Override
                    public Single<List<CardToDownload>> apply(CardListResponse cardListResponse) throws Exception {
                        offlineCardsDataService.cardsToDownload(cardListResponse.cardIds());
                        // The emitted list is read back from the store, not taken from the
                        // response ids directly.
                        List<CardToDownload> cardsToDownload = offlineCardsDataService.cardsToDownload();

                        // A null modified date falls back to the current time. If cardList fails,
                        // apply never runs and the stored date stays unchanged.
                        Calendar calendar = cardListResponse.modifiedDate() == null ? Calendar.getInstance() : cardListResponse.modifiedDate();
                        dataStorage.writeLastSynchronizationDate(calendar);

                        return Single.just(cardsToDownload);
                    }
                })
                .toFlowable()
                .concatMapIterable(new Function<List<CardToDownload>, Iterable<? extends CardToDownload>>() {
                    @Override
                    public Iterable<? extends CardToDownload> apply(List<CardToDownload> cardToDownloads) throws Exception {
                        return cardToDownloads;
                    }
                });
    }

    private Long lastCheckDate() {
        return dataStorage.readLastSynchronizationDate().getTimeInMillis();
    }
}
