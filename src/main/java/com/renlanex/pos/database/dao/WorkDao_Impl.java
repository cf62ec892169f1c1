/*
 * Implements WorkDao on a RoomDatabase: insert writes all six Work columns with INSERT OR REPLACE
 * inside a transaction, and getLastWork reads at most one row and maps it into a new Work. The id
 * is a primitive long bound as given, so inserting a Work with an existing id replaces that row.
 */
package com.renlanex.pos.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlanex.pos.database.entity.work.Work;

@SuppressWarnings("unchecked")
public final class WorkDao_Impl implements WorkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Work> __insertionAdapterOfWork;

  public WorkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Created once; bind() fills indices 1 to 6 in the order of the column list in createQuery().
    this.__insertionAdapterOfWork = new EntityInsertionAdapter<Work>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Work` (`id`,`userId`,`shopId`,`updateTime`,`inWorkTime`,`turnOverTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Work value) {
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.shopId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.shopId);
        }
        // The three time fields are primitive longs, bound without null checks.
        stmt.bindLong(4, value.updateTime);
        stmt.bindLong(5, value.inWorkTime);
        stmt.bindLong(6, value.turnOverTime);
      }
    };
  }

  @Override
  public void insert(Work work) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if it does not throw; otherwise endTransaction in finally rolls it
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWork.insert(work);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Work getLastWork(String userId) {
    // Keeps rows whose turnOverTime is still 0 and picks the one with the largest inWorkTime; for
    // example, open rows with inWorkTime 100 and 250 give the 250 row.
    final String _sql = "select * from work where turnOverTime=0 and userId=? order by inWorkTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which matches no row, so null is returned.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfInWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inWorkTime");
      final int _cursorIndexOfTurnOverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "turnOverTime");
      final Work _result;
      // When the user has no open row, the cursor is empty and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Work();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.shopId = _cursor.getString(_cursorIndexOfShopId);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.inWorkTime = _cursor.getLong(_cursorIndexOfInWorkTime);
        _result.turnOverTime = _cursor.getLong(_cursorIndexOfTurnOverTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, so the cursor is closed and the query returned to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
