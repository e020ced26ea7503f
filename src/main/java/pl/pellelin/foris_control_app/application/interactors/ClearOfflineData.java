/*
 * Wipes the locally held card data. run() deletes the Room database file named LOCAL_DB_NAME
 * through the Context, then sets the stored last synchronization date to the epoch.
 */
package pl.pellelin.foris_control_app.application.interactors;

import android.content.Context;

import java.util.Calendar;

import pl.pellelin.foris_control_app.BuildConfig;
import pl.pellelin.foris_control_app.domain.DataStorageService;

public class ClearOfflineData {

    private final Context context;

    private final DataStorageService dataStorageService;

    public ClearOfflineData(Context context, DataStorageService dataStorageService) {
        this.context = context;
        this.dataStorageService = dataStorageService;
    }

    /**
     * Resetting the date to the epoch makes the next card list request start from 0.
     */
    public void run() {
        context.deleteDatabase(BuildConfig.LOCAL_DB_NAME);
        dataStorageService.writeLastSynchronizationDate(NEVER);
    }

    /**
     * Built once when the class loads; every run() call passes this same Calendar object.
     */
    private static final Calendar NEVER = never();

    /**
     * Millis 0 is the epoch in any default time zone, because setTimeInMillis sets an absolute
     * instant.
     */
    private static Calendar never() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        return calendar;
    }
}
