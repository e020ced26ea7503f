/*
 * Supplies the concrete LocalDataBase: it wires an open helper from the builder's configuration,
 * and that helper's callback drops the six tables, writes the schema identity row and hands the
 * opened handle to RoomDatabase. The invalidation tracker watches the same six tables that
 * clearAllTables empties. clearAllTables deletes every row in one transaction, then checkpoints
 * the write-ahead log and vacuums. The DAO accessors share the instance lock and the volatile
 * cache fields.
 */
package pl.pellelin.foris_control_app.infrastructure;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.pellelin.foris_control_app.infrastructure.loggers.debug.LogDao;
import pl.pellelin.foris_control_app.infrastructure.loggers.debug.LogDao_Impl;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.CardInfoDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.CardInfoDao_Impl;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.CardToDownloadDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.CardToDownloadDao_Impl;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.OfflineCheckDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.OfflineCheckDao_Impl;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.PhotoDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.PhotoDao_Impl;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.ReductionDao;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao.ReductionDao_Impl;

/**
 * Creates the tables whose names and columns the DAO _Impl classes read and write. Each DAO is
 * built once per database object, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDataBase_Impl extends LocalDataBase {
  // Volatile, so a DAO published by one thread inside the lock is seen fully built by another
  // thread that takes the unlocked fast path in its accessor.
  private volatile CardInfoDao _cardInfoDao;

  private volatile CardToDownloadDao _cardToDownloadDao;

  private volatile OfflineCheckDao _offlineCheckDao;

  private volatile PhotoDao _photoDao;

  private volatile ReductionDao _reductionDao;

  private volatile LogDao _logDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper calls createAllTables for a new file and onOpen after each open. The two
    // trailing strings are the identity hash and legacy hash that it checks against the row
    // written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // card_number is the primary key, so each card has one row. The remaining INTEGER columns
        // other than registered and liquidated accept NULL, so a missing date is stored as NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cards_info` (`card_number` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `registered` INTEGER NOT NULL, `liquidated` INTEGER NOT NULL, `card_info_number` INTEGER, `last_check` INTEGER, `block_date` INTEGER, `delivery_date` INTEGER, `return_date` INTEGER, `valid_to_date` INTEGER, `current_date` INTEGER, `modified` INTEGER, PRIMARY KEY(`card_number`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cards_to_download` (`number` INTEGER NOT NULL, PRIMARY KEY(`number`))");
        // Composite key: a card can have many checks as long as each has a different check_time.
        // Inserting the same card and time again conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_checks` (`checked_card_number` INTEGER NOT NULL, `check_time` INTEGER NOT NULL, PRIMARY KEY(`checked_card_number`, `check_time`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `photos` (`card_number` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`card_number`))");
        // The id is AUTOINCREMENT and card_number is nullable and not a key, so one card may own
        // many reductions rows, and rows with no card are accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reductions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `card_number` INTEGER, `name` TEXT, `description` TEXT, `validFrom` INTEGER, `validTo` INTEGER, `amountReduction` INTEGER NOT NULL, `reduction` INTEGER NOT NULL, `code` INTEGER NOT NULL, `reductionId` INTEGER NOT NULL, `hasLimit` INTEGER NOT NULL, `limitDayUsed` INTEGER NOT NULL, `limitWeekUsed` INTEGER NOT NULL, `limitMonthUsed` INTEGER NOT NULL, `limitQuarterUsed` INTEGER NOT NULL, `limitYearUsed` INTEGER NOT NULL, `usesLeft` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message` TEXT, `date` INTEGER)");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites that row,
        // so recreating the tables rewrites the hash instead of adding a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d1c3a0a4f2e8b7c9d0e1f2a3b4c5d6e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each drop uses IF EXISTS, so running this on a partly created database does not fail on
        // a missing table. room_master_table is not dropped here.
        db.execSQL("DROP TABLE IF EXISTS `cards_info`");
        db.execSQL("DROP TABLE IF EXISTS `cards_to_download`");
        db.execSQL("DROP TABLE IF EXISTS `offline_checks`");
        db.execSQL("DROP TABLE IF EXISTS `photos`");
        db.execSQL("DROP TABLE IF EXISTS `reductions`");
        db.execSQL("DROP TABLE IF EXISTS `logs`");
      }

      // Nothing runs after createAllTables on a new file.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open handle in RoomDatabase's field, then lets the invalidation tracker set
        // up change tracking on that same handle.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration. None of the six tables
        // created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Returns a valid result without reading db.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6d1c3a0a4f2e8b7c9d0e1f2a3b4c5d6e", "0b9f6c2e7a1d4b8f3c5e9a2d6b0f4c8e");
    // The helper gets the app context, the file name from config and the RoomOpenHelper callback.
    // A null name from config gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Whichever factory the Room builder placed in config creates the actual helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and each of the six
    // names is tracked as itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cards_info","cards_to_download","offline_checks","photos","reductions","logs");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cards_info`");
      _db.execSQL("DELETE FROM `cards_to_download`");
      _db.execSQL("DELETE FROM `offline_checks`");
      _db.execSQL("DELETE FROM `photos`");
      _db.execSQL("DELETE FROM `reductions`");
      _db.execSQL("DELETE FROM `logs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file so that VACUUM can shrink it.
      // The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction that endTransaction did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters its _Impl reports. RoomDatabase uses this map when
    // it validates provided type converters at initialisation.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CardInfoDao.class, CardInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardToDownloadDao.class, CardToDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineCheckDao.class, OfflineCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDao.class, PhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReductionDao.class, ReductionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs are declared for this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so schema version changes rely only on migrations registered with the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO, and the second null
  // check inside the lock stops two threads from building two instances.
  @Override
  public CardInfoDao cardInfoDao() {
    if (_cardInfoDao != null) {
      return _cardInfoDao;
    } else {
      synchronized(this) {
        if(_cardInfoDao == null) {
          _cardInfoDao = new CardInfoDao_Impl(this);
        }
        return _cardInfoDao;
      }
    }
  }

  // Same lazy pattern, with one CardToDownloadDao_Impl per database object.
  @Override
  public CardToDownloadDao cardToDownloadDao() {
    if (_cardToDownloadDao != null) {
      return _cardToDownloadDao;
    } else {
      synchronized(this) {
        if(_cardToDownloadDao == null) {
          _cardToDownloadDao = new CardToDownloadDao_Impl(this);
        }
        return _cardToDownloadDao;
      }
    }
  }

  @Override
  public OfflineCheckDao offlineCheckDao() {
    if (_offlineCheckDao != null) {
      return _offlineCheckDao;
    } else {
      synchronized(this) {
        if(_offlineCheckDao == null) {
          _offlineCheckDao = new OfflineCheckDao_Impl(this);
        }
        return _offlineCheckDao;
      }
    }
  }

  @Override
  public PhotoDao photoDao() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao_Impl(this);
        }
        return _photoDao;
      }
    }
  }

  @Override
  public ReductionDao reductionDao() {
    if (_reductionDao != null) {
      return _reductionDao;
    } else {
      synchronized(this) {
        if(_reductionDao == null) {
          _reductionDao = new ReductionDao_Impl(this);
        }
        return _reductionDao;
      }
    }
  }

  // Same lazy pattern. LogDao_Impl shares the instance lock with the card DAOs, so a first-time
  // call here can wait briefly on another accessor's first-time construction.
  @Override
  public LogDao logDao() {
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
