/*
 * Wires a screen of test buttons to the card data service, which it reaches through the inherited
 * useCases field. Every handler that sends a request, except the getPin one, first sets one-to-one
 * Basic credentials built from PIN on the service. It then subscribes with a consumer that prints
 * the result and hands failures to the shared alertError. The credentials live on the service
 * object rather than going with each call, so each click sets them again before its own request.
 * No subscribeOn or observeOn is applied here, so a result arrives on whatever thread the
 * service's observables use.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import io.reactivex.functions.Consumer;

import okhttp3.Credentials;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoForOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardListResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.DocumentsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.GetPinResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.RegisterOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.UseReductionResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.WhatToCheckResponse;

/**
 * One button per cards-data endpoint. Each handler sends a single request with fixed arguments and
 * passes the response's, or the error's, toString to alert. Nothing is written to the screen.
 */
public class ApiTestFragment extends BaseFragment {

    /**
     * Multi-line result view, looked up at the end of onCreateView after all listeners are
     * attached.
     */
    private EditText restText;

    private final String COMPANY_CODE = "";
    private final String EMAIL = "";
    private final String SYSTEM_ID = "";
    /**
     * Version string sent with the whatToCheck request, the only request here that carries the app
     * version.
     */
    private final String APP_VER = "2.13.0.0";
    /**
     * Password part of the Basic credentials that each credentialed handler sets before its
     * request.
     */
    private final String PIN = "PIN_PLACEHOLDER";
    /**
     * Card number passed to each request about a single card: card info, photo, documents,
     * reductions, reduction use and both offline-check calls.
     */
    private final Long CARD_NO = 8629970L;

    private final LocalDataBase db;

