/*
 * Formats the stored date using the date format that Android's DateFormat.getDateFormat returns
 * for the given context. The format is fetched on each present call, so it follows the current
 * locale settings.
 */
package pl.pellelin.foris_control_app.infrastructure.view.presenters;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class DateTimePresenter implements Presenter<String> {

    private Date date;
    private Context context;

    public DateTimePresenter(Date date, Context context) {
        this.date = date;
        this.context = context;
    }

    @Override
    public String present() {
        java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
        return dateFormat.format(date);
    }
}
