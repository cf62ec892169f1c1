/*
 * Persists and reads Organization rows for OrganizationDao through a RoomDatabase. Writes go
 * through one EntityInsertionAdapter, which binds the ten fields in a fixed column order inside a
 * transaction. Each read binds its arguments to a pooled RoomSQLiteQuery, maps every cursor row
 * into a new Organization, and closes the cursor and releases the query in a finally block. The
 * BigDecimalConverter field is shared by the write and read paths, so totalPrice is stored as a
 * Long and rebuilt from it, and deleted is stored as 1 or 0.
 */
package com.renlanex.pos.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlanex.pos.database.BigDecimalConverter;
import com.renlanex.pos.database.entity.creditbill.Organization;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationDao_Impl implements OrganizationDao {
  // Database shared by the insert adapter and all three queries; each method checks that it is not
  // inside a suspending transaction before blocking on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the INSERT text and its bind
  // order stay fixed for the life of this object.
  private final EntityInsertionAdapter<Organization> __insertionAdapterOfOrganization;

  // One converter serves bind() and all three readers; toLong on write and fromLong on read must
  // stay inverse to each other, or totalPrice will not round-trip.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  public OrganizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrganization = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides on a primary-key or unique constraint is
        // deleted and replaced instead of raising an error; the ten columns listed here fix bind
        // indices 1 to 10 used in bind().
        return "INSERT OR REPLACE INTO `Organization` (`id`,`type`,`name`,`contact`,`phone`,`number`,`totalPrice`,`version`,`deleted`,`shopId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        // Each nullable String field binds an explicit SQL NULL, because bindString does not
        // accept a null value.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // type and number are primitives, so they are bound as longs with no null check.
        stmt.bindLong(2, value.type);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.contact == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contact);
        }
        if (value.phone == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.phone);
        }
        stmt.bindLong(6, value.number);
        // totalPrice goes through the converter first; when that yields null, column 7 is stored
        // as NULL rather than 0.
        final Long _tmp = __bigDecimalConverter.toLong(value.totalPrice);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        stmt.bindLong(8, value.version);
        // Readers turn any non-zero value back into true, so only a stored 0 reads as false.
        final int _tmp_1 = value.deleted ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.shopId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.shopId);
        }
      }
    };
  }

  @Override
  public void insert(Organization organization) {
    // Fails fast if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw; endTransaction in
    // finally then either commits or rolls back, so a failed bind or constraint error leaves no
    // partial write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrganization.insert(organization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Organization queryById(String id) {
    // limit 1 caps the result at one row; an id with no row yields null rather than an exception.
    final String _sql = "select * from organization where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and id=NULL is never true in SQL, so the method then returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once per call, and a missing column throws instead of
      // reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final Organization _result;
      // moveToFirst is false on an empty cursor, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new Organization();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.contact = _cursor.getString(_cursorIndexOfContact);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.number = _cursor.getInt(_cursorIndexOfNumber);
        final Long _tmp;
        // NULL is checked first, so fromLong receives null for a missing total instead of whatever
        // getLong returns for a NULL column.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _result.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        _result.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _result.deleted = _tmp_1 != 0;
        _result.shopId = _cursor.getString(_cursorIndexOfShopId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed and the query is released back to its
      // pool after every call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Organization> queryByVersion(String shopId, long version) {
    // version>? is strict and does not filter on deleted. For version 5, it returns the shop's
    // rows with version 6 and above, including deleted ones, so passing the last version already
    // seen returns only newer rows.
    final String _sql = "select * from organization where shopId=? and version>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (shopId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, shopId);
    }
    _statement.bindLong(2, version);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Organization _item;
        _item = new Organization();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.contact = _cursor.getString(_cursorIndexOfContact);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.number = _cursor.getInt(_cursorIndexOfNumber);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_1 != 0;
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Organization> queryOrganization(String shopId) {
    // Unlike queryByVersion, this query filters out deleted rows and puts the newest version
    // first; no matching rows gives an empty list.
    final String _sql = "select * from organization where shopId=? and deleted=0 order by version desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (shopId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, shopId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Organization _item;
        _item = new Organization();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.contact = _cursor.getString(_cursorIndexOfContact);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.number = _cursor.getInt(_cursorIndexOfNumber);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_1 != 0;
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
