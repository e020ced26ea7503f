package pl.pellelin.foris_control_app.infrastructure.view.presenters;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Static presenters used from layout bindings.
 */
public class BasicPresenters {

    /**
     * Date and time as "yyyy-MM-dd HH:mm"; an empty text when there is no date.
     */
    public static String present(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(calendar.getTime());
    }
}
