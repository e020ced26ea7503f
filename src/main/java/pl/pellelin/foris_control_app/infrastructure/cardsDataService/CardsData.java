/*
 * Turns a company code into a ready CardsDataService in two steps. First, one Retrofit client,
 * built at construction against the configured provider URL, asks with basic credentials for the
 * company's URL. Second, that answer is mapped into a new Retrofit client for that URL plus the
 * configured suffix. Both clients get the same setup from retrofit(): Gson with a Calendar adapter
 * and an RxJava2 call adapter. getCardsDataService builds a new client and service on every call,
 * and nothing is cached between calls.
 */
package pl.pellelin.foris_control_app.infrastructure.cardsDataService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import javax.inject.Inject;

import okhttp3.Credentials;
import pl.pellelin.foris_control_app.domain.CardsDataService;
import pl.pellelin.foris_control_app.domain.CardsDataServiceProvider;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.CardsDataEndpoint;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.getUrlService.GetUrlEndpoint;
import pl.pellelin.foris_control_app.infrastructure.converters.CalendarJsonConverter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Asks the URL provider for a company's service URL and builds a CardsDataService for it. Every
 * request runs on the io scheduler, so callers need not choose one.
 */
public class CardsData implements CardsDataServiceProvider {

    private final CardsDataConfiguration configuration;
    private final GetUrlEndpoint getUrlEndpoint;

    @Inject
    public CardsData(CardsDataConfiguration configuration) {
        this.configuration = configuration;
        // The provider endpoint is built once here. A malformed provider URL makes Retrofit throw
        // from this constructor.
        this.getUrlEndpoint = retrofit(configuration.providerUrl()).create(GetUrlEndpoint.class);
    }

    @Override
    public Single<CardsDataService> getCardsDataService(final String companyCode) {
        // Credentials.basic encodes user:password into a Basic authorization value. The new base
        // URL is the returned URL with the suffix appended directly, with no slash inserted: for a
        // returned U ending in '/' and a suffix S ending in '/', the base is U followed by S. If
        // Retrofit rejects the joined URL, the exception thrown inside map makes the Single fail.
        return getUrlEndpoint
                .getUrl(Credentials.basic(configuration.providerUserName(), configuration.providerPassword()), companyCode)
                .map(response -> new CardsDataServiceImplementation(
                        retrofit(response.url() + configuration.cardsServiceSuffixUrl()).create(CardsDataEndpoint.class)));
    }

    private static Retrofit retrofit(final String baseUrl) {
        // Builds a new Gson for each client, with CalendarJsonConverter handling Calendar values
        // in both request and response bodies.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Calendar.class, new CalendarJsonConverter())
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
}
