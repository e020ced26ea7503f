/*
 * Persists login credentials, scanner options and the last synchronization time in one private
 * SharedPreferences file, implementing the domain's storage interface. Public readX/writeX methods
 * each map to a fixed key and route through typed private write overloads and public read
 * overloads. Writes use apply(), so they reach memory at once and disk asynchronously. Strings
 * default to empty, most flags to false, beep and download to true, and the sync date to epoch
 * zero when nothing was stored.
 */
package pl.pellelin.foris_control_app.infrastructure.dataStorageService;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Calendar;

import javax.inject.Inject;

import pl.pellelin.foris_control_app.domain.DataStorageService;

public class DataStorage implements DataStorageService {

    /**
     * Key names are persisted on the device; renaming one makes previously stored values
     * unreadable under the new key.
     */
    private static final String COMPANY_CODE_KEY = "COMPANY_CODE";
    private static final String EMAIL_KEY = "EMAIL";
    private static final String PIN_KEY = "PIN";
    private static final String SHOW_QR_SCANNER_KEY = "SHOW_QR_SCANNER_KEY";
    private static final String AUTO_SIGN_IN_KEY = "AUTO_SIGN_IN";
    private static final String CHECK_DOCUMENTS_KEY = "CHECK_DOCUMENTS";
    private static final String CHECK_REDUCTIONS_KEY = "CHECK_REDUCTIONS";
    private static final String CHECK_PHOTO_KEY = "CHECK_PHOTO";
    private static final String FIRST_LOGIN_KEY = "FIRST_LOGIN";
    private static final String LAST_SYNCHRONIZATION_DATE_IN_MILLISECONDS = "LAST_SYNCHRONIZATION_DATE_IN_MILLISECONDS";
    /**
     * Name of the preferences file, not a key inside it.
     */
    private static final String DISK_CACHE = "DISK_CACHE";
    private static final String BEEP_ON = "BEEP_ON";
    private static final String DOWNLOAD_ON = "DOWNLOAD_ON";

    private SharedPreferences settings;

    @Inject
    public DataStorage(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        settings = context.getSharedPreferences(DISK_CACHE, Context.MODE_PRIVATE);
    }

    @Override
    public String readPIN() throws Resources.NotFoundException {
        // Returns an empty string when no PIN was saved; callers cannot tell that from a saved
        // empty PIN.
        return read(PIN_KEY, "");
    }

    @Override
    public void writePIN(String pin) {
        write(PIN_KEY, pin);
    }

    @Override
    public String readCompanyCode() {
        return read(COMPANY_CODE_KEY,"");
    }

    @Override
    public void writeCompanyCode(String companyCode) {
        write(COMPANY_CODE_KEY, companyCode);
    }

    @Override
    public String readEmail() {
        return read(EMAIL_KEY, "");
    }

    @Override
    public void writeEmail(String email) {
        write(EMAIL_KEY, email);
    }

    @Override
    public boolean readAutoSignIn() {
        return settings.getBoolean(AUTO_SIGN_IN_KEY, false);
    }

    @Override
    public void writeAutoSignIn(boolean autoSignIn) {
        settings.edit().putBoolean(AUTO_SIGN_IN_KEY, autoSignIn).apply();
    }

    @Override
    public void writeCheckDocuments(boolean checkDocuments) {
        write(CHECK_DOCUMENTS_KEY, checkDocuments);
    }

    @Override
    public void writeCheckReductions(boolean checkReductions) {
        write(CHECK_REDUCTIONS_KEY, checkReductions);
    }

    @Override
    public void writeCheckPhoto(boolean checkPhoto) {
        write(CHECK_PHOTO_KEY, checkPhoto);
    }

    @Override
    public boolean readCheckPhoto() {
        return read(CHECK_PHOTO_KEY, false);
    }

    @Override
    public boolean readCheckReductions() {
        return read(CHECK_REDUCTIONS_KEY, false);
    }

    @Override
    public boolean readDocuments() {
        return read(CHECK_DOCUMENTS_KEY, false);
    }

    @Override
    public Calendar readLastSynchronizationDate() {
        // Never null: an unset key yields a Calendar at millisecond 0 of the epoch.
        return read(LAST_SYNCHRONIZATION_DATE_IN_MILLISECONDS);
    }

    @Override
    public void writeLastSynchronizationDate(Calendar date) {
        // Stores only the instant in milliseconds; the Calendar's time zone is discarded.
        write(LAST_SYNCHRONIZATION_DATE_IN_MILLISECONDS, date);
    }

    @Override
    public void writeFirstLogin(boolean isFirstLogin) {
        write(FIRST_LOGIN_KEY, isFirstLogin);
    }

    @Override
    public boolean readFirstLogin() {
        return read(FIRST_LOGIN_KEY, false);
    }

    @Override
    public boolean readShowQrScanner() {
        return read(SHOW_QR_SCANNER_KEY, false);
    }

    @Override
    public void writeShowQrScanner(boolean showQrScanner) {
        write(SHOW_QR_SCANNER_KEY, showQrScanner);
    }

    @Override
    public void writeBeepOn(boolean beepOn) {
        write(BEEP_ON, beepOn);
    }

    @Override
    public boolean readBeepOn() {
        // Defaults to true, unlike most flags, so beeping is on until a false value is written.
        return read(BEEP_ON, true);
    }

    @Override
    public void writeDownloadOn(boolean downloadOn) {
        write(DOWNLOAD_ON, downloadOn);
    }

    @Override
    public boolean readDownloadOn() {
        return read(DOWNLOAD_ON, true);
    }

    private void write(String key, String value) {
        // apply() commits to memory immediately and to disk in the background, without reporting
        // write failures.
        settings.edit().putString(key, value).apply();
    }

    private void write(String key, boolean value) {
        settings.edit().putBoolean(key, value).apply();
    }

    private void write(String key, Calendar value) {
        // A null date would throw NullPointerException here.
        settings.edit().putLong(key, value.getTimeInMillis()).apply();
    }

    /**
     * The overload is picked by the default's type; reading a key stored as another type throws
     * ClassCastException from SharedPreferences.
     */
    public String read(String key, String defaultValue) {
        return settings.getString(key, defaultValue);
    }

    public boolean read(String key, boolean defaultValue) {
        return settings.getBoolean(key, defaultValue);
    }

    public Calendar read(String key) {
        // The 0L default maps an absent key to the epoch start; the boxed Long is unboxed again by
        // setTimeInMillis.
        Long milliseconds = settings.getLong(key, 0L);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(milliseconds);
        return date;
    }
}
