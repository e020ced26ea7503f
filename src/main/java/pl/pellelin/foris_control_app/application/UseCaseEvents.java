package pl.pellelin.foris_control_app.application;

import pl.pellelin.foris_control_app.application.usecases.FullOfflineCardData;
import pl.pellelin.foris_control_app.domain.model.Card;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.DocumentsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.WhatToCheckResponse;

/**
 * Callbacks through which use cases report outcomes. Most successes have a matching error
 * callback, such as onSignedIn and onSignedInError, or onRegister and onRegisterError.
 */
public interface UseCaseEvents {
    void onStart();
    void onSignedIn(WhatToCheckResponse whatToCheck, String login);
    void onSignedInError();
    void onCardInfo(CardInfoResponse cardInfo, Long id);
    void onPhoto(PhotoResponse photo);
    void onDocuments(DocumentsResponse documents);
    void onReductions(ReductionsResponse reductions);
    void onRegister(String cardNumber);
    void onRegisterError(String cardNumber);
    void onOfflineCardInfo(FullOfflineCardData cardData);
    void onPinReset(String newPin);
    void onLoggedOut();
    void onPinResetError(String errMsg);
    void onNoOfflineCardInfoAvailable();
    /**
     * Receives a Throwable despite the parameter name, unlike onPinResetError and onGetUrlError,
     * which receive a String.
     */
    void onOfflineCardInfoError(Throwable errMsg);
    void onCardInfoError();
    void onUserIsNotActive();
    void onCardInfoInvalid(Long id);
    void onReductionUseRegistered(Long reductionId, Integer requestQty);
    void onReductionUseNotRegistered();
    /**
     * The only member that returns a value: implementers supply the card rather than being
     * notified of it.
     */
    Card lastCheckedCard();
    void onHttpError(int code);
    void onGetUrlError(String errMsg);
    void lastCardCheckedAgain(ReductionsResponse reductions);
}
