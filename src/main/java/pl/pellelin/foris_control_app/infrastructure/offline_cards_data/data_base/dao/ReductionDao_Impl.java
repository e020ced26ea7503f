/*
 * Implements ReductionDao against the reductions table of the Room database passed to the
 * constructor. A single insertion adapter writes all seventeen columns of a ReductionEntity,
 * reading its public fields directly and storing booleans as 1 or 0. insert runs that adapter
 * inside its own transaction. findByCard binds the card number, walks the cursor and rebuilds one
 * ReductionEntity per row by reversing the same mappings. Because of this, a new column needs both
 * a matching bind index in the INSERT and a matching lookup in findByCard.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;

@SuppressWarnings("unchecked")
public final class ReductionDao_Impl extends ReductionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReductionEntity> __insertionAdapterOfReductionEntity;

  public ReductionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE removes any existing row that clashes on a unique or primary key before
    // inserting, so saving a reduction again overwrites the stored copy instead of failing.
    this.__insertionAdapterOfReductionEntity = new EntityInsertionAdapter<ReductionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reductions` (`id`,`card_number`,`name`,`description`,`validFrom`,`validTo`,`amountReduction`,`reduction`,`code`,`reductionId`,`hasLimit`,`limitDayUsed`,`limitWeekUsed`,`limitMonthUsed`,`limitQuarterUsed`,`limitYearUsed`,`usesLeft`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReductionEntity value) {
        // Bind indexes are positional: each number below must match the column's place in the
        // INSERT list above, where id is 1 and usesLeft is 17.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.cardNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.cardNumber);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        if (value.validFrom == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.validFrom);
        }
        if (value.validTo == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.validTo);
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.amountReduction ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // reduction, code and reductionId are bound with no null check, so each is always written
        // as a number.
        stmt.bindLong(8, value.reduction);
        stmt.bindLong(9, value.code);
        stmt.bindLong(10, value.reductionId);
        final int _tmp_1;
        _tmp_1 = value.hasLimit ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.limitDayUsed ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.limitWeekUsed ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.limitMonthUsed ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.limitQuarterUsed ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.limitYearUsed ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        // usesLeft is kept as a string column rather than a number, and it may be NULL.
        if (value.usesLeft == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.usesLeft);
        }
      }
    };
  }

  @Override
  public void insert(final ReductionEntity reduction) {
    __db.assertNotSuspendingTransaction();
    // An exception from the adapter skips setTransactionSuccessful, and endTransaction then rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReductionEntity.insert(reduction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReductionEntity> findByCard(final Long cardNumber) {
    final String _sql = "select * from reductions reduction where reduction.card_number = ? ";
    // Acquires a pooled one-argument statement; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null card number binds NULL, which matches no row because card_number = NULL is never true
    // in SQL, so the result is an empty list.
    if (cardNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, cardNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once by name before the loop and throws if the column is
      // missing, so the row loop only reads by index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
      final int _cursorIndexOfAmountReduction = CursorUtil.getColumnIndexOrThrow(_cursor, "amountReduction");
      final int _cursorIndexOfReduction = CursorUtil.getColumnIndexOrThrow(_cursor, "reduction");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfReductionId = CursorUtil.getColumnIndexOrThrow(_cursor, "reductionId");
      final int _cursorIndexOfHasLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLimit");
      final int _cursorIndexOfLimitDayUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDayUsed");
      final int _cursorIndexOfLimitWeekUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "limitWeekUsed");
      final int _cursorIndexOfLimitMonthUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "limitMonthUsed");
      final int _cursorIndexOfLimitQuarterUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "limitQuarterUsed");
      final int _cursorIndexOfLimitYearUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "limitYearUsed");
      final int _cursorIndexOfUsesLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "usesLeft");
      // The list is sized to the row count; an unknown card gives an empty list, never null.
      final List<ReductionEntity> _result = new ArrayList<ReductionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReductionEntity _item;
        _item = new ReductionEntity();
        final Long _tmpId;
        // Nullable columns are checked with isNull first, so an SQL NULL becomes a null field
        // instead of being read as a number or string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Long _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getLong(_cursorIndexOfCardNumber);
        }
        _item.cardNumber = _tmpCardNumber;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final Long _tmpValidFrom;
        if (_cursor.isNull(_cursorIndexOfValidFrom)) {
          _tmpValidFrom = null;
        } else {
          _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
        }
        _item.validFrom = _tmpValidFrom;
        final Long _tmpValidTo;
        if (_cursor.isNull(_cursorIndexOfValidTo)) {
          _tmpValidTo = null;
        } else {
          _tmpValidTo = _cursor.getLong(_cursorIndexOfValidTo);
        }
        _item.validTo = _tmpValidTo;
        final boolean _tmpAmountReduction;
        final int _tmp;
        // Booleans come back through getInt and a non-zero test, so 1 reads as true and 0 as
        // false, and any other non-zero value, say 2, also reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfAmountReduction);
        _tmpAmountReduction = _tmp != 0;
        _item.amountReduction = _tmpAmountReduction;
        // These three columns are read with getInt and no isNull check, matching how insert always
        // binds them as numbers.
        _item.reduction = _cursor.getInt(_cursorIndexOfReduction);
        _item.code = _cursor.getInt(_cursorIndexOfCode);
        _item.reductionId = _cursor.getInt(_cursorIndexOfReductionId);
        final boolean _tmpHasLimit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLimit);
        _tmpHasLimit = _tmp_1 != 0;
        _item.hasLimit = _tmpHasLimit;
        final boolean _tmpLimitDayUsed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLimitDayUsed);
        _tmpLimitDayUsed = _tmp_2 != 0;
        _item.limitDayUsed = _tmpLimitDayUsed;
        final boolean _tmpLimitWeekUsed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLimitWeekUsed);
        _tmpLimitWeekUsed = _tmp_3 != 0;
        _item.limitWeekUsed = _tmpLimitWeekUsed;
        final boolean _tmpLimitMonthUsed;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLimitMonthUsed);
        _tmpLimitMonthUsed = _tmp_4 != 0;
        _item.limitMonthUsed = _tmpLimitMonthUsed;
        final boolean _tmpLimitQuarterUsed;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLimitQuarterUsed);
        _tmpLimitQuarterUsed = _tmp_5 != 0;
        _item.limitQuarterUsed = _tmpLimitQuarterUsed;
        final boolean _tmpLimitYearUsed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLimitYearUsed);
        _tmpLimitYearUsed = _tmp_6 != 0;
        _item.limitYearUsed = _tmpLimitYearUsed;
        final String _tmpUsesLeft;
        if (_cursor.isNull(_cursorIndexOfUsesLeft)) {
          _tmpUsesLeft = null;
        } else {
          _tmpUsesLeft = _cursor.getString(_cursorIndexOfUsesLeft);
        }
        _item.usesLeft = _tmpUsesLeft;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter classes are needed, because every column here maps directly to a long, int or
   * string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
