/*
 * Declares the callbacks an implementer receives as outcomes arrive: sign-in, registration, online
 * and offline card data, PIN reset, logout and reduction use. Most outcomes pair a success method
 * with error methods, and every method but one only hands values over.
 */
package pl.pellelin.foris_control_app.application;

import pl.pellelin.foris_control_app.application.usecases.FullOfflineCardData;
import pl.pellelin.foris_control_app.domain.model.Card;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.DocumentsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.WhatToCheckResponse;

public interface UseCaseEvents {
    void onStart();
    void onSignedIn(WhatToCheckResponse whatToCheck, String pin);
    void onSignedInError();
    /**
     * The id arrives separately from the response, so an implementer that needs it later must keep
     * it itself.
     */
    void onCardInfo(CardInfoResponse cardInfo, Long id);
    void onPhoto(PhotoResponse photo);
    void onDocuments(DocumentsResponse documents);
    void onReductions(ReductionsResponse reductions);
    void onRegister(String pin);
    void onRegisterError(String message);
    void onOfflineCardInfo(FullOfflineCardData cardData);
    void onPinReset(String newPin);
    void onLoggedOut();
    void onPinResetError(String errMsg);
    void onNoOfflineCardInfoAvailable();
    void onOfflineCardInfoError(Throwable throwable);
    void onCardInfoError();
    void onUserIsNotActive();
    void onCardInfoInvalid(Long id);
    /**
     * Success carries the card number and reduction id, while its failure counterpart carries
     * nothing.
     */
    void onReductionUseRegistered(Long cardNumber, Integer reductionId);
    void onReductionUseNotRegistered();
    /**
     * The only method with a return value, so an implementer must hold the last checked card as
     * state and hand it back on request.
     */
    Card lastCheckedCard();
    void onHttpError(int code);
    void onGetUrlError(String errMsg);
    void lastCardCheckedAgain(ReductionsResponse reductions);
}
