/*
 * Reads and writes label layouts (LabelModel rows) and the content elements placed on them
 * (LabelContent rows) in a Room SQLite database. The constructor builds two insertion adapters.
 * Their bind methods copy each entity field into a numbered placeholder of an INSERT OR REPLACE
 * statement, and the two insert methods run them inside a transaction of their own. The three
 * query methods take a pooled RoomSQLiteQuery, bind the label id when there is one, look up column
 * indexes by name and copy each cursor row into a new entity. They always close the cursor and
 * release the statement in finally. Width, height and gap pass through one shared
 * BigDecimalConverter in both directions, and every read skips rows whose deleted column is not 0.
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
import com.renlanex.pos.database.entity.label.LabelContent;
import com.renlanex.pos.database.entity.label.LabelModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelDao_Impl implements LabelDao {
  // Database that every statement and transaction here goes through; it is held for the object's
  // whole lifetime.
  private final RoomDatabase __db;

  // Reused for every insert(LabelModel) call; its bind fills the eight placeholders in the column
  // order of its query.
  private final EntityInsertionAdapter<LabelModel> __insertionAdapterOfLabelModel;

  // Reused for every insert(LabelContent) call, with fifteen placeholders.
  private final EntityInsertionAdapter<LabelContent> __insertionAdapterOfLabelContent;

  // One converter instance serves both the insert binding and the query reading of width, height
  // and gap, so both directions go through the same toLong/fromLong pair.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // The field initializer for __bigDecimalConverter runs before this body, so the anonymous
  // adapters built here can already use it when they bind.
  public LabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabelModel = new EntityInsertionAdapter<LabelModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a primary key or unique
        // constraint is deleted and this one is written, so saving a label again overwrites it
        // instead of failing. The column order here fixes bind indexes 1 to 8 below.
        return "INSERT OR REPLACE INTO `LabelModel` (`labelId`,`name`,`pictureUrl`,`width`,`height`,`gap`,`version`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelModel value) {
        // Each nullable String goes through either bindNull or bindString, because the Android
        // SQLite bindString rejects a null value.
        if (value.labelId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.labelId);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.pictureUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pictureUrl);
        }
        final Long _tmp;
        // The converter decides the stored long. When it returns null, the column is written as
        // NULL instead of a number.
        _tmp = __bigDecimalConverter.toLong(value.width);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __bigDecimalConverter.toLong(value.height);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __bigDecimalConverter.toLong(value.gap);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        // version is bound as a plain long with no null branch, so it is always written as a
        // number.
        stmt.bindLong(7, value.version);
        final int _tmp_3;
        // SQLite has no boolean type, so deleted is stored as 1 for true and 0 for false. The
        // deleted=0 filters in the queries rely on this encoding.
        _tmp_3 = value.deleted ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
      }
    };
    this.__insertionAdapterOfLabelContent = new EntityInsertionAdapter<LabelContent>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders are bound 1 to 15 in this column order, with the same
        // replace-on-conflict behaviour as for LabelModel.
        return "INSERT OR REPLACE INTO `LabelContent` (`labelContentId`,`labelId`,`content`,`type`,`contentType`,`xScale`,`yScale`,`codeHeight`,`codeNarrow`,`codeWide`,`codeRotation`,`xPosition`,`yPosition`,`version`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelContent value) {
        if (value.labelContentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.labelContentId);
        }
        if (value.labelId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.labelId);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        // type and the scale, code and position fields are bound as longs with no null branch;
        // only the four String fields can ever be written as NULL.
        stmt.bindLong(4, value.type);
        if (value.contentType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.contentType);
        }
        stmt.bindLong(6, value.xScale);
        stmt.bindLong(7, value.yScale);
        stmt.bindLong(8, value.codeHeight);
        stmt.bindLong(9, value.codeNarrow);
        stmt.bindLong(10, value.codeWide);
        stmt.bindLong(11, value.codeRotation);
        stmt.bindLong(12, value.xPosition);
        stmt.bindLong(13, value.yPosition);
        stmt.bindLong(14, value.version);
        final int _tmp;
        // Same 1/0 encoding as for LabelModel, so queryContent's deleted=0 filter finds rows saved
        // with deleted false.
        _tmp = value.deleted ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
  }

  @Override
  public void insert(final LabelModel labelModel) {
    // Room throws here if the thread is inside a coroutine-based suspending transaction, where
    // this blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLabelModel.insert(labelModel);
      // Marks the work for commit. If the insert above throws, this is skipped and endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, committing or rolling back as
      // marked above.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LabelContent labelContent) {
    // Same transaction pattern as insert(LabelModel), applied to one LabelContent row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLabelContent.insert(labelContent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LabelModel queryLabel(final String labelId) {
    // Only rows with deleted=0 match. A null labelId is bound as NULL, and labelId=NULL is never
    // true in SQL, so the method then returns null.
    final String _sql = "select * from labelmodel where deleted=0 and labelId=?";
    // Takes a statement with one argument slot from Room's shared pool; it must be given back
    // through release() in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the result into memory, so the cursor stays open over
    // the database until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, so the column order of select * does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfGap = CursorUtil.getColumnIndexOrThrow(_cursor, "gap");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final LabelModel _result;
      // Only the first matching row is read. If several rows share the labelId, the rest are
      // ignored, and with no row the result is null.
      if(_cursor.moveToFirst()) {
        _result = new LabelModel();
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _result.labelId = null;
        } else {
          _result.labelId = _cursor.getString(_cursorIndexOfLabelId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
          _result.pictureUrl = null;
        } else {
          _result.pictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfWidth);
        }
        // A NULL column reaches fromLong as a null Long; what width then holds is up to the
        // converter.
        _result.width = __bigDecimalConverter.fromLong(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfHeight);
        }
        _result.height = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfGap);
        }
        _result.gap = __bigDecimalConverter.fromLong(_tmp_2);
        // version is read without a null check, matching the insert side, which never writes it as
        // NULL.
        _result.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero value reads as true. Because the query requires deleted=0, a returned label
        // always has deleted false.
        _result.deleted = _tmp_3 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit path, including a failed column lookup, so neither the cursor nor the
      // pooled statement is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LabelModel> queryLabel() {
    // Same deleted=0 filter with no argument, so the statement is acquired with zero slots. An
    // empty table gives an empty list, never null.
    final String _sql = "select * from labelmodel where deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfGap = CursorUtil.getColumnIndexOrThrow(_cursor, "gap");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Capacity is set to the row count so the list does not grow while it is filled.
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in cursor
      // order.
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _item.labelId = null;
        } else {
          _item.labelId = _cursor.getString(_cursorIndexOfLabelId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
          _item.pictureUrl = null;
        } else {
          _item.pictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfWidth);
        }
        _item.width = __bigDecimalConverter.fromLong(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfHeight);
        }
        _item.height = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGap)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfGap);
        }
        _item.gap = __bigDecimalConverter.fromLong(_tmp_2);
        // Each row is mapped exactly as in the single-label query, into its own new LabelModel.
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LabelContent> queryContent(final String labelId) {
    // Returns every non-deleted content element of one label. A null labelId matches nothing and
    // gives an empty list.
    final String _sql = "select * from labelcontent where deleted=0 and labelId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name for all fifteen columns before the loop; any missing column
      // throws before a row is mapped.
      final int _cursorIndexOfLabelContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelContentId");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfXScale = CursorUtil.getColumnIndexOrThrow(_cursor, "xScale");
      final int _cursorIndexOfYScale = CursorUtil.getColumnIndexOrThrow(_cursor, "yScale");
      final int _cursorIndexOfCodeHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "codeHeight");
      final int _cursorIndexOfCodeNarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "codeNarrow");
      final int _cursorIndexOfCodeWide = CursorUtil.getColumnIndexOrThrow(_cursor, "codeWide");
      final int _cursorIndexOfCodeRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "codeRotation");
      final int _cursorIndexOfXPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "xPosition");
      final int _cursorIndexOfYPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "yPosition");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<LabelContent> _result = new ArrayList<LabelContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelContent _item;
        _item = new LabelContent();
        if (_cursor.isNull(_cursorIndexOfLabelContentId)) {
          _item.labelContentId = null;
        } else {
          _item.labelContentId = _cursor.getString(_cursorIndexOfLabelContentId);
        }
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _item.labelId = null;
        } else {
          _item.labelId = _cursor.getString(_cursorIndexOfLabelId);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        // The numeric fields are read with getInt and version with getLong, none with a null
        // check, mirroring the insert side, which binds them without a NULL branch.
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.contentType = null;
        } else {
          _item.contentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.xScale = _cursor.getInt(_cursorIndexOfXScale);
        _item.yScale = _cursor.getInt(_cursorIndexOfYScale);
        _item.codeHeight = _cursor.getInt(_cursorIndexOfCodeHeight);
        _item.codeNarrow = _cursor.getInt(_cursorIndexOfCodeNarrow);
        _item.codeWide = _cursor.getInt(_cursorIndexOfCodeWide);
        _item.codeRotation = _cursor.getInt(_cursorIndexOfCodeRotation);
        _item.xPosition = _cursor.getInt(_cursorIndexOfXPosition);
        _item.yPosition = _cursor.getInt(_cursorIndexOfYPosition);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // Nonzero reads as true, but the deleted=0 filter means every returned element has deleted
        // false.
        _item.deleted = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup in finally, as in the label queries, so the pooled statement returns to the pool
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
