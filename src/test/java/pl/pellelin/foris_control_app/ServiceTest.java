package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Single;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.domain.CardsDataService;
import pl.pellelin.foris_control_app.infrastructure.ThisApplication;
import pl.pellelin.foris_control_app.infrastructure.device.identifiers.DeviceId;
import pl.pellelin.foris_control_app.infrastructure.view.CardDetailsFragment;
import pl.pellelin.foris_control_app.infrastructure.view.CardReadFragment;
import pl.pellelin.foris_control_app.infrastructure.view.LoginFragment;
import pl.pellelin.foris_control_app.standin.CardsServiceStandIn;

/**
 * Runs the app against the cards service stand-in, started on a free port of this machine.
 */
public abstract class ServiceTest extends AppTest {

    protected static final String TEST_COMPANY = "INFOTEST";
    protected static final String TEST_EMAIL = "googletest@example.com";
    protected static final String TEST_PIN = "1234";

    protected CardsServiceStandIn service;

    @Before
    public void startService() {
        service = CardsServiceStandIn.start(0, Path.of(CardsServiceStandIn.DEFAULT_DATA_FILE));
        System.setProperty(ThisApplication.PROVIDER_URL_PROPERTY, service.providerUrl());
    }

    @After
    public void stopService() {
        service.stop();
    }

    protected UseCases useCases() {
        return ((ThisApplication) activity().getApplication()).useCases();
    }

    /**
     * Puts the app's current service behind one that records the name of every call and fails
     * the named call with an error that has no message, as a timeout may.
     */
    protected List<String> serviceFailing(String call) {
        CardsDataService current = useCases().cardsDataService;
        List<String> calls = new CopyOnWriteArrayList<>();
        useCases().cardsDataService = (CardsDataService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CardsDataService.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getName().equals(call) ? Single.error(new IOException()) : method.invoke(current, args);
                });
        return calls;
    }

    protected String deviceId() {
        return new DeviceId(activity()).getUniqueDeviceId();
    }

    /** Starts as a device registered earlier for the test account and signs in with its PIN. */
    protected void signIn() {
        storage().edit().putString("COMPANY_CODE", TEST_COMPANY).putString("EMAIL", TEST_EMAIL).commit();
        start();
        click(R.id.have_login_already_button);
        signInWith(TEST_PIN);
        waitForScreen(CardReadFragment.class);
    }

    protected void signInWith(String pin) {
        if (!(screen() instanceof LoginFragment)) {
            click(R.id.have_login_already_button);
        }
        type(R.id.pin_editText, pin);
        click(R.id.sign_in_button);
    }

    /** A tag held to the phone: its id holds the card's chip number, least significant byte first. */
    protected static Intent tag(long chipNumber) {
        byte[] id = new byte[4];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) (chipNumber >> (8 * i));
        }
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, id);
    }

    protected CardDetailsFragment readCard(long chipNumber) {
        controller.newIntent(tag(chipNumber));
        waitForScreen(CardDetailsFragment.class);
        CardDetailsFragment details = (CardDetailsFragment) screen();
        assertNotNull(details);
        return details;
    }

    /** Waits until the reductions fetched after the card was read are listed. */
    protected ListView reductionsShown() {
        waitUntil("reductions", () -> ((ListView) view(R.id.reductions_listView)).getAdapter() != null);
        return view(R.id.reductions_listView);
    }
}
