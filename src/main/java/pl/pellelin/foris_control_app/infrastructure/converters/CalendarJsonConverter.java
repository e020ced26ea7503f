/*
 * Gson adapter that writes a Calendar as a bare JSON number of epoch milliseconds and reads that
 * number back into a Calendar.
 */
package pl.pellelin.foris_control_app.infrastructure.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Calendar;

public class CalendarJsonConverter implements JsonSerializer<Calendar>, JsonDeserializer<Calendar> {

    @Override
    public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getInstance supplies the default time zone and locale; only the instant comes from JSON,
        // so the zone is not round-tripped.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(json.getAsLong());
        return calendar;
    }

    @Override
    public JsonElement serialize(Calendar src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTimeInMillis());
    }
}
