/*
 * Implements PhotoDao against the photos table of the Room database passed to the constructor.
 * insert binds the card number and the photo data, which is a string, into an INSERT OR REPLACE
 * statement and runs it inside its own transaction. findForCard runs a one-argument query and maps
 * at most the first matching row back to a PhotoEntity.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.PhotoEntity;

@SuppressWarnings("unchecked")
public final class PhotoDao_Impl extends PhotoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhotoEntity> __insertionAdapterOfPhotoEntity;

  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any row that clashes on a unique or primary key before writing the
    // new one, so saving a photo again under the same key overwrites the stored one.
    this.__insertionAdapterOfPhotoEntity = new EntityInsertionAdapter<PhotoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `photos` (`card_number`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoEntity value) {
        if (value.getCardNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCardNumber());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
      }
    };
  }

  @Override
  public void insert(final PhotoEntity photo) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; an exception from the
    // adapter leaves it unset, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoEntity.insert(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PhotoEntity findForCard(final Long cardNumber) {
    final String _sql = "select * from photos where card_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null card number is bound as NULL, and card_number = NULL is never true in SQL, so the
    // lookup then returns null.
    if (cardNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, cardNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final PhotoEntity _result;
      // Only the first row is read, and with no match the method returns null, so callers must
      // handle a missing photo.
      if(_cursor.moveToFirst()) {
        _result = new PhotoEntity();
        final Long _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getLong(_cursorIndexOfCardNumber);
        }
        _result.setCardNumber(_tmpCardNumber);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
