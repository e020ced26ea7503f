/*
 * Implements the log insert against a RoomDatabase. An insertion adapter binds each Log field to a
 * prepared INSERT OR ABORT statement. insert runs the adapter inside a transaction and returns the
 * new row id once the transaction is marked successful.
 */
package pl.pellelin.foris_control_app.infrastructure.loggers.debug;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.converters.CalendarConverter;

public final class LogDao_Impl extends LogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Log> __insertionAdapterOfLog;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLog = new EntityInsertionAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `logs` (`id`,`message`,`date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Log value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.message == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.message);
        }
        final Long _tmp;
        // The date is stored as the long that CalendarConverter returns; a null result is bound as
        // NULL.
        _tmp = CalendarConverter.fromCalendar(value.date);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
  }

  @Override
  public Long insert(final Log log) {
    // setTransactionSuccessful is reached only after insertAndReturnId returns, so if the insert
    // throws, endTransaction in finally rolls the row back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLog.insertAndReturnId(log);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
