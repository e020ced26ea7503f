package pl.pellelin.foris_control_app;

/**
 * Automatic generated BuildConfig class.
 **/
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "pl.pellelin.foris_control_app";
    public static final String BUILD_TYPE = "release";
    public static final String APP_CENTER_SECRET = "APP_CENTER_SECRET_PLACEHOLDER";
    public static final String CARD_INFO_SUFFIX_URL = "KMISAPI225M.dll/datasnap/km/THttpInhabitantCardMobile/";
    public static final String CARD_INFO_SERVICE_PROVIDER_URL = "https://geturl.provider.example/kmisapi225urlinfo.dll/datasnap/km/THttpBusPCUrlInfo/URL/";
    public static final String CARD_INFO_SERVICE_PROVIDER_USERNAME = "provider.urlverify";
    public static final String CARD_INFO_SERVICE_PROVIDER_PASSWORD = "CARD_INFO_SERVICE_PROVIDER_PASSWORD_PLACEHOLDER";
    public static final int VERSION_CODE = 21;
    public static final String VERSION_NAME = "1.2.7";

    public static final int DATA_SYNCHRONIZATION_INTERVAL_IN_SEC = 3600;
    public static final String LOCAL_DB_NAME = "foris_wk_android_db";
    public static final int LOCAL_DB_VERSION = 1;
}
