/*
 * Coordinates the app's card-control flows on RxJava: device registration, PIN reset, sign-in,
 * online or offline card lookups, reduction use, and background download of card data for offline
 * checks. Most public methods build a chain that does network or database work off the main
 * thread, switches to the Android main thread, and reports the outcome through the lazily injected
 * UseCaseEvents listener. registerDevice and signIn keep the CardsDataService obtained for a
 * company code in a shared field, which the lookup, reduction and synchronization methods use
 * afterwards. A successful sign-in starts an offline data synchronization plus a periodic
 * heartbeat. The heartbeat starts further synchronizations only while two flags show none running
 * and downloads are enabled in the preferences.
 */
package pl.pellelin.foris_control_app.application;

import android.content.Context;
import android.util.Log;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Credentials;

import pl.pellelin.foris_control_app.BuildConfig;
import pl.pellelin.foris_control_app.application.di.ApplicationLifeTimeScope;
import pl.pellelin.foris_control_app.application.interactors.ClearOfflineData;
import pl.pellelin.foris_control_app.application.interactors.ForgetSignInParameters;
import pl.pellelin.foris_control_app.application.interactors.GetNewCardsToDownload;
import pl.pellelin.foris_control_app.application.interactors.PersistApplicationPreferences;
import pl.pellelin.foris_control_app.application.interactors.SaveSignInParameters;
import pl.pellelin.foris_control_app.application.interactors.SynchronizeCardChecks;
import pl.pellelin.foris_control_app.application.usecases.FullOfflineCardData;
import pl.pellelin.foris_control_app.application.usecases.prepare_application.PrepareApplicationUseCase;
import pl.pellelin.foris_control_app.application.usecases.register_device.MesseageToPinConverter;
import pl.pellelin.foris_control_app.domain.CardsDataService;
import pl.pellelin.foris_control_app.domain.CardsDataServiceProvider;
import pl.pellelin.foris_control_app.domain.DataStorageService;
import pl.pellelin.foris_control_app.domain.DeviceIdService;
import pl.pellelin.foris_control_app.domain.OfflineCardsDataService;
import pl.pellelin.foris_control_app.domain.model.Card;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoForOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.DocumentsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.GetPinResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.RegisterResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.UseReductionResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.WhatToCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.loggers.crashes.CrashesLogger;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.Logger;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardToDownload;
import pl.pellelin.foris_control_app.infrastructure.utils.Ratio;

@ApplicationLifeTimeScope
public class UseCases {

    /**
     * signIn compares the stored company code and email against these constants, ignoring case,
     * and uses TEST_USERNAME instead of the unique system id for that one account.
     */
    public static final String TEST_COMPANY_CODE = "INFOTEST";
    public static final String TEST_COMPANY_EMAIL = "googletest@example.com";
    public static final String TEST_USERNAME = "google";

    /**
     * Set by method injection rather than the constructor, so it is null until
     * registerAppCallbacksListener has run; every event is delivered through callbacks.get() at
     * the moment it happens.
     */
    private Lazy<UseCaseEvents> callbacks;
    private final Settings settings;
    private final CardsDataServiceProvider cardsDataServiceProvider;
    /**
     * Only registerDevice and signIn assign this here; getCardInfo, getInformationToCheck,
     * useReduction, the heartbeat and the synchronization all dereference it, so one of those two
     * must have succeeded before they are called.
     */
    public CardsDataService cardsDataService;
    private final DataStorageService dataStorage;
    private final OfflineCardsDataService offlineCardsDataService;
    /**
     * Not final because changeApplicationSettings replaces the whole object; the heartbeat and the
     * download cancellable read downloadOn() from whichever object is current at that moment.
     */
    private ApplicationPreferences applicationPreferences;
    private final DeviceIdService deviceId;
    private final Logger logger;
    private final CrashesLogger crashes;

