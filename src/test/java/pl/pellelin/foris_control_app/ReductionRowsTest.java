/*
 * Checks, without any network, how Period classifies a validity window by which of its two bounds
 * are set and whether it contains a moment, and how ReductionAdapter turns reductions into list
 * rows. The adapter gets either a Gson-parsed online response or stored entities. Each row is
 * built through getView inside a Robolectric activity and then read back by view id. The last
 * constructor argument chooses between online and offline rows.
 */
package pl.pellelin.foris_control_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.pellelin.foris_control_app.domain.Period;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;
import pl.pellelin.foris_control_app.infrastructure.view.adapters.ReductionAdapter;

/**
 * Validity periods and what a reduction row shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ReductionRowsTest {

    @Test
    public void periodKindFollowsWhichBoundsAreSetAndBoundsAreExclusive() {
        // The cast pins the call to the overload of between that takes Long bounds.
        assertEquals(Period.Kind.ALWAYS, Period.between((Long) null, null).kind());
        assertEquals(Period.Kind.FROM_ALWAYS, Period.between(null, 1000L).kind());
        assertEquals(Period.Kind.TO_FOREVER, Period.between(1000L, null).kind());
        Period normal = Period.between(1000L, 2000L);
        assertEquals(Period.Kind.NORMAL, normal.kind());

        // Both bounds are exclusive: 1500 lies inside 1000..2000, while exactly 1000 and exactly
        // 2000 fall outside.
        assertTrue(normal.in(new Date(1500)));
        assertFalse(normal.in(new Date(1000)));
        assertFalse(normal.in(new Date(2000)));
        // A missing lower bound is open to the past, so 1 ms lies before 2000. A missing upper
        // bound still excludes the lower bound itself. With neither bound, every moment, even 0,
        // is inside.
        assertTrue(Period.between(null, 2000L).in(new Date(1)));
        assertFalse(Period.between(1000L, null).in(new Date(1000)));
        assertTrue(Period.between((Long) null, null).in(new Date(0)));
    }

    /**
     * One activity per test instance gives the adapter its context and gives each row its parent.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Renders a millisecond time as a year-month-day string in the default time zone, which is the
     * form the validity text is expected to use.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * A null recycled view makes getView inflate a new row each time, so content from an earlier
     * position never carries into a later one.
     */
    private View row(ReductionAdapter adapter, int position) {
        return adapter.getView(position, null, new FrameLayout(activity));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineRowShowsValueValidityAndAUseButtonOnlyWhileTheLimitLasts() {
        long from = 1704067200000L;
        long to = 1924905600000L;
        // The four reductions cover these cases: A is a percent with uses left and both bounds; B
        // is an amount whose weekly limit is used, with only a start; C is zero with no limit and
        // only an end; D has neither bound.
        String json = "{\"result\":[{\"reductions\":["
                + "{\"name\":\"A\",\"reduction\":15,\"hasLimit\":true,\"usesLeft\":\"3\",\"validFrom\":" + from + ",\"validTo\":" + to + "},"
                + "{\"name\":\"B\",\"reduction\":5,\"amountReduction\":true,\"hasLimit\":true,\"limitWeekUsed\":true,\"validFrom\":" + from + "},"
                + "{\"name\":\"C\",\"reduction\":0,\"validTo\":" + to + "},"
                + "{\"name\":\"D\",\"reduction\":10}]}]}";
        // The no-op listener makes a click do nothing here, and false selects online rows.
        ReductionAdapter adapter = new ReductionAdapter(activity, new Gson().fromJson(json, ReductionsResponse.class), r -> { }, false);

        View limited = row(adapter, 0);
        assertEquals("15 %", text(limited, R.id.reduction_value_textView));
        assertEquals("ważna od: " + day(from) + " do: " + day(to), text(limited, R.id.reduction_valid_date_textView));
        Button use = limited.findViewById(R.id.use_reduction_button);
        assertEquals(View.VISIBLE, use.getVisibility());
        assertTrue(use.isEnabled());
        // The use button is shown and enabled for a limited reduction, and its label carries the
        // usesLeft count, here 3.
        assertEquals("Wykorzystaj (pozostało: 3)", use.getText().toString());

        View spent = row(adapter, 1);
        // amountReduction switches the unit from percent to PLN, and limitWeekUsed disables the
        // button and relabels it as used.
        assertEquals("5 PLN", text(spent, R.id.reduction_value_textView));
        assertEquals("ważna od: " + day(from), text(spent, R.id.reduction_valid_date_textView));
        assertFalse(spent.findViewById(R.id.use_reduction_button).isEnabled());
        assertEquals("Wykorzystana", text(spent, R.id.use_reduction_button));

        View unlimited = row(adapter, 2);
        // A zero reduction shows an empty value. Without hasLimit the button is gone rather than
        // disabled.
        assertEquals("", text(unlimited, R.id.reduction_value_textView));
        assertEquals("ważna do: " + day(to), text(unlimited, R.id.reduction_valid_date_textView));
        assertEquals(View.GONE, unlimited.findViewById(R.id.use_reduction_button).getVisibility());

        // With no bounds at all the validity text is empty.
        assertEquals("", text(row(adapter, 3), R.id.reduction_valid_date_textView));
    }

    @Test
    public void offlineRowsCannotBeUsed() {
        // These are the same fields as online row A, which was usable there.
        ReductionEntity stored = new ReductionEntity();
        stored.name = "A";
        stored.reduction = 15;
        stored.hasLimit = true;
        stored.usesLeft = "3";
        // true selects offline rows.
        ReductionAdapter adapter = new ReductionAdapter(activity, List.of(stored), r -> { }, true);

        View row = row(adapter, 0);

        assertEquals("A", text(row, R.id.reduction_name_textView));
        // Offline, the same limited reduction with uses left is disabled and labelled as used.
        assertFalse(row.findViewById(R.id.use_reduction_button).isEnabled());
        assertEquals("Wykorzystana", text(row, R.id.use_reduction_button));
    }
}
