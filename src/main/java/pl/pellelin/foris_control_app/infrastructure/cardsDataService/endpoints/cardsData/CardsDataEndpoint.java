/*
 * Declares the HTTP calls made to the cards data service as a Retrofit interface, whose generated
 * proxy turns each method into a request against the Retrofit instance's base URL. Every call
 * takes the Authorization header value as its first argument, so the caller must supply the
 * credential on each request; the interface itself keeps no state. Path parameters fill the braces
 * in the relative URL, the GET calls carry all their input in the path, and the two POST calls
 * send a request-body object. Each method returns an RxJava Single that emits one parsed response
 * or an error.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData;

import io.reactivex.Single;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CardsDataEndpoint {

    /**
     * Used as a reachability probe; ConnectedResponse reduces the reply to a single boolean.
     */
    @GET("Connected")
    Single<ConnectedResponse> connected(@Header("Authorization") final String Authorization);

    /**
     * The Long is written into the path through its decimal toString, so 1500000000000 gives
     * CardList/1500000000000. A null value makes Retrofit throw IllegalArgumentException when the
     * request is built.
     */
    @GET("CardList/{lastCardCheckDate}")
    Single<CardListResponse> cardList(
            @Header("Authorization") final String Authorization,
            @Path("lastCardCheckDate") final Long lastCardCheckDate);

    @GET("CardInfo/{cardNo}")
    Single<CardInfoResponse> cardInfo(
            @Header("Authorization") final String Authorization,
            @Path("cardNo") final Long cardNo);

    @GET("CardInfoForOfflineCheck/{cardNo}")
    Single<CardInfoForOfflineCheckResponse> cardInfoForOfflineCheck(
            @Header("Authorization") final String Authorization,
            @Path("cardNo") final Long cardNo);

    @GET("Reductions/{cardNo}")
    Single<ReductionsResponse> reductions(
            @Header("Authorization") final String Authorization,
            @Path("cardNo") final Long cardNo);

    /**
     * The version string is placed in the path percent-encoded, so spaces and similar characters
     * are escaped before sending.
     */
    @GET("WhatToCheck/{appVersion}")
    Single<WhatToCheckResponse> whatToCheck(
            @Header("Authorization") final String Authorization,
            @Path("appVersion") final String appVersion);

    /**
     * Although it records a use, this is a GET; the card number fills the first variable segment
     * and the reduction id fills the second.
     */
    @GET("RegisterUseReduction/{cardNumber}/{reductionId}")
    Single<UseReductionResponse> registerUseReduction(
            @Header("Authorization") final String Authorization,
            @Path("cardNumber") final Long cardNumber,
            @Path("reductionId") final Integer reductionId);

    /**
     * The Java parameter is named time but binds to the registerTime segment.
     */
    @GET("RegisterOfflineCheck/{cardNo}/{registerTime}")
    Single<RegisterOfflineCheckResponse> registerOfflineCheck(
            @Header("Authorization") final String Authorization,
            @Path("cardNo") final Long cardNo,
            @Path("registerTime") final Long time);

    @GET("Documents/{cardNo}")
    Single<DocumentsResponse> documents(
            @Header("Authorization") final String Authorization,
            @Path("cardNo") final Long cardNo);

    /**
     * Only the card number varies; the second segment is always the literal -1.
     */
    @GET("Photo/{cardNo}/-1")
    Single<PhotoResponse> photo(
            @Header("Authorization") final String Authorization,
            @Path("cardNo") final Long cardNo);

    /**
     * The body object is serialized by the configured converter; see RegisterRequestBody for the
     * fields it carries.
     */
    @POST("Register")
    Single<RegisterResponse> register(
            @Header("Authorization") final String Authorization,
            @Body RegisterRequestBody requestBody);

    @POST("GetPin")
    Single<GetPinResponse> getPin(
            @Header("Authorization") final String Authorization,
            @Body GetPinRequestBody requestBody);
}