    /**
     * Disposable of the latest card download run started by startOfflineDataSynchronization; each
     * new run overwrites it, and downloadCardInfo's cancellable disposes it when downloads are
     * switched off.
     */
    private Disposable synchronizationTask;
    /**
     * The running heartbeat; a new sign-in replaces it and logout stops it.
     */
    private Disposable hearthBeatTask;
    /**
     * Each flag is true while its half of a synchronization runs (card downloads, card checks) and
     * is cleared when that half completes or fails; the heartbeat starts a new synchronization
     * only when both are false.
     */
    private boolean cardsSynchronization;
    private boolean offlineChecksSynchronization;

    @Inject
    public UseCases(final Settings settings,
                    CardsDataServiceProvider cardsDataServiceProvider,
                    final DataStorageService dataStorage,
                    OfflineCardsDataService offlineCardsDataService,
                    final ApplicationPreferences applicationPreferences,
                    DeviceIdService deviceId,
                    Logger logger,
                    CrashesLogger crashes
    ) {
        this.settings = settings;
        this.cardsDataServiceProvider = cardsDataServiceProvider;
        this.dataStorage = dataStorage;
        this.offlineCardsDataService = offlineCardsDataService;
        this.applicationPreferences = applicationPreferences;
        this.deviceId = deviceId;
        this.logger = logger;
        this.crashes = crashes;

        // No synchronization is running at construction, so the first heartbeat tick after sign-in
        // is free to start one.
        cardsSynchronization = false;
        offlineChecksSynchronization = false;
    }

    /**
     * Lazy means the listener is not created here; the first callbacks.get() creates it, and that
     * only happens when an event is reported.
     */
    @Inject
    public void registerAppCallbacksListener(Lazy<UseCaseEvents> callbacksListener) {
        callbacks = callbacksListener;
    }

    /**
     * Passes the cardsDataService field as it stands at call time; state handling runs on the main
     * thread, and the UNKNOWN, TRY_AUTO_SIGN_IN and SIGNED_OUT states are acted on while every
     * other state is ignored.
     */
    public void prepareApplication() {
        new PrepareApplicationUseCase(dataStorage, cardsDataService, settings, applicationPreferences, deviceId)
                .use()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<State>() {
                    @Override
                    public void accept(State state) throws Exception {
                        // TRY_AUTO_SIGN_IN reuses the PIN kept in settings, so an automatic
                        // sign-in goes through the same signIn path and callbacks as a manual one.
                        switch (state) {
                            case UNKNOWN:
                                callbacks.get().onStart();
                                break;
                            case TRY_AUTO_SIGN_IN:
                                signIn(settings.pin());
                                break;
                            case SIGNED_OUT:
                                callbacks.get().onLoggedOut();
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        crashes.log("Prepare application failed.", throwable, UseCases.this.getClass());
                        logger.error("prepare application failed", throwable);
                    }
                });
    }

