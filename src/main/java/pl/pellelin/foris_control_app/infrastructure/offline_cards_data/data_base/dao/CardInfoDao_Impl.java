/*
 * Implements CardInfoDao on a Room database. The constructor builds three statement adapters once;
 * they bind a CardInfo's fields into INSERT OR REPLACE, DELETE and UPDATE OR REPLACE statements,
 * and each write method wraps its adapter call in a transaction. Booleans are stored as 1 or 0,
 * and Calendar fields pass through CalendarConverter as epoch milliseconds. findByNumber returns a
 * lazy Maybe that queries on subscription and maps the row back through the same conversions,
 * while downloadedCount runs its count query at once. upsert opens an outer transaction so that
 * its insert and update nest inside it and commit together.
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

import io.reactivex.Maybe;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.converters.CalendarConverter;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CardInfoDao_Impl extends CardInfoDao {
  // Database used by all three adapters and both queries; every write below begins and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement so it is reused across insert calls instead of
  // being built each time.
  private final EntityInsertionAdapter<CardInfo> __insertionAdapterOfCardInfo;

  private final EntityDeletionOrUpdateAdapter<CardInfo> __deletionAdapterOfCardInfo;

  private final EntityDeletionOrUpdateAdapter<CardInfo> __updateAdapterOfCardInfo;

  public CardInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardInfo = new EntityInsertionAdapter<CardInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind positions 1 to 13 used in bind below. Adding a column
        // means changing both this list and every index after it.
        return "INSERT OR REPLACE INTO `cards_info` (`card_number`,`first_name`,`last_name`,`registered`,`liquidated`,`card_info_number`,`last_check`,`block_date`,`delivery_date`,`return_date`,`valid_to_date`,`current_date`,`modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardInfo value) {
        if (value.getCardNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCardNumber());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        // registered and liquidated are primitive booleans, so they are never NULL. They are
        // stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isRegistered() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLiquidated() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getCardInfoNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCardInfoNumber());
        }
        // fromCalendar returns null for a null Calendar, so an unset date becomes a NULL column
        // rather than 0.
        final Long _tmp_2 = CalendarConverter.fromCalendar(value.getLastCheck());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = CalendarConverter.fromCalendar(value.getBlockedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        final Long _tmp_4 = CalendarConverter.fromCalendar(value.getDeliveryDate());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        final Long _tmp_5 = CalendarConverter.fromCalendar(value.getReturnDate());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_5);
        }
        final Long _tmp_6 = CalendarConverter.fromCalendar(value.getValidToDate());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_6);
        }
        final Long _tmp_7 = CalendarConverter.fromCalendar(value.getCurrentDate());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_7);
        }
        final Long _tmp_8 = CalendarConverter.fromCalendar(value.getModified());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_8);
        }
      }
    };
    this.__deletionAdapterOfCardInfo = new EntityDeletionOrUpdateAdapter<CardInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the card number is bound, so a row is deleted by key whatever its other fields
        // hold. A null number binds NULL, and because = NULL is never true in SQL, nothing is
        // deleted.
        return "DELETE FROM `cards_info` WHERE `card_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardInfo value) {
        if (value.getCardNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCardNumber());
        }
      }
    };
    this.__updateAdapterOfCardInfo = new EntityDeletionOrUpdateAdapter<CardInfo>(__db) {
      @Override
      public String createQuery() {
        // The card number appears twice: positions 1 to 13 set the new values and position 14
        // selects the row. With OR REPLACE, a new value that clashes with another row's unique
        // constraint removes that other row instead of failing.
        return "UPDATE OR REPLACE `cards_info` SET `card_number` = ?,`first_name` = ?,`last_name` = ?,`registered` = ?,`liquidated` = ?,`card_info_number` = ?,`last_check` = ?,`block_date` = ?,`delivery_date` = ?,`return_date` = ?,`valid_to_date` = ?,`current_date` = ?,`modified` = ? WHERE `card_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardInfo value) {
        if (value.getCardNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCardNumber());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        final int _tmp;
        _tmp = value.isRegistered() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLiquidated() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getCardInfoNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCardInfoNumber());
        }
        final Long _tmp_2 = CalendarConverter.fromCalendar(value.getLastCheck());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = CalendarConverter.fromCalendar(value.getBlockedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        final Long _tmp_4 = CalendarConverter.fromCalendar(value.getDeliveryDate());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        final Long _tmp_5 = CalendarConverter.fromCalendar(value.getReturnDate());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_5);
        }
        final Long _tmp_6 = CalendarConverter.fromCalendar(value.getValidToDate());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_6);
        }
        final Long _tmp_7 = CalendarConverter.fromCalendar(value.getCurrentDate());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_7);
        }
        final Long _tmp_8 = CalendarConverter.fromCalendar(value.getModified());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_8);
        }
        // Position 14 is the WHERE key. It equals the value set at position 1, so the row keeps
        // its card number.
        if (value.getCardNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCardNumber());
        }
      }
    };
  }

  @Override
  protected Long insert(final CardInfo cardInfo) {
    // Room's guard that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new row id, or -1 when no row was written; that -1 is the
      // value upsert in CardInfoDao tests for.
      final long _result = __insertionAdapterOfCardInfo.insertAndReturnId(cardInfo);
      // Marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CardInfo cardInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE. The number of affected rows is not returned to
      // the caller.
      __deletionAdapterOfCardInfo.handle(cardInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void update(final CardInfo cardInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCardInfo.handle(cardInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final CardInfo cardInfo) {
    // The insert and update transactions nest inside this one and commit only when it ends. An
    // exception in either step skips setTransactionSuccessful, so both roll back.
    __db.beginTransaction();
    try {
      super.upsert(cardInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<CardInfo> findByNumber(final Long cardNumber) {
    // The SQL is the @Query from CardInfoDao, with :cardNumber turned into a positional argument.
    final String _sql = "select * from cards_info card where card.card_number = ? limit 1";
    // Takes a pooled query object sized for one argument. It is released only in finalize below,
    // because the Callable may run once per subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null card number binds NULL, which matches no row, so the Maybe completes empty.
    if (cardNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, cardNumber);
    }
    // Maybe.fromCallable defers the query until subscription and runs it on the subscriber's
    // thread each time. A null return from call completes the Maybe without a value.
    return Maybe.fromCallable(new Callable<CardInfo>() {
      @Override
      public CardInfo call() throws Exception {
        // The cursor is closed in the finally block even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing from the result, so the table must
          // hold all thirteen names looked up here.
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "registered");
          final int _cursorIndexOfLiquidated = CursorUtil.getColumnIndexOrThrow(_cursor, "liquidated");
          final int _cursorIndexOfCardInfoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_info_number");
          final int _cursorIndexOfLastCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "last_check");
          final int _cursorIndexOfBlockedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "block_date");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
          final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "return_date");
          final int _cursorIndexOfValidToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to_date");
          final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "current_date");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final CardInfo _result;
          // limit 1 allows at most one row. An empty cursor leads to the null result below.
          if(_cursor.moveToFirst()) {
            _result = new CardInfo();
            final Long _tmpCardNumber;
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getLong(_cursorIndexOfCardNumber);
            }
            _result.setCardNumber(_tmpCardNumber);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final boolean _tmpRegistered;
            final int _tmp;
            // Any nonzero integer reads as true, so 1 gives true and 0 gives false, matching how
            // bind wrote the value.
            _tmp = _cursor.getInt(_cursorIndexOfRegistered);
            _tmpRegistered = _tmp != 0;
            _result.setRegistered(_tmpRegistered);
            final boolean _tmpLiquidated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLiquidated);
            _tmpLiquidated = _tmp_1 != 0;
            _result.setLiquidated(_tmpLiquidated);
            final Long _tmpCardInfoNumber;
            if (_cursor.isNull(_cursorIndexOfCardInfoNumber)) {
              _tmpCardInfoNumber = null;
            } else {
              _tmpCardInfoNumber = _cursor.getLong(_cursorIndexOfCardInfoNumber);
            }
            _result.setCardInfoNumber(_tmpCardInfoNumber);
            final Calendar _tmpLastCheck;
            final Long _tmp_2;
            // A NULL column becomes a null Long here, but toCalendar turns null into a Calendar at
            // 0 ms, so setLastCheck never receives null. The same holds for the other date fields
            // below.
            if (_cursor.isNull(_cursorIndexOfLastCheck)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastCheck);
            }
            _tmpLastCheck = CalendarConverter.toCalendar(_tmp_2);
            _result.setLastCheck(_tmpLastCheck);
            final Calendar _tmpBlockedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBlockedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfBlockedDate);
            }
            _tmpBlockedDate = CalendarConverter.toCalendar(_tmp_3);
            _result.setBlockedDate(_tmpBlockedDate);
            final Calendar _tmpDeliveryDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDeliveryDate);
            }
            _tmpDeliveryDate = CalendarConverter.toCalendar(_tmp_4);
            _result.setDeliveryDate(_tmpDeliveryDate);
            final Calendar _tmpReturnDate;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfReturnDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfReturnDate);
            }
            _tmpReturnDate = CalendarConverter.toCalendar(_tmp_5);
            _result.setReturnDate(_tmpReturnDate);
            final Calendar _tmpValidToDate;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfValidToDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfValidToDate);
            }
            _tmpValidToDate = CalendarConverter.toCalendar(_tmp_6);
            _result.setValidToDate(_tmpValidToDate);
            final Calendar _tmpCurrentDate;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfCurrentDate);
            }
            _tmpCurrentDate = CalendarConverter.toCalendar(_tmp_7);
            _result.setCurrentDate(_tmpCurrentDate);
            final Calendar _tmpModified;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = CalendarConverter.toCalendar(_tmp_8);
            _result.setModified(_tmpModified);
          } else {
            // A null result makes Maybe.fromCallable complete empty instead of emitting a value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long downloadedCount() {
    // Runs immediately on the calling thread, unlike findByNumber, which defers its query through
    // Rx.
    final String _sql = "select count(*) from cards_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) without GROUP BY always yields one row, so the 0 fallback applies only if the
      // cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Releases both the cursor and the pooled statement, since nothing else holds them once the
      // count is read.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because CalendarConverter's methods are static and called directly, so
  // Room needs no converter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
