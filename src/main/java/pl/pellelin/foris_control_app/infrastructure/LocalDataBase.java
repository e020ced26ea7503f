/*
 * Declares the local SQLite store for offline card checks and the debug log: six entity classes,
 * one DAO accessor per table, and a schema version taken from the build configuration.
 * CalendarConverter is registered at database scope, so every listed entity and DAO can use it for
 * Calendar values. Callers reach each table only through its accessor. With exportSchema off, no
 * schema file is written at build time.
 */
package pl.pellelin.foris_control_app.infrastructure;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import pl.pellelin.foris_control_app.BuildConfig;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.Log;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.LogDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.converters.CalendarConverter;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.CardInfoDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.CardToDownloadDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.OfflineCheckDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.PhotoDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.ReductionDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardToDownload;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.OfflineCheck;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.PhotoEntity;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;

/**
 * Local Room database with the offline card data and the debug log. Room builds LocalDataBase_Impl
 * by name.
 */
@Database(entities = {
        CardInfo.class,
        CardToDownload.class,
        OfflineCheck.class,
        PhotoEntity.class,
        ReductionEntity.class,
        Log.class}, version = BuildConfig.LOCAL_DB_VERSION, exportSchema = false)
@TypeConverters(CalendarConverter.class)
public abstract class LocalDataBase extends RoomDatabase {
    // Each accessor returns the DAO for one table. LocalDataBase_Impl caches it, so repeated calls
    // on one database object return the same DAO.
    public abstract CardInfoDao cardInfoDao();

    public abstract CardToDownloadDao cardToDownloadDao();

    public abstract OfflineCheckDao offlineCheckDao();

    public abstract PhotoDao photoDao();

    public abstract ReductionDao reductionDao();

    public abstract LogDao logDao();
}
