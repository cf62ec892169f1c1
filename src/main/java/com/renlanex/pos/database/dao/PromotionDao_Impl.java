/*
 * Stores promotions and their linked SKU, shop and rule rows in SQLite through Room, and reads the
 * active ones back by shop, promotion or promotion type. The constructor builds four insertion
 * adapters on the one shared RoomDatabase. Each adapter pairs an INSERT OR REPLACE template with a
 * bind routine that maps entity fields to numbered parameters, and each insert overload runs one
 * adapter call inside its own transaction. Each query binds a single string argument, reads
 * columns by name and copies rows into new entities, then closes the cursor and releases the
 * statement. BigDecimal fields go through one shared converter, toLong when writing and fromLong
 * when reading.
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
import com.renlanex.pos.database.entity.promotion.Promotion;
import com.renlanex.pos.database.entity.promotion.PromotionRule;
import com.renlanex.pos.database.entity.promotion.PromotionShop;
import com.renlanex.pos.database.entity.promotion.PromotionSku;

import java.util.ArrayList;
import java.util.List;

public final class PromotionDao_Impl implements PromotionDao {
  /**
   * Shared database handle; every adapter, transaction and query in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the Promotion insert template and its binder; each insert(Promotion) call reuses it.
   */
  private final EntityInsertionAdapter<Promotion> __insertionAdapterOfPromotion;

  private final EntityInsertionAdapter<PromotionSku> __insertionAdapterOfPromotionSku;

  private final EntityInsertionAdapter<PromotionShop> __insertionAdapterOfPromotionShop;

  private final EntityInsertionAdapter<PromotionRule> __insertionAdapterOfPromotionRule;

  /**
   * One converter serves both directions: toLong on every bind and fromLong on every read. Stored
   * values round-trip only if these two methods stay inverse to each other.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  /**
   * Builds all four adapters up front, so the insert methods only bind values and execute.
   */
  public PromotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotion = new EntityInsertionAdapter<Promotion>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row conflicts with an existing unique key, SQLite
        // deletes the old row and writes the new one, so re-inserting the same entity overwrites
        // it rather than failing. The 34 columns are listed in the same order as the parameter
        // numbers used in bind below, so adding a column means changing the list, the placeholders
        // and the indexes together.
        return "INSERT OR REPLACE INTO `Promotion` (`id`,`merchantId`,`shopId`,`title`,`desc`,`shopLimit`,`skuLimit`,`bargainLimit`,`userLimit`,`memberLevel`,`priority`,`promotionTemplateId`,`promotionType`,`refundLimit`,`pile`,`eachFull`,`beginDate`,`endDate`,`beginTime`,`endTime`,`weekType`,`floorPrice`,`offPrice`,`floorQuantity`,`giftQuantity`,`discount`,`nthUnit`,`conflict`,`status`,`remark`,`updateTime`,`version`,`deleted`,`billNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Promotion value) {
        // Each reference-typed field is checked for null and bound with bindNull, so a null field
        // is stored as SQL NULL and never passed to bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        if (value.shopId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.shopId);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.desc == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.desc);
        }
        // Primitive fields have no null case; a field left at its default is stored as 0.
        stmt.bindLong(6, value.shopLimit);
        stmt.bindLong(7, value.skuLimit);
        stmt.bindLong(8, value.bargainLimit);
        stmt.bindLong(9, value.userLimit);
        stmt.bindLong(10, value.memberLevel);
        stmt.bindLong(11, value.priority);
        stmt.bindLong(12, value.promotionTemplateId);
        if (value.promotionType == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.promotionType);
        }
        stmt.bindLong(14, value.refundLimit);
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false; getPromotion turns any
        // nonzero value back into true.
        _tmp = value.pile ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.eachFull ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        stmt.bindLong(17, value.beginDate);
        stmt.bindLong(18, value.endDate);
        if (value.beginTime == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.beginTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.endTime);
        }
        stmt.bindLong(21, value.weekType);
        // Money fields are stored as the Long the converter returns; when it returns null the
        // column gets NULL instead of 0.
        final Long _tmp_2 = __bigDecimalConverter.toLong(value.floorPrice);
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_2);
        }
        final Long _tmp_3 = __bigDecimalConverter.toLong(value.offPrice);
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_3);
        }
        // Quantities are plain ints bound as longs, with no conversion.
        stmt.bindLong(24, value.floorQuantity);
        stmt.bindLong(25, value.giftQuantity);
        final Long _tmp_4 = __bigDecimalConverter.toLong(value.discount);
        if (_tmp_4 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_4);
        }
        stmt.bindLong(27, value.nthUnit);
        if (value.conflict == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.conflict);
        }
        stmt.bindLong(29, value.status);
        if (value.remark == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.remark);
        }
        // updateTime and version are longs bound without conversion.
        stmt.bindLong(31, value.updateTime);
        stmt.bindLong(32, value.version);
        final int _tmp_5;
        // The soft-delete flag is written as 1 or 0, and every query in this class keeps only rows
        // where it is 0.
        _tmp_5 = value.deleted ? 1 : 0;
        stmt.bindLong(33, _tmp_5);
        if (value.billNo == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.billNo);
        }
      }
    };
    // Adapter for SKU rows; same replace-on-conflict behaviour as the Promotion adapter.
    this.__insertionAdapterOfPromotionSku = new EntityInsertionAdapter<PromotionSku>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns, listed in the order of the parameter numbers 1 to 13 used in bind.
        return "INSERT OR REPLACE INTO `PromotionSku` (`id`,`promotionId`,`barcode`,`skuId`,`price`,`discount`,`categoryId`,`bargainPrice`,`maxQuantity`,`remark`,`promotionSkuType`,`version`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionSku value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.promotionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.promotionId);
        }
        if (value.barcode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.barcode);
        }
        if (value.skuId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.skuId);
        }
        // price, discount and bargainPrice are converted to Long, so they are stored in the same
        // form as the Promotion money fields.
        final Long _tmp = __bigDecimalConverter.toLong(value.price);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __bigDecimalConverter.toLong(value.discount);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.categoryId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryId);
        }
        final Long _tmp_2 = __bigDecimalConverter.toLong(value.bargainPrice);
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // maxQuantity and promotionSkuType are primitives and always bind a number.
        stmt.bindLong(9, value.maxQuantity);
        if (value.remark == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.remark);
        }
        stmt.bindLong(11, value.promotionSkuType);
        stmt.bindLong(12, value.version);
        final int _tmp_3;
        _tmp_3 = value.deleted ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
      }
    };
    // Adapter for the rows that link a promotion to a shop.
    this.__insertionAdapterOfPromotionShop = new EntityInsertionAdapter<PromotionShop>(__db) {
      @Override
      public String createQuery() {
        // Six columns bound in list order; version and deleted are primitives, the rest are
        // nullable strings.
        return "INSERT OR REPLACE INTO `PromotionShop` (`id`,`promotionId`,`merchantId`,`shopId`,`version`,`deleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionShop value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.promotionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.promotionId);
        }
        if (value.merchantId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.merchantId);
        }
        if (value.shopId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.shopId);
        }
        stmt.bindLong(5, value.version);
        final int _tmp;
        _tmp = value.deleted ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Adapter for rule rows, which getRule later looks up by promotionType.
    this.__insertionAdapterOfPromotionRule = new EntityInsertionAdapter<PromotionRule>(__db) {
      @Override
      public String createQuery() {
        // The column name promotionTemplatedId must match the name getRule reads back; renaming
        // one side alone makes getColumnIndexOrThrow fail.
        return "INSERT OR REPLACE INTO `PromotionRule` (`id`,`promotionTemplatedId`,`promotionType`,`condition`,`action`,`priority`,`continueFlag`,`remark`,`version`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionRule value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // promotionTemplatedId is a primitive long, so it has no NULL case, unlike id and the
        // string fields around it.
        stmt.bindLong(2, value.promotionTemplatedId);
        if (value.promotionType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.promotionType);
        }
        if (value.condition == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.condition);
        }
        if (value.action == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.action);
        }
        stmt.bindLong(6, value.priority);
        // continueFlag is stored as a plain integer, not converted to a boolean like deleted.
        stmt.bindLong(7, value.continueFlag);
        if (value.remark == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.remark);
        }
        stmt.bindLong(9, value.version);
        final int _tmp;
        _tmp = value.deleted ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
  }

  /**
   * Writes one Promotion. The call fails fast if the thread is inside a Room suspending
   * transaction. setTransactionSuccessful is reached only when the insert does not throw, and
   * endTransaction in finally then commits; otherwise the insert is rolled back and nothing is
   * written. Inside an outer transaction the outer one decides.
   */
  @Override
  public void insert(final Promotion bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotion.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one PromotionSku in its own transaction, with the same commit-or-roll-back rule as
   * insert(Promotion).
   */
  @Override
  public void insert(final PromotionSku bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionSku.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one PromotionShop in its own transaction; a failure during bind or execute rolls back.
   */
  @Override
  public void insert(final PromotionShop bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionShop.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one PromotionRule in its own transaction; a failure during bind or execute rolls back.
   */
  @Override
  public void insert(final PromotionRule bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionRule.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every promotion for the shop that is neither soft-deleted nor non-zero in status, in
   * whatever order SQLite yields, since there is no ORDER BY. For a null shopId the query binds
   * NULL, and shopId = NULL is never true in SQL, so the result is an empty list.
   */
  @Override
  public List<Promotion> getPromotion(final String shopId) {
    final String _sql = "select * from promotion where deleted=0 and status=0 and shopId=?";
    // Takes a query object with one argument slot; the finally block returns it with release, so
    // it must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name, before the loop. If select * lacks any
      // listed column, getColumnIndexOrThrow throws and no list is returned.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfShopLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "shopLimit");
      final int _cursorIndexOfSkuLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skuLimit");
      final int _cursorIndexOfBargainLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "bargainLimit");
      final int _cursorIndexOfUserLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "userLimit");
      final int _cursorIndexOfMemberLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLevel");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfPromotionTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionTemplateId");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfRefundLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "refundLimit");
      final int _cursorIndexOfPile = CursorUtil.getColumnIndexOrThrow(_cursor, "pile");
      final int _cursorIndexOfEachFull = CursorUtil.getColumnIndexOrThrow(_cursor, "eachFull");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfWeekType = CursorUtil.getColumnIndexOrThrow(_cursor, "weekType");
      final int _cursorIndexOfFloorPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPrice");
      final int _cursorIndexOfOffPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offPrice");
      final int _cursorIndexOfFloorQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "floorQuantity");
      final int _cursorIndexOfGiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "giftQuantity");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfNthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nthUnit");
      final int _cursorIndexOfConflict = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
      // The list is sized to the row count. With no matching rows the loop never runs and the
      // caller gets an empty list, not null.
      final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Promotion _item;
        _item = new Promotion();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        // Primitive fields are read without a null check, so a NULL in these columns comes back as
        // 0.
        _item.shopLimit = _cursor.getInt(_cursorIndexOfShopLimit);
        _item.skuLimit = _cursor.getInt(_cursorIndexOfSkuLimit);
        _item.bargainLimit = _cursor.getInt(_cursorIndexOfBargainLimit);
        _item.userLimit = _cursor.getInt(_cursorIndexOfUserLimit);
        _item.memberLevel = _cursor.getInt(_cursorIndexOfMemberLevel);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        // promotionTemplateId is read as long, matching how it was bound.
        _item.promotionTemplateId = _cursor.getLong(_cursorIndexOfPromotionTemplateId);
        _item.promotionType = _cursor.getString(_cursorIndexOfPromotionType);
        _item.refundLimit = _cursor.getInt(_cursorIndexOfRefundLimit);
        final int _tmp;
        // Any nonzero stored value becomes true; for example, 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfPile);
        _item.pile = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEachFull);
        _item.eachFull = _tmp_1 != 0;
        _item.beginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.beginTime = _cursor.getString(_cursorIndexOfBeginTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.weekType = _cursor.getInt(_cursorIndexOfWeekType);
        final Long _tmp_2;
        // isNull is checked before getLong so that a NULL money column reaches fromLong as null
        // rather than as 0. For example, a stored NULL floorPrice calls fromLong(null), while a
        // stored number is passed to fromLong unchanged as a Long.
        if (_cursor.isNull(_cursorIndexOfFloorPrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFloorPrice);
        }
        _item.floorPrice = __bigDecimalConverter.fromLong(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOffPrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfOffPrice);
        }
        _item.offPrice = __bigDecimalConverter.fromLong(_tmp_3);
        _item.floorQuantity = _cursor.getInt(_cursorIndexOfFloorQuantity);
        _item.giftQuantity = _cursor.getInt(_cursorIndexOfGiftQuantity);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDiscount);
        }
        _item.discount = __bigDecimalConverter.fromLong(_tmp_4);
        _item.nthUnit = _cursor.getInt(_cursorIndexOfNthUnit);
        // conflict, remark and billNo are strings, so a NULL column simply yields a null field.
        _item.conflict = _cursor.getString(_cursorIndexOfConflict);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.remark = _cursor.getString(_cursorIndexOfRemark);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp_5;
        // Always 0 for rows from this query, because the WHERE clause filters out deleted rows;
        // the mapping still reads it so the entity is complete.
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_5 != 0;
        _item.billNo = _cursor.getString(_cursorIndexOfBillNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement even when mapping throws, so neither is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the shop links of one promotion that are not soft-deleted. Unlike getPromotion, there
   * is no status filter. A null promotionId matches nothing and yields an empty list.
   */
  @Override
  public List<PromotionShop> getShops(final String promotionId) {
    final String _sql = "select * from promotionshop where deleted=0 and promotionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (promotionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promotionId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with the same settings as getPromotion: no cursor copy and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized to the cursor's row count; an empty result gives an empty list.
      final List<PromotionShop> _result = new ArrayList<PromotionShop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionShop _item;
        _item = new PromotionShop();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.promotionId = _cursor.getString(_cursorIndexOfPromotionId);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // Rows reaching here passed deleted=0, so this flag is false.
        _item.deleted = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one non-deleted rule for the given promotion type, or null if none exists. With limit
   * 1 and no ORDER BY, the query does not say which row is returned when several rules share a
   * type. A null argument matches nothing and returns null.
   */
  @Override
  public PromotionRule getRule(final String promotionType) {
    final String _sql = "select * from promotionrule where deleted=0 and promotionType=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (promotionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promotionType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Reads the column under the same promotionTemplatedId name the rule adapter writes.
      final int _cursorIndexOfPromotionTemplatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionTemplatedId");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfContinueFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "continueFlag");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final PromotionRule _result;
      // moveToFirst is false when the query returns no rows, which is how the method reaches its
      // null result.
      if(_cursor.moveToFirst()) {
        _result = new PromotionRule();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.promotionTemplatedId = _cursor.getLong(_cursorIndexOfPromotionTemplatedId);
        _result.promotionType = _cursor.getString(_cursorIndexOfPromotionType);
        _result.condition = _cursor.getString(_cursorIndexOfCondition);
        _result.action = _cursor.getString(_cursorIndexOfAction);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        // continueFlag is read as a plain int; a NULL column reads as 0.
        _result.continueFlag = _cursor.getInt(_cursorIndexOfContinueFlag);
        _result.remark = _cursor.getString(_cursorIndexOfRemark);
        _result.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _result.deleted = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on the null path as well as the found path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the SKU rows of one promotion that are not soft-deleted, in whatever order SQLite
   * yields. A null promotionId matches nothing and gives an empty list.
   */
  @Override
  public List<PromotionSku> getSkus(final String promotionId) {
    final String _sql = "select * from promotionsku where deleted=0 and promotionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (promotionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promotionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in the other queries, a missing column makes getColumnIndexOrThrow throw before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfBargainPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bargainPrice");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfPromotionSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionSkuType");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<PromotionSku> _result = new ArrayList<PromotionSku>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionSku _item;
        _item = new PromotionSku();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.promotionId = _cursor.getString(_cursorIndexOfPromotionId);
        _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.skuId = _cursor.getString(_cursorIndexOfSkuId);
        final Long _tmp;
        // Same null guard as the Promotion money fields: a NULL price reaches fromLong as null, so
        // it is not read as 0.
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDiscount);
        }
        _item.discount = __bigDecimalConverter.fromLong(_tmp_1);
        _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBargainPrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfBargainPrice);
        }
        _item.bargainPrice = __bigDecimalConverter.fromLong(_tmp_2);
        // maxQuantity and promotionSkuType are primitives; a NULL stored value comes back as 0.
        _item.maxQuantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
        _item.remark = _cursor.getString(_cursorIndexOfRemark);
        _item.promotionSkuType = _cursor.getInt(_cursorIndexOfPromotionSkuType);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement whether the mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
