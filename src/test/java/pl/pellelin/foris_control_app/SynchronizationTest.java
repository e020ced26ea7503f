/*
 * Checks three units apart from screens. Beepers from BeeperFactory are heard through
 * Robolectric's tone generator shadow, Ratio turns downloaded over known cards into a percent, and
 * SynchronizeCardChecks sends stored offline checks to the service. For the last, both services
 * are dynamic proxies over a plain list, so the test sees exactly which checks were removed.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.Single;
import pl.pellelin.foris_control_app.application.interactors.SynchronizeCardChecks;
import pl.pellelin.foris_control_app.domain.CardsDataService;
import pl.pellelin.foris_control_app.domain.OfflineCardsDataService;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.RegisterOfflineCheckResponse;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.OfflineCheck;
import pl.pellelin.foris_control_app.infrastructure.utils.Ratio;
import pl.pellelin.foris_control_app.infrastructure.utils.beeper.Beeper;
import pl.pellelin.foris_control_app.infrastructure.utils.beeper.BeeperFactory;

/**
 * The beeper across a mute toggle, the download ratio and sending offline checks.
 */
@RunWith(RobolectricTestRunner.class)
public class SynchronizationTest {

    /**
     * The tone type the shadow records for the notOk sound.
     */
    private static final int NOT_OK_BEEP = 61;

    private static List<Integer> tones() {
        // Collects the type of every tone played so far in this test.
        return ShadowToneGenerator.getPlayedTones().stream().map(ShadowToneGenerator.Tone::type).collect(Collectors.toList());
    }

    @Test
    public void beeperRepeatsItsLastSoundAfterBeingMutedAndUnmuted() {
        BeeperFactory factory = new BeeperFactory();
        Beeper beeper = factory.construct(false);
        // again with nothing played before plays nothing.
        beeper.again();
        assertEquals(List.of(), tones());

        beeper.notOk();
        // A muted beeper plays neither notOk nor again. A new unmuted beeper from the same factory
        // then replays the last sound, so that sound is kept across the beepers the factory makes.
        Beeper muted = factory.construct(true);
        muted.notOk();
        muted.again();
        assertEquals(List.of(NOT_OK_BEEP), tones());

        factory.construct(false).again();
        assertEquals(List.of(NOT_OK_BEEP, NOT_OK_BEEP), tones());
    }

    @Test
    public void downloadRatioIsAPercentOfAllKnownCardsAndZeroWhenThereAreNone() {
        // 3 of 4 gives 75.0, and 0 of 0 gives 0 instead of a division result.
        assertEquals(75.0, new Ratio(3L, 4L).percent(), 0.0);
        assertEquals(0.0, new Ratio(0L, 0L).percent(), 0.0);
    }

    private static OfflineCheck check(long card) {
        OfflineCheck check = new OfflineCheck();
        check.setCheckedCardNumber(card);
        // The check time is set to now.
        check.setCheckTime(Calendar.getInstance());
        return check;
    }

    @Test
    public void anOfflineCheckIsRemovedOnlyAfterTheServiceConfirmsIt() {
        List<OfflineCheck> stored = new ArrayList<>(List.of(check(1), check(2), check(3)));
        OfflineCardsDataService offline = (OfflineCardsDataService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OfflineCardsDataService.class}, (proxy, method, args) -> {
                    // Hands out a copy, so removals during the run do not change the list being
                    // walked.
                    if (method.getName().equals("findOfflineRegistrations")) return new ArrayList<>(stored);
                    if (method.getName().equals("unregisterOfflineCheck")) {
                        stored.remove(args[0]);
                        return null;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        CardsDataService service = (CardsDataService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CardsDataService.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("registerOfflineCheck")) throw new UnsupportedOperationException(method.getName());
                    // Card 2 fails like a server error, and every other card is confirmed with a
                    // true result.
                    return (Long) args[0] == 2
                            ? Single.error(new Exception("HTTP 500"))
                            : Single.just(new Gson().fromJson("{\"result\":[true]}", RegisterOfflineCheckResponse.class));
                });

        // run emits the error as its value rather than failing, so blockingGet returns it.
        Throwable error = new SynchronizeCardChecks(offline, service).run().blockingGet();

        assertNotNull(error);
        // Card 1 is gone and card 2 stays after its failure. Card 3 stays too, though the service
        // would confirm it, so no check after the failing one is removed.
        assertEquals(List.of(2L, 3L), stored.stream().map(OfflineCheck::getCheckedCardNumber).collect(Collectors.toList()));
    }
}
