/*
 * Implements CardToDownloadDao on a Room database. Entity inserts and deletes go through adapters
 * built once in the constructor, delete by number uses a shared prepared statement, and the two
 * read methods run their queries at once on the calling thread. The number column is the key for
 * entity deletes, and inserts skip numbers that are already stored.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardToDownload;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CardToDownloadDao_Impl extends CardToDownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CardToDownload> __insertionAdapterOfCardToDownload;

  private final EntityDeletionOrUpdateAdapter<CardToDownload> __deletionAdapterOfCardToDownload;

  // One compiled DELETE reused across calls. Each acquire must be paired with a release so the
  // next call can take the statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CardToDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardToDownload = new EntityInsertionAdapter<CardToDownload>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE turns a duplicate number into a no-op rather than an error.
        return "INSERT OR IGNORE INTO `cards_to_download` (`number`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardToDownload value) {
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNumber());
        }
      }
    };
    this.__deletionAdapterOfCardToDownload = new EntityDeletionOrUpdateAdapter<CardToDownload>(__db) {
      @Override
      public String createQuery() {
        // Deletes by number alone. A CardToDownload with a null number binds NULL and removes
        // nothing.
        return "DELETE FROM `cards_to_download` WHERE `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardToDownload value) {
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNumber());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from cards_to_download where number= ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final CardToDownload card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id, or -1 when the number already existed and the insert was ignored.
      final long _result = __insertionAdapterOfCardToDownload.insertAndReturnId(card);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CardToDownload> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items of the list are inserted in this one transaction, so they commit together.
      // Duplicates are skipped one by one rather than stopping the batch.
      __insertionAdapterOfCardToDownload.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CardToDownload card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCardToDownload.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Long number) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts. The statement goes back to the pool in
    // finally, only after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, number);
    }
    __db.beginTransaction();
    try {
      // A number with no matching row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<CardToDownload> findAll() {
    final String _sql = "select * from cards_to_download";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      // The list is presized from the row count. An empty table gives an empty list, never null.
      final List<CardToDownload> _result = new ArrayList<CardToDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardToDownload _item;
        _item = new CardToDownload();
        final Long _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long count() {
    final String _sql = "select count(*) from cards_to_download";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) always returns one row, so the 0 branch is reached only on an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this entity needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
