/*
 * Declares persisted settings as read and write pairs: flags for which checks run (documents,
 * photo, reductions), login data such as company code, PIN and email, switches for download, beep,
 * auto sign-in and the QR scanner, and the last synchronization time as a Calendar.
 */
package pl.pellelin.foris_control_app.domain;

import android.content.res.Resources;

import java.util.Calendar;

public interface DataStorageService {

    /**
     * Its matching setter is writeCheckDocuments, not writeDocuments.
     */
    boolean readDocuments();
    void writeCheckDocuments(final boolean enabled);

    boolean readCheckPhoto();
    void writeCheckPhoto(final boolean enabled);
    boolean readCheckReductions();
    void writeCheckReductions(final boolean enabled);

    String readCompanyCode();
    void writeCompanyCode(final String companyCode);

    /**
     * The only read that declares an exception; Resources.NotFoundException is unchecked, so the
     * compiler does not force callers to catch it.
     */
    String readPIN() throws Resources.NotFoundException;
    void writePIN(final String pin);
    String readEmail();
    void writeEmail(final String email);

    boolean readFirstLogin();
    void writeFirstLogin(final boolean firstLogin);

    boolean readDownloadOn();
    void writeDownloadOn(final boolean downloadOn);
    boolean readBeepOn();
    void writeBeepOn(final boolean beepOn);
    boolean readAutoSignIn();
    void writeAutoSignIn(final boolean autoSignIn);
    boolean readShowQrScanner();
    void writeShowQrScanner(final boolean showQrScanner);

    void writeLastSynchronizationDate(final Calendar date);
    Calendar readLastSynchronizationDate();
}