    /**
     * Resolves the service for the company code, asks it to register this device, and turns the
     * response into either a PIN or an error message for the UI.
     */
    public void registerDevice(final String companyCode, final String email) {
        cardsDataServiceProvider
                .getCardsDataService(companyCode)
                .doOnSuccess(new Consumer<CardsDataService>() {
                    @Override
                    public void accept(CardsDataService cardsDataService) throws Exception {
                        // Stored before the main-thread switch, so the field already holds the new
                        // service when the registration request is built.
                        UseCases.this.cardsDataService = cardsDataService;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs on the main thread because it follows observeOn; the empty string
                        // passed to onGetUrlError is the only detail given for this failure.
                        crashes.log("Unable to get cards service provider.", throwable, UseCases.this.getClass());
                        callbacks.get().onGetUrlError("");
                    }
                })
                // The URL error is shown above; it does not go on to the registration error below.
                .onErrorResumeNext(Single.<CardsDataService>never())
                .flatMap(new Function<CardsDataService, SingleSource<RegisterResponse>>() {
                    @Override
                    public Single<RegisterResponse> apply(CardsDataService cardsDataService) throws Exception {
                        // Applied on the main thread, after observeOn; it sends the company code,
                        // the email, the unique system id and the app version.
                        return cardsDataService.register(companyCode, email, settings.uniqueSystemId(), settings.applicationVersion());
                    }
                })
                .doOnSuccess(new Consumer<RegisterResponse>() {
                    @Override
                    public void accept(RegisterResponse registerResponse) throws Exception {
                        // Written for every response that arrives, whether or not the converter
                        // below then reports success, so a later signIn reads these values back.
                        dataStorage.writeCompanyCode(companyCode);
                        dataStorage.writeEmail(email);
                    }
                })
                .subscribe(new Consumer<RegisterResponse>() {
                    @Override
                    public void accept(RegisterResponse response) throws Exception {
                        // Registration success is decided from the response's status and message
                        // through the converter, not from the HTTP outcome; a transport failure
                        // goes to the error consumer with an empty message instead.
                        MesseageToPinConverter messeageToPinConverter = new MesseageToPinConverter(response.status(), response.message());
                        messeageToPinConverter.convert();

                        if (messeageToPinConverter.success()) {
                            callbacks.get().onRegister(messeageToPinConverter.getPIN());
                        } else {
                            callbacks.get().onRegisterError(messeageToPinConverter.getErrorMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        crashes.log("Device registration failed.", throwable, UseCases.this.getClass());
                        callbacks.get().onRegisterError("");
                    }
                });
    }

    /**
     * The PIN becomes the Basic-auth password for the stored company's service; success depends on
     * connected() returning true and whatToCheck then succeeding.
     */
    public void signIn(final String pin) {
        // Stored in settings before any request, so it stays set even when the sign-in below
        // fails.
        settings.pin(pin);
        // Both values come from storage written by registerDevice; signIn does not take them as
        // arguments.
        final String companyCode = dataStorage.readCompanyCode();
        final String email = dataStorage.readEmail();
        cardsDataServiceProvider
                .getCardsDataService(companyCode)
                .subscribeOn(Schedulers.io())
                .flatMap(cardsDataService -> {
                    // Replaces the shared service field; the heartbeat and synchronization started
                    // below use this new instance.
                    this.cardsDataService = cardsDataService;
                    String username;

                    // The test account signs in with a fixed username instead of the device id
                    if (companyCode.equalsIgnoreCase(TEST_COMPANY_CODE) && email.equalsIgnoreCase(TEST_COMPANY_EMAIL))
                        username = TEST_USERNAME;
                    else
                        username = settings.uniqueSystemId();

                    // Username is TEST_USERNAME for the test account, otherwise the unique system
                    // id; the PIN is the password for every following request on this service.
                    cardsDataService.setOneToOneCredentials(Credentials.basic(username, pin));
                    return cardsDataService.connected();
                })
                .flatMap(new Function<Boolean, SingleSource<WhatToCheckResponse>>() {
                    @Override
                    public Single<WhatToCheckResponse> apply(Boolean signedIn) throws Exception {
                        // These steps run on the thread that delivered connected(), before the
                        // main-thread switch, so synchronization and heartbeat start even if
                        // whatToCheck later fails.
                        if (signedIn) {
                            startOfflineDataSynchronization();
                            hearthBeat();
                            dataStorage.writeFirstLogin(true);
                            return cardsDataService.whatToCheck(settings.applicationVersion());
                        } else {
                            // A false connected() result becomes an error, so it reaches the same
                            // error consumer and onSignedInError as a network failure.
                            return Single.error(new Exception());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WhatToCheckResponse>() {
                    @Override
                    public void accept(WhatToCheckResponse whatToCheckResponse) throws Exception {
                        // Sign-in parameters are saved only after whatToCheck has succeeded, on
                        // the main thread, just before the UI is told.
                        new SaveSignInParameters(settings, applicationPreferences, dataStorage).run(pin, companyCode, email);
                        callbacks.get().onSignedIn(whatToCheckResponse, pin);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.error("can not sign in", throwable);
                        crashes.log("Sign in failed.", throwable, UseCases.this.getClass());
                        callbacks.get().onSignedInError();
                    }
                });
    }

    /**
     * Chooses between three paths: the same card as the last check only refreshes reductions;
     * otherwise a connected() probe decides between the online card info and the offline database.
     */
    public void getCardInfo(final Long cardNumber) {
        final Card card = callbacks.get().lastCheckedCard();
        // Only assembled here; no request is made until the connected branch subscribes to it.
        final Completable getOnlineData = cardsDataService
                .cardInfo(cardNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<CardInfoResponse>() {
                    @Override
                    public void accept(CardInfoResponse cardInfoResponse) throws Exception {
                        // A response without a card number is reported as an invalid card rather
                        // than as an error.
                        if (cardInfoResponse.cardNumber() == null) {
                            callbacks.get().onCardInfoInvalid(cardNumber);
                        } else {
                            callbacks.get().onCardInfo(cardInfoResponse, cardNumber);
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        crashes.log("Getting online card data failed.", throwable, UseCases.this.getClass());
                        callbacks.get().onCardInfoError();
                    }
                })
                .ignoreElement();

        // Long.equals compares values, so a re-scan of card 123 after card 123 takes this branch
        // and skips the full card info request.
        if (card != null && card.number.equals(cardNumber)) {
            // No subscribeOn here, so the request runs on whatever thread the service itself uses.
            cardsDataService.reductions(cardNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ReductionsResponse>() {
                        @Override
                        public void accept(ReductionsResponse reductionsResponse) throws Exception {
                            callbacks.get().lastCardCheckedAgain(reductionsResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.d("UseCases", "Error: " + throwable.getMessage());
                            // Only errors whose message contains "HTTP 403" are reported as an
                            // inactive user. Other errors, those without a message too, are only
                            // logged.
                            if (throwable.getMessage() != null && throwable.getMessage().contains("HTTP 403")) {
                                callbacks.get().onUserIsNotActive();
                            }
                        }
                    });
        } else {
            cardsDataService
                    .connected()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Boolean>>() {
                        @Override
                        public SingleSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                            // For an HTTP 403 the null item is rejected by RxJava 2, so that case
                            // ends in the error consumer below, which reports an inactive user;
                            // any other probe error becomes false and leads to offline data.
                            if (throwable.getMessage() != null && throwable.getMessage().contains("HTTP 403")) {
                                return Single.just(null);
                            }

                            return Single.just(false);
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean connected) throws Exception {
                            // Boolean unboxing: true loads online data, false reads the offline
                            // database for this card number.
                            if (connected) {
                                // Its error is reported by its own doOnError and ends here.
                                getOnlineData.onErrorComplete().subscribe();
                            } else {
                                getOfflineCardData(cardNumber);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Reached for a 403 during the probe (see above) or for a failure
                            // inside the onNext handler.
                            callbacks.get().onUserIsNotActive();
                            crashes.log("Can not connect. Offline data will be loaded.", throwable, UseCases.this.getClass());
                        }
                    });
        }
    }

    /**
     * The offline card info is a Maybe: a found card is combined with its stored photo and
     * reductions, an absent card completes empty, and a read failure errors.
     */
    private void getOfflineCardData(final Long cardNumber) {
        offlineCardsDataService
                .cardInfo(cardNumber)
                .concatMap(new Function<CardInfo, MaybeSource<FullOfflineCardData>>() {
                    @Override
                    public Maybe<FullOfflineCardData> apply(CardInfo cardInfo) throws Exception {
                        // Photo and reductions are read synchronously inside the mapping function,
                        // on the io thread set below.
                        FullOfflineCardData fullOfflineCardData = new FullOfflineCardData();
                        fullOfflineCardData.cardInfo = cardInfo;
                        fullOfflineCardData.photo = offlineCardsDataService.photo(cardInfo.getCardNumber());
                        fullOfflineCardData.reductions = offlineCardsDataService.reductions(cardInfo.getCardNumber());
                        return Maybe.just(fullOfflineCardData);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaybeObserver<FullOfflineCardData>() {
                    // The disposable is not kept, so this lookup cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(final FullOfflineCardData cardInfo) {
                        // The offline check is recorded on the io thread first; the UI gets the
                        // card data only after that write has returned.
                        Completable
                                .create(new CompletableOnSubscribe() {
                                    @Override
                                    public void subscribe(CompletableEmitter emitter) throws Exception {
                                        offlineCardsDataService.registerOfflineCheck(cardInfo.cardInfo.getCardNumber());
                                        emitter.onComplete();
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        callbacks.get().onOfflineCardInfo(cardInfo);
                                    }
                                });

                    }

                    @Override
                    public void onError(Throwable e) {
                        crashes.log("Unable to get offline card data.", e, UseCases.this.getClass());
                        callbacks.get().onOfflineCardInfoError(e);
                    }

                    @Override
                    public void onComplete() {
                        // An empty Maybe means the card is not in the offline database, which is
                        // reported separately from an error.
                        callbacks.get().onNoOfflineCardInfoAvailable();
                    }
                });

    }

    /**
     * Fetches only the parts that whatToCheck asks for, in parallel, and delivers them together
     * once all have finished.
     */
    public void getInformationToCheck(final Long cardNumber, final WhatToCheckResponse whatToCheck) {
        // One-element arrays act as mutable holders that the inner classes can write to, since
        // captured locals must be effectively final.
        final PhotoResponse[] photo = new PhotoResponse[1];
        final ReductionsResponse[] reductions = new ReductionsResponse[1];
        final DocumentsResponse[] documents = new DocumentsResponse[1];

        List<Completable> fetchDataFromBackendOperations = new ArrayList<>();

        // Each requested part adds one Completable; an unrequested part is never fetched and its
        // holder stays null.
        if (whatToCheck.checkPhoto()) {
            Completable photoOperation = cardsDataService.photo(cardNumber).doOnSuccess(new Consumer<PhotoResponse>() {
                @Override
                public void accept(PhotoResponse photoResponse) throws Exception {
                    photo[0] = photoResponse;
                }
            }).ignoreElement();

            fetchDataFromBackendOperations.add(photoOperation);
        }

        if (whatToCheck.checkDocuments()) {
            Completable documentsOperation = cardsDataService.documents(cardNumber).doOnSuccess(new Consumer<DocumentsResponse>() {
                @Override
                public void accept(DocumentsResponse documentsResponse) throws Exception {
                    documents[0] = documentsResponse;
                }
            }).ignoreElement();

            fetchDataFromBackendOperations.add(documentsOperation);
        }

        if (whatToCheck.checkReductions()) {
            Completable reductionsOperation = cardsDataService
                    .reductions(cardNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(new Consumer<ReductionsResponse>() {
                        @Override
                        public void accept(ReductionsResponse reductionsResponse) throws Exception {
                            reductions[0] = reductionsResponse;
                        }
                    })
                    .ignoreElement();

            fetchDataFromBackendOperations.add(reductionsOperation);
        }

        // merge subscribes to every operation at once and completes only after all do; with no
        // parts requested the list is empty and completion is immediate, so no callback fires.
        Completable
                .merge(fetchDataFromBackendOperations)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Callbacks go out in the fixed order photo, reductions, documents, each
                        // guarded by the same flag that decided its fetch, so no null holder is
                        // delivered.
                        if (whatToCheck.checkPhoto()) {
                            callbacks.get().onPhoto(photo[0]);
                        }
                        if (whatToCheck.checkReductions()) {
                            callbacks.get().onReductions(reductions[0]);
                        }
                        if (whatToCheck.checkDocuments()) {
                            callbacks.get().onDocuments(documents[0]);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any single failed part ends the merge, and only the crash log records
                        // it; none of the part callbacks is called.
                        crashes.log("Getting card details failed.", throwable, UseCases.this.getClass());
                    }
                });
    }

    /**
     * The new object is both kept in memory, where the heartbeat reads it, and written to storage
     * through PersistApplicationPreferences.
     */
    public void changeApplicationSettings(ApplicationPreferences applicationPreferences) {
        this.applicationPreferences = applicationPreferences;
        new PersistApplicationPreferences(dataStorage).run(applicationPreferences);
    }

    /**
     * Uses a service resolved for the given company code only for this request; the shared
     * cardsDataService field is left unchanged.
     */
    public void resetPin(String companyCode, final String email) {
        cardsDataServiceProvider.getCardsDataService(companyCode)
                .flatMap(new Function<CardsDataService, SingleSource<GetPinResponse>>() {
                    @Override
                    public Single<GetPinResponse> apply(CardsDataService cardsDataService) throws Exception {
                        // The request identifies the device with deviceId.getUniqueDeviceId(),
                        // while registration sends settings.uniqueSystemId().
                        return cardsDataService.getPin(deviceId.getUniqueDeviceId(), email);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetPinResponse>() {
                    @Override
                    public void accept(GetPinResponse getPinResponse) throws Exception {
                        MesseageToPinConverter messeageToPinConverter = new MesseageToPinConverter(getPinResponse.status(), getPinResponse.message());
                        messeageToPinConverter.convert();

                        if (messeageToPinConverter.success()) {
                            callbacks.get().onPinReset(messeageToPinConverter.getPIN());
                        } else {
                            callbacks.get().onPinResetError(messeageToPinConverter.getErrorMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callbacks.get().onPinResetError("");
                    }
                });
    }

    /**
     * Copies the four stored flags into the existing preferences object in place, so holders of
     * that object see the stored values.
     */
    public void loadApplicationPreferences() {
        applicationPreferences.autoSignIn(dataStorage.readAutoSignIn());
        applicationPreferences.showQrScanner(dataStorage.readShowQrScanner());
        applicationPreferences.beepOn(dataStorage.readBeepOn());
        applicationPreferences.downloadOn(dataStorage.readDownloadOn());
    }

    public void logout() {
        // The stored sign-in parameters are cleared and the heartbeat stopped before the UI is told
        // about the logout.
        new ForgetSignInParameters(settings, dataStorage).run();
        // Null until the first successful sign-in, since only hearthBeat assigns it.
        if (hearthBeatTask != null) {
            hearthBeatTask.dispose();
        }
        callbacks.get().onLoggedOut();
    }

    /**
     * The UI hears onReductionUseRegistered only when the response's registered() is true; a false
     * flag and a failed request both give onReductionUseNotRegistered.
     */
    public void useReduction(final Long cardNumber, final Integer reductionId) {
        cardsDataService.registerUseReduction(cardNumber, reductionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UseReductionResponse>() {
                    @Override
                    public void accept(UseReductionResponse response) throws Exception {
                        if (response.registered()) {
                            callbacks.get().onReductionUseRegistered(cardNumber, reductionId);
                        } else {
                            callbacks.get().onReductionUseNotRegistered();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request is reported as a use that was not registered.
                        crashes.log("Reduction use registration failed.", throwable, UseCases.this.getClass());
                        callbacks.get().onReductionUseNotRegistered();
                    }
                });
    }

    /**
     * The first check runs one synchronization interval (an hour) after sign-in, then hourly.
     * Checks never overlap because each waits for the previous one.
     */
    private void hearthBeat() {
        // Disposing the previous heartbeat keeps a single one running after repeated sign-ins.
        if (hearthBeatTask != null) {
            hearthBeatTask.dispose();
        }
        hearthBeatTask = Flowable
                .interval(BuildConfig.DATA_SYNCHRONIZATION_INTERVAL_IN_SEC, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .concatMapSingle(new Function<Long, SingleSource<Boolean>>() {
                    @Override
                    public Single<Boolean> apply(Long aLong) throws Exception {
                        // A check taking over 20 seconds fails; retry() resubscribes to the whole
                        // stream, so the interval restarts and the next check comes one full
                        // interval later.
                        return cardsDataService.connected().timeout(20, TimeUnit.SECONDS);
                    }
                })
                .retry()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean connected) throws Exception {
                        // All four conditions must hold: neither half of the last synchronization
                        // still running, the server reachable, and downloads enabled in the
                        // current preferences.
                        if (!cardsSynchronization && !offlineChecksSynchronization && connected && applicationPreferences.downloadOn()) {
                            startOfflineDataSynchronization();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (synchronizationTask.isDisposed()) {
                            synchronizationTask.dispose();
                        }
                    }
                });
    }

    /**
     * Starts two independent streams on the io scheduler: the card-check synchronization from
     * SynchronizeCardChecks and the download of cards listed by GetNewCardsToDownload.
     */
    private void startOfflineDataSynchronization() {
        // Both flags are raised before either stream starts, so a heartbeat tick during startup
        // cannot start a second synchronization.
        cardsSynchronization = true;
        offlineChecksSynchronization = true;

        GetNewCardsToDownload getNewCardsToDownload = new GetNewCardsToDownload(offlineCardsDataService, cardsDataService, dataStorage);

        // Its disposable is not kept; only the download stream below can be stopped through
        // synchronizationTask.
        new SynchronizeCardChecks(offlineCardsDataService, cardsDataService)
                .run()
                .subscribeOn(Schedulers.io())
                .doOnEvent(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // doOnEvent runs on both completion and error, so the flag is cleared
                        // either way.
                        offlineChecksSynchronization = false;
                    }
                })
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        crashes.log("Card checks synchronization failed .", throwable, UseCases.this.getClass());
                    }
                });

        // concatMapCompletable downloads the listed cards one at a time; a failure for any card
        // ends the run, leaving the rest for a later run. The 10-second delay only postpones the
        // completion signal reaching the empty subscriber.
        synchronizationTask = getNewCardsToDownload
                .get()
                .subscribeOn(Schedulers.io())
                .concatMapCompletable(new Function<CardToDownload, Completable>() {
                    @Override
                    public Completable apply(final CardToDownload cardToDownload) throws Exception {
                        return downloadCardInfo(cardToDownload.getNumber());
                    }
                })
                .doOnEvent(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Cleared before the delay, so the heartbeat may start the next run during
                        // those 10 seconds.
                        cardsSynchronization = false;
                    }
                })
                .delay(10, TimeUnit.SECONDS)
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        crashes.log("New cards synchronization failed.", throwable, UseCases.this.getClass());
                    }
                });
    }