    /**
     * Error consumer of every request, so a failed one is printed instead of reaching RxJava's
     * global error handler.
     */
    private final Consumer<Throwable> alertError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            alert(throwable.toString());
        }
    };

    /**
     * useCases is stored by BaseFragment, and every handler below reaches cardsDataService through
     * it.
     */
    public ApiTestFragment(UseCases useCases, LocalDataBase db) {
        super(useCases);
        this.db = db;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because onCreateView returns the view and
        // the fragment manager attaches it.
        View view = inflater.inflate(R.layout.fragment_api_test, container, false);

        Button getUrlButton = view.findViewById(R.id.api_test_get_url_button);
        getUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Button getRegisterDataButton = view.findViewById(R.id.api_test_register_button);
        getRegisterDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Button getPinButton = view.findViewById(R.id.api_test_get_pin_button);
        getPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other requests, getPin is sent without a setOneToOneCredentials call
                // before it.
                useCases.cardsDataService.getPin("", "")
                        .subscribe(new Consumer<GetPinResponse>() {
                            @Override
                            public void accept(GetPinResponse getPinResponse) throws Exception {
                                alert(getPinResponse.toString());
                            }
                        }, alertError);
            }
        });

        Button connectedButton = view.findViewById(R.id.api_test_connected_button);
        connectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Credentials.basic builds an HTTP Basic header value from a user name and a
                // password, here PIN. Setting it on every click, not once, means no request
                // depends on another button having been pressed earlier.
                useCases.cardsDataService.setOneToOneCredentials(Credentials.basic("", PIN));

                // A failed request is printed by alertError, like a response.
                useCases.cardsDataService.connected()
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // The result is a single Boolean, so the printout is just true or
                                // false.
                                alert(aBoolean.toString());
                            }
                        }, alertError);
            }
        });

        Button whatToCheckButton = view.findViewById(R.id.api_test_what_to_check);
        whatToCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCases.cardsDataService.setOneToOneCredentials(Credentials.basic("", PIN));

                useCases.cardsDataService.whatToCheck(APP_VER)
                        .subscribe(new Consumer<WhatToCheckResponse>() {
                            @Override
                            public void accept(WhatToCheckResponse whatToCheckResponse) throws Exception {
                                alert(whatToCheckResponse.toString());
                            }
                        }, alertError);
            }
        });

        Button cardInfoButton = view.findViewById(R.id.api_test_card_info_button);
        cardInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCases.cardsDataService.setOneToOneCredentials(Credentials.basic("", PIN));

                // Prints the whole CardInfoResponse through its toString, so what shows up in the
                // log depends on that class's toString.
                useCases.cardsDataService.cardInfo(CARD_NO)
                        .subscribe(new Consumer<CardInfoResponse>() {
                            @Override
                            public void accept(CardInfoResponse cardInfoResponse) throws Exception {
                                alert(cardInfoResponse.toString());
                            }
                        }, alertError);
            }
        });

        Button photoButton = view.findViewById(R.id.api_test_photo_button);
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCases.cardsDataService.setOneToOneCredentials(Credentials.basic("", PIN));

                useCases.cardsDataService.photo(CARD_NO)
                        .subscribe(new Consumer<PhotoResponse>() {
                            @Override
                            public void accept(PhotoResponse photoResponse) throws Exception {
                                alert(photoResponse.toString());
                            }
                        }, alertError);
            }
        });

        Button documentsButton = view.findViewById(R.id.api_test_documents_button);
        documentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCases.cardsDataService.setOneToOneCredentials(Credentials.basic("", PIN));

                useCases.cardsDataService.documents(CARD_NO)
                        .subscribe(new Consumer<DocumentsResponse>() {
                            @Override
                            public void accept(DocumentsResponse documentsResponse) throws Exception {
                                alert(documentsResponse.toString());
                            }
                        }, alertError);
            }
        });

        Button reductionsButton = view.findViewById(R.id.api_test_reductions_button);
        reductionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCases.cardsDataService.setOneToOneCredentials(Credentials.basic("", PIN));

                useCases.cardsDataService.reductions(CARD_NO)
                        .subscribe(new Consumer<ReductionsResponse>() {
                            @Override
                            public void accept(ReductionsResponse reductionsResponse) throws Exception {
                                alert(reductionsResponse.toString());
                            }
                        }, alertError);
            }
        });

        Button cardListButton = view.findViewById(R.id.api_test_card_list_button);
        cardListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCases.cardsDataService.setOneToOneCredentials(Credentials.basic("", PIN));

                // The only card request here not keyed by CARD_NO; it passes 0L as its single
                // argument.
                useCases.cardsDataService.cardList(0L)
                        .subscribe(new Consumer<CardListResponse>() {
                            @Override
                            public void accept(CardListResponse cardListResponse) throws Exception {
                                alert(cardListResponse.toString());
                            }
                        }, alertError);
            }
        });

        Button useReductionButton = view.findViewById(R.id.api_test_use_reduction_button);
        useReductionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCases.cardsDataService.setOneToOneCredentials(Credentials.basic("", PIN));

                // Registers a reduction use for CARD_NO with the fixed second argument 66; each
                // click sends one more registration.
                useCases.cardsDataService.registerUseReduction(CARD_NO, 66)
                        .subscribe(new Consumer<UseReductionResponse>() {
                            @Override
                            public void accept(UseReductionResponse useReductionResponse) throws Exception {
                                alert(useReductionResponse.toString());
                            }
                        }, alertError);
            }
        });

        Button registerOfflineData = view.findViewById(R.id.api_test_register_offline_check_button);
        registerOfflineData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCases.cardsDataService.setOneToOneCredentials(Credentials.basic("", PIN));

                // The check is registered as happening at the moment of the click.
                useCases.cardsDataService.registerOfflineCheck(CARD_NO, System.currentTimeMillis())
                        .subscribe(new Consumer<RegisterOfflineCheckResponse>() {
                            @Override
                            public void accept(RegisterOfflineCheckResponse registerOfflineCheckResponse) throws Exception {
                                alert(registerOfflineCheckResponse.toString());
                            }
                        }, alertError);
            }
        });

        Button cardInfoForOfflineCheck = view.findViewById(R.id.api_test_card_info_for_offline_check_button);
        cardInfoForOfflineCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCases.cardsDataService.setOneToOneCredentials(Credentials.basic("", PIN));

                // Fetches card info through the offline-check endpoint for CARD_NO, with the same
                // credentials-then-subscribe order as the other handlers.
                useCases.cardsDataService.cardInfoForOfflineCheck(CARD_NO)
                        .subscribe(new Consumer<CardInfoForOfflineCheckResponse>() {
                            @Override
                            public void accept(CardInfoForOfflineCheckResponse cardInfoForOfflineCheckResponse) throws Exception {
                                alert(cardInfoForOfflineCheckResponse.toString());
                            }
                        }, alertError);
            }
        });

        Button database = view.findViewById(R.id.db_test_select_all);
        database.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The layout must contain this id, or findViewById returns null and restText stays null.
        restText = view.findViewById(R.id.resultTextMultiLine);



        return view;
    }

    /**
     * On Android, System.out ends up in logcat, so printed results and errors are read there.
     */
    private void alert(String txt) {
        System.out.println(txt);
    }
}
