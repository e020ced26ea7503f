/*
 * Uploads card checks recorded offline and deletes each one locally once the server accepts it.
 * run() lists the pending checks, then sends them one at a time in list order, each on the io
 * scheduler, as a single Completable.
 */
package pl.pellelin.foris_control_app.application.interactors;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import pl.pellelin.foris_control_app.domain.CardsDataService;
import pl.pellelin.foris_control_app.domain.OfflineCardsDataService;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.RegisterOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.OfflineCheck;

public class SynchronizeCardChecks {

    private OfflineCardsDataService offlineCardsDataService;
    private CardsDataService cardsDataService;

    public SynchronizeCardChecks(OfflineCardsDataService offlineCardsDataService, CardsDataService cardsDataService) {
        this.offlineCardsDataService = offlineCardsDataService;
        this.cardsDataService = cardsDataService;
    }

    public Completable run() {

        // The pending list is read when run() is called, not at subscription. Each upload finishes
        // before the next starts, and an empty list completes at once.
        return Flowable.fromIterable(offlineCardsDataService.findOfflineRegistrations()).concatMapCompletable(new Function<OfflineCheck, CompletableSource>() {
            @Override
            public CompletableSource apply(final OfflineCheck offlineCheck) throws Exception {
                // The check time is sent as epoch milliseconds.
                return cardsDataService.registerOfflineCheck(offlineCheck.getCheckedCardNumber(), offlineCheck.getCheckTime().getTimeInMillis())
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(new Consumer<RegisterOfflineCheckResponse>() {
                            @Override
                            public void accept(RegisterOfflineCheckResponse registerOfflineCheckResponse) throws Exception {
                                // Runs only on success, so a failed upload leaves its check stored
                                // for a later run.
                                offlineCardsDataService.unregisterOfflineCheck(offlineCheck);
                            }
                        })
                        .doOnError(new Consumer<Throwable>() {
                            // The empty handler does not swallow the error: it still ends the
                            // Completable, and the remaining checks are not sent in this run.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
                        .ignoreElement();
            }
        });
    }
}
