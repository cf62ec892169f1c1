/*
 * Implements VersionDao on a RoomDatabase through three access paths: an insertion adapter that
 * writes all four Version columns with INSERT OR REPLACE, a shared prepared UPDATE that zeroes
 * value for a name, and pooled queries that map each row into a new Version. Both writes run
 * inside a transaction that commits only when the statement completes, and every path closes or
 * releases its statement in finally.
 */
package com.renlanex.pos.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlanex.pos.database.entity.version.Version;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VersionDao_Impl implements VersionDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert; bind() must follow the column order given in createQuery().
   */
  private final EntityInsertionAdapter<Version> __insertionAdapterOfVersion;

  /**
   * Compiled once and lent out through acquire and release, so resetValue reuses one statement
   * instead of preparing the UPDATE on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetValue;

  public VersionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersion = new EntityInsertionAdapter<Version>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Version` (`id`,`name`,`value`,`shop_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Version value) {
        // Null Strings bind SQL NULL because bindString does not accept null; value is a primitive
        // long and is bound directly.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.value);
        if (value.shopId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.shopId);
        }
      }
    };
    this.__preparedStmtOfResetValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update version set value=0 where name=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Version version) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersion.insert(version);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetValue(String table) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins, and release returns the statement only
    // after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetValue.acquire();
    int _argIndex = 1;
    if (table == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, table);
    }
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded, so a name with no rows completes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back when executeUpdateDelete threw, because setTransactionSuccessful was then never
      // reached.
      __db.endTransaction();
      __preparedStmtOfResetValue.release(_stmt);
    }
  }

  @Override
  public Version selectByName(String name, String shopId) {
    // Both name and shop_id must match; a null for either binds NULL, which equals nothing, so the
    // result is null.
    final String _sql = "select * from version where name=? and shop_id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final Version _result;
      if(_cursor.moveToFirst()) {
        _result = new Version();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.value = _cursor.getLong(_cursorIndexOfValue);
        _result.shopId = _cursor.getString(_cursorIndexOfShopId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Version> selectByName(String name) {
    // Unlike the two-argument overload, this matches any shop_id, and limit 1 keeps the returned
    // list to zero or one element.
    final String _sql = "select * from version where name=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      // Presized from the cursor count; the list is empty, not null, when the name is absent.
      final List<Version> _result = new ArrayList<Version>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Version _item;
        _item = new Version();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.value = _cursor.getLong(_cursorIndexOfValue);
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
