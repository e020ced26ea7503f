/*
 * Stores, deletes and lists offline card checks in the offline_checks table of the Room database
 * passed to the constructor. Two statement adapters are built once and turn an OfflineCheck into
 * two bound parameters: the card number first, then the check time as a long from
 * CalendarConverter. insert and delete each wrap one adapter call in its own transaction. findAll
 * reads every row back through a cursor and turns the stored long back into a Calendar. Every call
 * runs synchronously on the calling thread.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.converters.CalendarConverter;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.OfflineCheck;

@SuppressWarnings("unchecked")
public final class OfflineCheckDao_Impl extends OfflineCheckDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineCheck> __insertionAdapterOfOfflineCheck;

  private final EntityDeletionOrUpdateAdapter<OfflineCheck> __deletionAdapterOfOfflineCheck;

  public OfflineCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a constraint conflict fail the statement instead of replacing the row,
    // so the error reaches insert and its transaction is rolled back.
    this.__insertionAdapterOfOfflineCheck = new EntityInsertionAdapter<OfflineCheck>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `offline_checks` (`checked_card_number`,`check_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineCheck value) {
        if (value.getCheckedCardNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCheckedCardNumber());
        }
        final Long _tmp;
        _tmp = CalendarConverter.fromCalendar(value.getCheckTime());
        // When the converter yields null for the check time, the second parameter is bound as SQL
        // NULL rather than a number.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    // Rows are matched on both columns, and a bound NULL never equals anything in SQL, so a check
    // with a null card number or a null time deletes nothing.
    this.__deletionAdapterOfOfflineCheck = new EntityDeletionOrUpdateAdapter<OfflineCheck>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `offline_checks` WHERE `checked_card_number` = ? AND `check_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineCheck value) {
        if (value.getCheckedCardNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCheckedCardNumber());
        }
        final Long _tmp;
        _tmp = CalendarConverter.fromCalendar(value.getCheckTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final OfflineCheck check) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineCheck.insert(check);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OfflineCheck check) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineCheck.handle(check);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OfflineCheck> findAll() {
    final String _sql = "select * from offline_checks";
    // Takes a pooled statement with no arguments, which must go back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries without copying the cursor and with no cancellation signal; an empty table gives an
    // empty list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if the table lacks the column.
      final int _cursorIndexOfCheckedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_card_number");
      final int _cursorIndexOfCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_time");
      final List<OfflineCheck> _result = new ArrayList<OfflineCheck>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineCheck _item;
        _item = new OfflineCheck();
        final Long _tmpCheckedCardNumber;
        if (_cursor.isNull(_cursorIndexOfCheckedCardNumber)) {
          _tmpCheckedCardNumber = null;
        } else {
          _tmpCheckedCardNumber = _cursor.getLong(_cursorIndexOfCheckedCardNumber);
        }
        _item.setCheckedCardNumber(_tmpCheckedCardNumber);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCheckTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCheckTime);
        }
        final Calendar _tmpCheckTime;
        // The stored long, or null, is turned back into a Calendar by CalendarConverter.
        _tmpCheckTime = CalendarConverter.toCalendar(_tmp);
        _item.setCheckTime(_tmpCheckTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * CalendarConverter is called statically above, so no converter classes are reported here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
