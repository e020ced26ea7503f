/*
 * Covers the offline copy of cards. Tests wait until the download reaches all nine company cards,
 * stop the service and read a card from the local Room database. The resulting offline check must
 * later be sent and removed, once the service is back and the inspector signs in again. They also
 * check that a failing connection test falls back to stored data and that a card missing from the
 * copy gets a toast. Other tests check that the use cases, logger and view manager share one
 * database, and that clearing deletes the file and the synchronization date.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ListView;

import androidx.room.Room;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;

import pl.pellelin.foris_control_app.infrastructure.LocalDataBase;
import pl.pellelin.foris_control_app.infrastructure.ThisApplication;
import pl.pellelin.foris_control_app.infrastructure.utils.Ratio;
import pl.pellelin.foris_control_app.standin.CardsServiceStandIn;

public class OfflineTest extends ServiceTest {

    /**
     * The number of cards the default service data gives TEST_COMPANY; the copy counts as complete
     * when the download nominator reaches it at 100 percent.
     */
    private static final long TEST_COMPANY_CARDS = 9;

    private void waitForOfflineCopy() {
        waitUntil("offline copy", () -> {
            // Run off the main thread because the status is read from Room, which rejects
            // main-thread queries.
            Ratio status = offMainThread(() -> useCases().downloadStatus());
            return status.getNominator() == TEST_COMPANY_CARDS && status.percent() == 100;
        });
    }

    private int storedOfflineChecks() {
        return offMainThread(() -> {
            // Opens its own Room instance on the same database file and closes it every time, so
            // the count reflects what the app has written.
            LocalDataBase dataBase = Room.databaseBuilder(activity(), LocalDataBase.class, BuildConfig.LOCAL_DB_NAME).build();
            try {
                return dataBase.offlineCheckDao().findAll().size();
            } finally {
                dataBase.close();
            }
        });
    }

    @Test
    public void storedCardIsShownOfflineAndItsCheckSentOnceTheServiceIsBack() {
        signIn();
        waitForOfflineCopy();
        // Kept so the restarted service listens where the app already points.
        int port = service.port();
        service.stop();

        readCard(1001);

        assertEquals("500001", text(R.id.card_number_textView));
        ListView reductions = view(R.id.reductions_listView);
        Button use = reductions.getAdapter().getView(0, null, reductions).findViewById(R.id.use_reduction_button);
        // Offline, the first reduction's use button is disabled.
        assertFalse(use.isEnabled());
        waitUntil("offline check", () -> storedOfflineChecks() == 1);

        service = CardsServiceStandIn.start(port, Path.of(CardsServiceStandIn.DEFAULT_DATA_FILE));
        restart();
        // Signing in again after the restart is what lets the stored check be sent.
        signInWith(TEST_PIN);

        waitUntil("check sent", () -> service.offlineChecks(TEST_COMPANY).size() == 1);
        assertEquals(1001, service.offlineChecks(TEST_COMPANY).get(0).cardNo);
        // After sending, the check must leave the local table too, taking the count from 1 to 0.
        waitUntil("check removed", () -> storedOfflineChecks() == 0);
    }

    @Test
    public void connectionTestFailingWithoutAMessageShowsTheStoredCard() {
        signIn();
        waitForOfflineCopy();
        // The connection test fails without a message, and the read still falls back to the copy
        // downloaded before.
        serviceFailing("connected");

        readCard(1001);

        assertEquals("500001", text(R.id.card_number_textView));
    }

    @Test
    public void offlineDataLogAndViewsShareOneDatabase() throws Exception {
        start();
        // Reads private fields by name, so renaming any of them in the app breaks this test.
        Object offlineData = field(useCases(), "offlineCardsDataService");
        LocalDataBase dataBase = (LocalDataBase) field(offlineData, "dataBase");

        assertSame(dataBase, field(((ThisApplication) activity().getApplication()).viewManager(), "db"));
        assertSame(dataBase.logDao(), field(field(offlineData, "logger"), "logDao"));
    }

    @Test
    public void cardNotStoredOfflineIsReportedWithAToast() {
        signIn();
        service.stop();

        // Card 4242 is not in the offline copy, so with the service stopped there is nothing to
        // show but the toast.
        controller.newIntent(tag(4242));

        waitUntil("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Brak danych offline dla tej karty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingOfflineDataDeletesTheDatabaseAndTheSynchronizationDate() {
        signIn();
        waitForOfflineCopy();
        // Default 0 means the assertion needs a stored date later than the epoch.
        assertTrue(storage().getLong("LAST_SYNCHRONIZATION_DATE_IN_MILLISECONDS", 0) > 0);

        useCases().clearOfflineData(activity());

        assertFalse(activity().getDatabasePath(BuildConfig.LOCAL_DB_NAME).exists());
        // Default -1 means a result of 0 proves the key was written as 0 rather than removed.
        assertEquals(0, storage().getLong("LAST_SYNCHRONIZATION_DATE_IN_MILLISECONDS", -1));
    }
}
