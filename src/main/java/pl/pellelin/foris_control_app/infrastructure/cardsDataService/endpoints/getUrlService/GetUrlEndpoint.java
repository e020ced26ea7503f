/*
 * Declares a Retrofit GET whose relative path is the company code, sending the caller's
 * Authorization header and emitting one GetUrlResponse.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.getUrlService;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface GetUrlEndpoint {
    @GET("{company_code}")
    Single<GetUrlResponse> getUrl(
            @Header("Authorization") String basicAuth,
            @Path("company_code") String companyCode);
    }
