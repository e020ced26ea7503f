/*
 * Converts between Calendar values and epoch-millisecond Long values so Room can store each date
 * field in one integer column.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.converters;

import androidx.room.TypeConverter;

import java.util.Calendar;

public class CalendarConverter {
    @TypeConverter
    public static Calendar toCalendar(Long milliseconds) {
        // A NULL column is read back as a Calendar at 0 ms, not as null, so a stored null date
        // does not come back as null.
        if (milliseconds == null)
            milliseconds = 0L;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);

        return calendar;
    }

    @TypeConverter
    public static Long fromCalendar(Calendar date) {
        if (date == null)
            return null;

        return date.getTimeInMillis();
    }
}
