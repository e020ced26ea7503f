/*
 * Adapts the CardsDataEndpoint Retrofit interface to the domain CardsDataService. Each method
 * forwards its arguments, together with the stored credentials string, to the endpoint method of
 * the same name and returns that Single. getPin and register wrap their arguments in request
 * bodies, and connected unwraps its response into a Boolean. One instance serves one company's
 * endpoint. The credentials string is read when each request method is called, so it should be set
 * before requests are built.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService;

import io.reactivex.Single;

import pl.pellelin.foris_control_app.domain.CardsDataService;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.CardsDataEndpoint;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.requests.GetPinRequestBody;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.requests.RegisterRequestBody;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoForOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardListResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ConnectedResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.DocumentsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.GetPinResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.RegisterOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.RegisterResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.UseReductionResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.WhatToCheckResponse;

/**
 * One company's cards data service. Every request carries the credentials last given to
 * setOneToOneCredentials; until then none are sent.
 */
public class CardsDataServiceImplementation implements CardsDataService {

    private final CardsDataEndpoint endpoint;
    /**
     * Read when each request method builds its call, so changing it later does not alter Singles
     * that were already created.
     */
    private String credentials;

    public CardsDataServiceImplementation(CardsDataEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public void setOneToOneCredentials(String credentials) {
        this.credentials = credentials;
    }

    @Override
    public Single<GetPinResponse> getPin(final String serialNumber, final String email) {
        // The serial number and e-mail travel in a request body that the Gson converter
        // serialises, not as separate parameters.
        return endpoint.getPin(credentials, new GetPinRequestBody(serialNumber, email));
    }

    @Override
    public Single<CardListResponse> cardList(final Long lastCardCheckDate) {
        // lastCardCheckDate is passed to the endpoint unchanged, including when it is null.
        return endpoint.cardList(credentials, lastCardCheckDate);
    }

    @Override
    public Single<DocumentsResponse> documents(final Long cardNumber) {
        return endpoint.documents(credentials, cardNumber);
    }

    @Override
    public Single<CardInfoResponse> cardInfo(final Long cardNumber) {
        return endpoint.cardInfo(credentials, cardNumber);
    }

    @Override
    public Single<CardInfoForOfflineCheckResponse> cardInfoForOfflineCheck(final Long cardNumber) {
        return endpoint.cardInfoForOfflineCheck(credentials, cardNumber);
    }

    @Override
    public Single<PhotoResponse> photo(final Long cardNumber) {
        return endpoint.photo(credentials, cardNumber);
    }

    @Override
    public Single<ReductionsResponse> reductions(final Long cardNumber) {
        return endpoint.reductions(credentials, cardNumber);
    }

    /**
     * UseCases passes the company code, the e-mail, the device id and the application version, in
     * that order.
     */
    @Override
    public Single<RegisterResponse> register(final String companyCode,
                                             final String email,
                                             final String deviceId,
                                             final String applicationVersion) {
        // RegisterRequestBody takes the device id first and the company code third, so the
        // arguments are reordered here. Swapping two String arguments would still compile, so keep
        // this order matched to the body's constructor.
        return endpoint.register(credentials, new RegisterRequestBody(deviceId, email, companyCode, applicationVersion));
    }

    @Override
    public Single<WhatToCheckResponse> whatToCheck(final String applicationVersion) {
        return endpoint.whatToCheck(credentials, applicationVersion);
    }

    @Override
    public Single<RegisterOfflineCheckResponse> registerOfflineCheck(final Long cardNo, final Long checkDateTime) {
        // Sends one offline check. The card number and the check time are passed to the endpoint
        // as the Longs the caller gives.
        return endpoint.registerOfflineCheck(credentials, cardNo, checkDateTime);
    }

    @Override
    public Single<Boolean> connected() {
        // Only the response's isConnected flag reaches the caller. A failed request makes the
        // Single fail rather than yield false.
        return endpoint.connected(credentials).map(ConnectedResponse::isConnected);
    }

    @Override
    public Single<UseReductionResponse> registerUseReduction(final Long cardNumber, final Integer reductionId) {
        // The card number is a Long and reductionId is an Integer, and both go to the endpoint
        // unchanged.
        return endpoint.registerUseReduction(credentials, cardNumber, reductionId);
    }
}
