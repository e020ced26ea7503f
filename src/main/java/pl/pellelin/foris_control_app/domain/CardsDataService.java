/*
 * Declares the remote calls used for card checks. Every method except setOneToOneCredentials
 * returns an RxJava Single that emits one response or an error, so callers subscribe instead of
 * blocking. The card lookups are keyed by card number, while register, whatToCheck and getPin take
 * company, device, version or user details. The responses of cardInfoForOfflineCheck, photo and
 * reductions are the same types that OfflineCardsDataService takes when it stores data for offline
 * use.
 */
package pl.pellelin.foris_control_app.domain;

import io.reactivex.Single;

import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoForOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardListResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.DocumentsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.GetPinResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.RegisterOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.RegisterResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.UseReductionResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.WhatToCheckResponse;

public interface CardsDataService {

    /**
     * The only method here that returns neither a Single nor a value.
     */
    void setOneToOneCredentials(String credentials);

    Single<GetPinResponse> getPin(final String serialNumber, final String email);

    Single<CardListResponse> cardList(final Long lastCardCheckDate);

    Single<DocumentsResponse> documents(final Long cardNumber);

    Single<CardInfoResponse> cardInfo(final Long cardNumber);

    Single<CardInfoForOfflineCheckResponse> cardInfoForOfflineCheck(final Long cardNumber);

    Single<PhotoResponse> photo(final Long cardNumber);

    Single<ReductionsResponse> reductions(final Long cardNumber);

    Single<RegisterResponse> register(
            final String companyCode,
            final String email,
            final String deviceId,
            final String applicationVersion
    );

    Single<WhatToCheckResponse> whatToCheck(final String applicationVersion);

    /**
     * Unlike the other card calls, this one takes a time as well as the card number, both as Long.
     */
    Single<RegisterOfflineCheckResponse> registerOfflineCheck(final Long cardNo, final Long checkDateTime);

    Single<Boolean> connected();

    /**
     * The reduction is named by its id, as held in Reduction.reductionId.
     */
    Single<UseReductionResponse> registerUseReduction(final Long cardNumber, final Integer reductionId);
}