    /**
     * Each card costs three requests made one after another, blocking the subscribing io thread;
     * only after all three succeed is anything written to the offline store.
     */
    private Completable downloadCardInfo(final Long cardNumber) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // A failed blockingGet throws here; Completable.create turns that into an error
                // for this card, which ends the current download run.
                ReductionsResponse reductions = cardsDataService.reductions(cardNumber).blockingGet();
                PhotoResponse photo = cardsDataService.photo(cardNumber).blockingGet();
                CardInfoForOfflineCheckResponse cardInfo = cardsDataService.cardInfoForOfflineCheck(cardNumber).blockingGet();

                // The card is marked downloaded only after its photo, reductions and info are
                // stored.
                offlineCardsDataService.photo(cardNumber, photo);
                offlineCardsDataService.reductions(cardNumber, reductions);
                offlineCardsDataService.cardInfo(cardInfo, cardNumber);
                offlineCardsDataService.cardDownloaded(cardNumber);

                // RxJava disposes the emitter once onComplete below is delivered, so this
                // cancellable runs after each finished card.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        // If downloads have been switched off meanwhile, disposing
                        // synchronizationTask stops the remaining cards, and both flags are
                        // cleared so a later heartbeat can start again.
                        if (!applicationPreferences.downloadOn()) {
                            synchronizationTask.dispose();
                            cardsSynchronization = false;
                            offlineChecksSynchronization = false;
                        }
                    }
                });
                emitter.onComplete();
            }
        });
    }

    /**
     * Delegates to ClearOfflineData with the caller's Context and the data storage.
     */
    public void clearOfflineData(Context context) {
        new ClearOfflineData(context, dataStorage).run();
    }

    /**
     * Returns the offline store's download progress as reported by the offline data service.
     */
    public Ratio downloadStatus() {
        return offlineCardsDataService.downloadStatus();
    }
}
