/*
 * Checks how a card's status is derived and shown. Online answers are built as JSON, parsed by
 * Gson into CardInfoResponse and converted with CardInfoConverter. Stored cards are database
 * entities converted by the same converter and judged against the moment of reading, not the
 * moment of download. A last test runs CardStatusPresenter over every status on one TextView and
 * compares caption and background colour. All times derive from NOW, fixed when the class loads,
 * with PAST and FUTURE 400 days either side of it.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import pl.pellelin.foris_control_app.application.converters.CardInfoConverter;
import pl.pellelin.foris_control_app.domain.model.card_info.CardInfo;
import pl.pellelin.foris_control_app.domain.model.card_info.CardStatus;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.view.presenters.CardStatusPresenter;

/**
 * Card status from an online answer and from a stored card, and how each status is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CardStatusTest {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the leading 24L keeps the products in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long NOW = System.currentTimeMillis();
    /**
     * 400 × DAY = 34,560,000,000 ms, beyond int range but safe since DAY is already a long.
     */
    private static final long PAST = NOW - 400 * DAY;
    private static final long FUTURE = NOW + 400 * DAY;

    /** An online answer for a registered, delivered card, with the given extra dates. */
    private static CardStatus online(String dates) {
        // The extra dates are appended after the fixed keys, so a repeated key such as registered
        // or deliveryDate overrides the earlier value when Gson fills the object.
        String json = "{\"result\":[{\"registered\":true,\"cardNumber\":7,\"currentDate\":" + NOW
                + ",\"deliveryDate\":" + PAST + (dates.isEmpty() ? "" : "," + dates) + "}]}";
        return CardInfoConverter.convert(new Gson().fromJson(json, CardInfoResponse.class), 1L).status();
    }

    @Test
    public void onlineStatusFollowsTheFirstMatchingRule() {
        // Each case adds a date belonging to a later rule to show that the earlier rule wins; for
        // example a block date together with a return date still gives BLOCKED.
        assertEquals(CardStatus.NOT_REGISTERED, online("\"registered\":false,\"blockDate\":" + PAST));
        assertEquals(CardStatus.LIQUIDATED, online("\"disposalDate\":" + PAST + ",\"blockDate\":" + PAST));
        assertEquals(CardStatus.BLOCKED, online("\"blockDate\":" + PAST + ",\"returnDate\":" + PAST));
        // A delivery date of 0 overrides PAST and counts as not delivered, which beats the return
        // date.
        assertEquals(CardStatus.NOT_RELEASED, online("\"deliveryDate\":0,\"returnDate\":" + PAST));
        assertEquals(CardStatus.RETURNED, online("\"returnDate\":" + PAST + ",\"validToDate\":" + FUTURE));
        // No validToDate at all gives the indefinite status; a past or future one picks the last
        // two cases.
        assertEquals(CardStatus.VALID_INDEFINITE, online(""));
        assertEquals(CardStatus.VALID, online("\"validToDate\":" + FUTURE));
        assertEquals(CardStatus.NO_LONGER_VALID, online("\"validToDate\":" + PAST));
    }

    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo stored(
            boolean liquidated, long validTo) {
        pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo card =
                new pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo();
        card.setCardNumber(1001L);
        card.setCardInfoNumber(500001L);
        card.setRegistered(true);
        card.setLiquidated(liquidated);
        card.setLastCheck(at(PAST));
        // Block and return dates at the epoch, so neither one decides the status and only
        // liquidated and validTo matter.
        card.setBlockedDate(at(0));
        card.setDeliveryDate(at(PAST));
        card.setReturnDate(at(0));
        card.setValidToDate(at(validTo));
        // Stored when the copy was downloaded; the check compares with the time of reading.
        card.setCurrentDate(at(validTo - DAY));
        return card;
    }

    @Test
    public void storedCardIsJudgedAtTheTimeOfReadingAndKeepsItsNumbersApart() {
        // validTo is one day before now and the stored date two days before, so the card was valid
        // when stored but is expired when read.
        CardInfo expiredSinceDownload = CardInfoConverter.convert(stored(false, NOW - DAY));
        assertEquals(CardStatus.NO_LONGER_VALID, expiredSinceDownload.status());
        // cardNo comes from the card info number (500001), while the MiFare number keeps the
        // number read from the card (1001).
        assertEquals(Long.valueOf(500001), expiredSinceDownload.cardNo());
        assertEquals(Long.valueOf(1001), expiredSinceDownload.cardMiFareNumber());

        assertEquals(CardStatus.LIQUIDATED, CardInfoConverter.convert(stored(true, FUTURE)).status());
        assertEquals(CardStatus.VALID, CardInfoConverter.convert(stored(false, FUTURE)).status());
        // validTo at the epoch means no end date, giving the indefinite status.
        assertEquals(CardStatus.VALID_INDEFINITE, CardInfoConverter.convert(stored(false, 0)).status());
    }

    @Test
    public void eachStatusHasItsCaptionAndColour() {
        Context context = RuntimeEnvironment.getApplication();
        Date validTo = new Date(FUTURE);
        // Rows pair a status name with its caption; colours below is indexed in parallel, so a new
        // status needs a row in both arrays at the same position.
        String[][] expected = {
                {"NOT_REGISTERED", "Karta niezarejestrowana"},
                {"LIQUIDATED", "Karta zlikwidowana"},
                {"BLOCKED", "Karta zablokowana"},
                {"NOT_RELEASED", "Karta niewydana"},
                {"RETURNED", "Karta zwrócona"},
                {"NO_LONGER_VALID", "Karta nieważna"},
                {"VALID", "Karta ważna do: " + DateFormat.getDateFormat(context).format(validTo)},
                {"VALID_INDEFINITE", "Karta ważna bezterminowo"}};
        int orange = Color.rgb(255, 165, 0);
        int[] colours = {Color.RED, Color.TRANSPARENT, orange, orange, Color.TRANSPARENT, orange,
                Color.TRANSPARENT, Color.TRANSPARENT};
        // One TextView is reused for every status, so each present call must set both the text and
        // the background, or an earlier status would leak into this one.
        TextView view = new TextView(context);
        for (int i = 0; i < expected.length; i++) {
            new CardStatusPresenter(context, CardStatus.valueOf(expected[i][0]), validTo).present(view);
            assertEquals(expected[i][1], view.getText().toString());
            // The status name is the assertion message, which identifies the failing row.
            assertEquals(expected[i][0], colours[i], ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor());
        }
    }
}
