/*
 * Implements SkuDao on Room, reading and writing the Sku, SkuBarcode and Category tables. The
 * constructor builds one statement object per write: three insert adapters, two delete adapters,
 * one update adapter and two shared delete-all statements, all tied to __db. Each write method
 * runs its statement inside a transaction that commits only if the statement returns without
 * throwing. Each query binds its arguments into a pooled RoomSQLiteQuery and runs it through
 * DBUtil.query. It then resolves every column index by name once and copies each cursor row field
 * by field into a new Sku or Category. Seven Sku columns pass through the shared
 * __bigDecimalConverter both on write and on read, so stored longs and returned values always go
 * through the same toLong/fromLong pair.
 */
package com.renlanex.pos.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlanex.pos.database.BigDecimalConverter;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.database.entity.sku.SkuBarcode;

import java.util.ArrayList;
import java.util.List;

/**
 * The only instance state is the database handle, the converter and eight statement objects, all
 * assigned once in the constructor and never reassigned. Each public method therefore depends only
 * on its arguments and the current table contents.
 */
@SuppressWarnings("unchecked")
public final class SkuDao_Impl implements SkuDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database. The write
   * methods also open and close their transactions on it, so a caller's enclosing transaction on
   * the same database covers these writes too.
   */
  private final RoomDatabase __db;

  /**
   * Writes one Sku row per insert call with INSERT OR REPLACE. The adapter keeps its compiled
   * statement for reuse, so the SQL text is compiled on first use rather than on every insert.
   */
  private final EntityInsertionAdapter<Sku> __insertionAdapterOfSku;

  /**
   * Writes SkuBarcode rows. Each one links an extra barcode to a Sku through parentBarcode, which
   * the search queries join against s.barcode.
   */
  private final EntityInsertionAdapter<SkuBarcode> __insertionAdapterOfSkuBarcode;

  /**
   * A single converter serves every bind and every read in this class. The seven converted Sku
   * columns (price, purchasePrice, minPrice, inputTaxRate, memberPrice, wholesalePrice,
   * transferPrice) are stored as whatever long toLong produces and rebuilt with fromLong.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  /**
   * Writes Category rows with the same replace-on-conflict rule as the Sku adapter.
   */
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  /**
   * Deletes one Sku row, keyed only on its barcode. Every other field of the passed object is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Sku> __deletionAdapterOfSku;

  /**
   * Deletes one SkuBarcode row, keyed on its own barcode, not on parentBarcode.
   */
  private final EntityDeletionOrUpdateAdapter<SkuBarcode> __deletionAdapterOfSkuBarcode;

  /**
   * Rewrites every column of an existing Category row found by id. It never inserts.
   */
  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  /**
   * Reusable statement that empties the sku table in one call. The pool behind it is why
   * deleteAllSku must release it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSku;

  /**
   * Reusable statement that empties the skubarcode table. It leaves the sku table untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSkuBarcode;

  /**
   * Only builds the statement objects; no SQL runs here. Each createQuery is called later, the
   * first time its statement is acquired. The database must therefore be open by the first write,
   * not by construction.
   */
  public SkuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a Sku into the 46-column insert. The bind indexes below follow the column order in the
    // SQL text exactly, so adding, removing or reordering a column means renumbering every later
    // bind.
    this.__insertionAdapterOfSku = new EntityInsertionAdapter<Sku>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a unique key and then
        // inserts the new one. Re-inserting a Sku with a known key therefore overwrites all 46
        // columns, including those left null or zero on the new object, rather than merging them.
        // The 46 placeholders map one to one onto the 46 listed columns.
        return "INSERT OR REPLACE INTO `Sku` (`barcode`,`merchantId`,`name`,`shortName`,`price`,`unitName`,`categoryId`,`categoryId2`,`categoryId3`,`deleted`,`version`,`shopId`,`bigPackage`,`purchasePrice`,`minPrice`,`inputTaxRate`,`memberPrice`,`wholesalePrice`,`supplierId`,`priceMode`,`pointFlag`,`discountFlag`,`changePriceFlag`,`transferPrice`,`mnemonicCode`,`logoUrl`,`description`,`itemType`,`expiration`,`color`,`size`,`productPlace`,`productionDate`,`freshCode`,`pluCode`,`initStock`,`itemId`,`brandId`,`field1`,`field2`,`field3`,`sort`,`commisonFlag`,`shelfLife`,`minStock`,`maxStock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 46 in column order. Each nullable String field takes a bindNull
      // branch because bindString does not accept null. Each primitive field goes straight to
      // bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, Sku value) {
        // barcode is the first column and the key used by the delete adapter. A null barcode is
        // stored as SQL NULL, and such a row can then never be matched by delete(Sku), since
        // barcode = NULL is never true.
        if (value.barcode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.barcode);
        }
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.shortName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.shortName);
        }
        // price is the fifth column in the insert list, hence index 5. The converter decides the
        // stored long; a null return from toLong is written as SQL NULL, which the readers later
        // distinguish from zero.
        final Long _tmp;
        _tmp = __bigDecimalConverter.toLong(value.price);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.unitName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.unitName);
        }
        if (value.categoryId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryId);
        }
        if (value.categoryId2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.categoryId2);
        }
        if (value.categoryId3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.categoryId3);
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0. Every Sku query filters on deleted=0, so a Sku saved with
        // deleted=true stays in the table but no query in this class returns it. Example:
        // deleted=true binds 1, and queryAll skips that row.
        _tmp_1 = value.deleted ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // version is written with bindLong and has no null branch. Every query reads it back with
        // getLong.
        stmt.bindLong(11, value.version);
        if (value.shopId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.shopId);
        }
        final int _tmp_2;
        // bigPackage becomes 1 or 0 at index 13. queryInventoryByBarcode keeps only rows where
        // this column is 0.
        _tmp_2 = value.bigPackage ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final Long _tmp_3;
        // purchasePrice, minPrice, inputTaxRate, memberPrice and wholesalePrice fill indexes 14 to
        // 18 in that order. Each goes through the same converter and null branch as price.
        _tmp_3 = __bigDecimalConverter.toLong(value.purchasePrice);
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __bigDecimalConverter.toLong(value.minPrice);
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __bigDecimalConverter.toLong(value.inputTaxRate);
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = __bigDecimalConverter.toLong(value.memberPrice);
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = __bigDecimalConverter.toLong(value.wholesalePrice);
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        if (value.supplierId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.supplierId);
        }
        // priceMode is written as a plain number with no null branch, and read back with getInt.
        stmt.bindLong(20, value.priceMode);
        final int _tmp_8;
        // The three flags at indexes 21 to 23 are stored as 1 or 0. On read, any nonzero value
        // becomes true.
        _tmp_8 = value.pointFlag ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.discountFlag ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.changePriceFlag ? 1 : 0;
        stmt.bindLong(23, _tmp_10);
        final Long _tmp_11;
        // transferPrice is the seventh and last converted column, at index 24.
        _tmp_11 = __bigDecimalConverter.toLong(value.transferPrice);
        if (_tmp_11 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_11);
        }
        if (value.mnemonicCode == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.mnemonicCode);
        }
        if (value.logoUrl == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.logoUrl);
        }
        if (value.description == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.description);
        }
        // itemType is written directly at index 28. The String columns that follow, expiration
        // through pluCode, keep the null-to-NULL rule.
        stmt.bindLong(28, value.itemType);
        if (value.expiration == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.expiration);
        }
        if (value.color == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.color);
        }
        if (value.size == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.size);
        }
        if (value.productPlace == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.productPlace);
        }
        if (value.productionDate == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.productionDate);
        }
        if (value.freshCode == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.freshCode);
        }
        if (value.pluCode == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.pluCode);
        }
        // initStock is written directly with no null branch, and read back with getInt.
        stmt.bindLong(36, value.initStock);
        if (value.itemId == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.itemId);
        }
        if (value.brandId == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.brandId);
        }
        if (value.field1 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.field1);
        }
        if (value.field2 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.field2);
        }
        if (value.field3 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.field3);
        }
        // The last five columns (sort, commisonFlag, shelfLife, minStock, maxStock) are written
        // directly at indexes 42 to 46. They close the bind sequence, so a new column appended to
        // the SQL list would start at 47.
        stmt.bindLong(42, value.sort);
        stmt.bindLong(43, value.commisonFlag);
        stmt.bindLong(44, value.shelfLife);
        stmt.bindLong(45, value.minStock);
        stmt.bindLong(46, value.maxStock);
      }
    };
    // Binds a SkuBarcode into its five-column insert. parentBarcode is what the search queries
    // join to s.barcode, so a SkuBarcode whose parentBarcode names no Sku can never surface
    // through a query here.
    this.__insertionAdapterOfSkuBarcode = new EntityInsertionAdapter<SkuBarcode>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as the Sku insert. Saving a SkuBarcode again with the same
        // key overwrites its parentBarcode, deleted flag, version and shopId.
        return "INSERT OR REPLACE INTO `SkuBarcode` (`barcode`,`parentBarcode`,`deleted`,`version`,`shopId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuBarcode value) {
        // The five binds follow the column list. The first two are nullable Strings, then the
        // deleted flag as 1 or 0, then version, then shopId.
        if (value.barcode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.barcode);
        }
        if (value.parentBarcode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parentBarcode);
        }
        final int _tmp;
        // The search queries require sb.deleted=0, so a SkuBarcode stored with deleted=true no
        // longer leads any search to its parent Sku.
        _tmp = value.deleted ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.version);
        if (value.shopId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.shopId);
        }
      }
    };
    // Binds a Category into its nine-column insert. The bind order matches the SQL list: id,
    // merchantId, name, parentId, version, deleted, sort, level, shopId.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // A second insert with an existing key replaces the whole row. The update adapter, in
        // contrast, changes only a row that already exists.
        return "INSERT OR REPLACE INTO `Category` (`id`,`merchantId`,`name`,`parentId`,`version`,`deleted`,`sort`,`level`,`shopId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // The four String columns come first, with null stored as SQL NULL. The numeric columns
        // follow from index 5.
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.parentId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.parentId);
        }
        // version, sort and level are written directly at indexes 5, 7 and 8, around the deleted
        // flag at 6. queryCategory later filters on level and sorts on sort.
        stmt.bindLong(5, value.version);
        final int _tmp;
        _tmp = value.deleted ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.sort);
        stmt.bindLong(8, value.level);
        if (value.shopId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.shopId);
        }
      }
    };
    // Only placeholder 1, the barcode, is bound, so any Sku object carrying the right barcode
    // deletes the stored row, whatever its other fields hold.
    this.__deletionAdapterOfSku = new EntityDeletionOrUpdateAdapter<Sku>(__db) {
      @Override
      public String createQuery() {
        // Removes the row outright, unlike the soft delete expressed by the deleted column. Any
        // SkuBarcode rows whose parentBarcode pointed at it stay in their table.
        return "DELETE FROM `Sku` WHERE `barcode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sku value) {
        // With a null barcode the statement becomes barcode = NULL, which matches no row, so
        // nothing is deleted and no error is raised.
        if (value.barcode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.barcode);
        }
      }
    };
    // Deletes by the alias's own barcode, so only that SkuBarcode row goes. The parent Sku and any
    // other aliases of it remain.
    this.__deletionAdapterOfSkuBarcode = new EntityDeletionOrUpdateAdapter<SkuBarcode>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SkuBarcode` WHERE `barcode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuBarcode value) {
        if (value.barcode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.barcode);
        }
      }
    };
    // Binds a Category into an UPDATE whose WHERE clause uses the object's own id. It can only
    // change a row that already exists with that id.
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation. Because id is both set
        // and used as the key, with the same value bound to both, the update never changes a row's
        // id. Example: a Category with id "C1" binds "C1" at 1 and at 10.
        return "UPDATE OR ABORT `Category` SET `id` = ?,`merchantId` = ?,`name` = ?,`parentId` = ?,`version` = ?,`deleted` = ?,`sort` = ?,`level` = ?,`shopId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Indexes 1 to 9 fill the SET list in column order. The object's id is bound twice, here
        // and again at 10.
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.parentId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.parentId);
        }
        stmt.bindLong(5, value.version);
        final int _tmp;
        _tmp = value.deleted ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.sort);
        stmt.bindLong(8, value.level);
        if (value.shopId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.shopId);
        }
        // Index 10 is the WHERE key. A null id turns the condition into id = NULL, so the update
        // touches no row.
        if (value.id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.id);
        }
      }
    };
    // Built once and reused by deleteAllSku. The SQL has no parameters, so nothing is bound
    // between acquire and execute.
    this.__preparedStmtOfDeleteAllSku = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names regardless of case, so lowercase sku here refers to the same
        // table as `Sku` in the adapters.
        final String _query = "delete from sku";
        return _query;
      }
    };
    // The skubarcode counterpart of the statement above. Clearing one table never clears the
    // other, so callers that rebuild both must call both methods.
    this.__preparedStmtOfDeleteAllSkuBarcode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like sku, skubarcode resolves to the `SkuBarcode` table because SQLite ignores case in
        // table names.
        final String _query = "delete from skubarcode";
        return _query;
      }
    };
  }

  /**
   * Stores or replaces one Sku inside a transaction of its own. If the insert throws, the
   * transaction is rolled back and the exception reaches the caller.
   */
  @Override
  public void insert(Sku sku) {
    // Room's guard that this blocking write is not being run inside a suspending transaction on
    // the same database. It runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction on __db, this one nests inside it, and the insert
    // only becomes permanent when the outer transaction commits.
    __db.beginTransaction();
    try {
      // Binds the Sku through the adapter's bind method and executes the INSERT OR REPLACE.
      __insertionAdapterOfSku.insert(sku);
      // Reached only when the insert returned normally. Without this mark, endTransaction rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. It commits if the transaction was marked successful and rolls back
      // otherwise, so a failed insert leaves the table as it was.
      __db.endTransaction();
    }
  }

  /**
   * Stores or replaces one SkuBarcode with the same transaction pattern as insert(Sku). The parent
   * Sku need not exist yet, since nothing here checks parentBarcode.
   */
  @Override
  public void insert(SkuBarcode skuBarcode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkuBarcode.insert(skuBarcode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores or replaces one Category in its own transaction. Unlike update(Category), this also
   * creates the row when no Category with that id exists.
   */
  @Override
  public void insert(Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one Sku by barcode in its own transaction. A Sku that is not present is not an error;
   * zero rows are deleted.
   */
  @Override
  public void delete(Sku sku) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the barcode and executes the DELETE. The affected row count it returns is
      // discarded, so callers cannot tell whether a row was removed.
      __deletionAdapterOfSku.handle(sku);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one SkuBarcode by its own barcode. The Sku it pointed to is left as it was.
   */
  @Override
  public void delete(SkuBarcode skuBarcode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with the Sku delete, the count of deleted rows is discarded.
      __deletionAdapterOfSkuBarcode.handle(skuBarcode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites an existing Category found by id in its own transaction. If no row has that id,
   * zero rows change, nothing is inserted and no error is raised.
   */
  @Override
  public void update(Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned count of updated rows is dropped, so the caller learns nothing about whether
      // the id existed.
      __updateAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the sku table in one transaction. Any SkuBarcode rows are left behind, still pointing
   * at barcodes that are gone.
   */
  @Override
  public void deleteAllSku() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction opens. From here on it
    // must be released on every path, which the finally block below ensures.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSku.acquire();
    __db.beginTransaction();
    try {
      // Runs the parameterless DELETE. The removed-row count it returns is not kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to its pool after the transaction has ended, even when the delete
      // throws, so a later call can reuse it.
      __preparedStmtOfDeleteAllSku.release(_stmt);
    }
  }

  /**
   * Empties the skubarcode table with the same acquire, transaction and release order as
   * deleteAllSku. The Sku rows stay.
   */
  @Override
  public void deleteAllSkuBarcode() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and handed back in the finally block after endTransaction,
    // mirroring deleteAllSku.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSkuBarcode.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSkuBarcode.release(_stmt);
    }
  }

  /**
   * Returns every non-deleted Sku of one shop as a new list ordered by barcode. Reads open no
   * transaction of their own.
   */
  @Override
  public List<Sku> queryAll(String shopId) {
    // shopId is compared with =, so a shop's rows come back only when the argument equals the
    // stored text exactly, including case.
    final String _sql = "select * from sku where shopId=? and deleted=0 order by barcode";
    // Takes a pooled query object sized for one argument. The count passed must equal the number
    // of ? in the SQL, or binding index 1 onward goes out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null shopId is bound as NULL, and shopId = NULL is never true, so the call then returns an
    // empty list rather than failing.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // The same guard as in the write methods, here checked before the read runs.
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first, and the null leaves
    // the query with no cancellation signal. The cursor stays open until the finally block closes
    // it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, not once per row.
      // getColumnIndexOrThrow throws if a name is missing from the result, so renaming a Sku
      // column without changing these lookups fails at runtime here.
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfBigPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPackage");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfInputTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTaxRate");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesalePrice");
      final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfTransferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPrice");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfProductPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "productPlace");
      final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDate");
      final int _cursorIndexOfFreshCode = CursorUtil.getColumnIndexOrThrow(_cursor, "freshCode");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfInitStock = CursorUtil.getColumnIndexOrThrow(_cursor, "initStock");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "field1");
      final int _cursorIndexOfField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "field2");
      final int _cursorIndexOfField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "field3");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCommisonFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "commisonFlag");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfMinStock = CursorUtil.getColumnIndexOrThrow(_cursor, "minStock");
      final int _cursorIndexOfMaxStock = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStock");
      // The list is pre-sized to the cursor's row count. With no matching rows it stays empty and
      // is returned as an empty list, never null.
      final List<Sku> _result = new ArrayList<Sku>(_cursor.getCount());
      // Each row becomes a fresh Sku, so the returned objects share nothing with one another or
      // with the database.
      while(_cursor.moveToNext()) {
        final Sku _item;
        _item = new Sku();
        // getString returns null for an SQL NULL cell, so nullable String columns come back as
        // null, exactly as the insert adapter wrote them.
        _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.shortName = _cursor.getString(_cursorIndexOfShortName);
        // isNull is checked first because getLong returns 0 for a NULL cell. Without the check, a
        // price stored as NULL would reach fromLong as 0 and look like a real zero instead of an
        // absent value.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        // Rebuilds the field from the stored long with the same converter that produced it on
        // insert. A null long is passed through to fromLong as null.
        _item.price = __bigDecimalConverter.fromLong(_tmp);
        _item.unitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.categoryId2 = _cursor.getString(_cursorIndexOfCategoryId2);
        _item.categoryId3 = _cursor.getString(_cursorIndexOfCategoryId3);
        final int _tmp_1;
        // The flag is read as an int, and any nonzero value becomes true. Here that is always
        // false, since the WHERE clause keeps only deleted=0 rows.
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_1 != 0;
        // version is read with getLong, matching the bindLong used when it was stored.
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBigPackage);
        _item.bigPackage = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPurchasePrice);
        }
        _item.purchasePrice = __bigDecimalConverter.fromLong(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMinPrice);
        }
        _item.minPrice = __bigDecimalConverter.fromLong(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInputTaxRate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfInputTaxRate);
        }
        _item.inputTaxRate = __bigDecimalConverter.fromLong(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMemberPrice)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfMemberPrice);
        }
        _item.memberPrice = __bigDecimalConverter.fromLong(_tmp_6);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWholesalePrice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfWholesalePrice);
        }
        _item.wholesalePrice = __bigDecimalConverter.fromLong(_tmp_7);
        _item.supplierId = _cursor.getString(_cursorIndexOfSupplierId);
        // priceMode and the other int columns are read with getInt, which yields 0 for a NULL cell
        // on Android's SQLite cursor.
        _item.priceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPointFlag);
        _item.pointFlag = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _item.discountFlag = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _item.changePriceFlag = _tmp_10 != 0;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTransferPrice)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfTransferPrice);
        }
        _item.transferPrice = __bigDecimalConverter.fromLong(_tmp_11);
        _item.mnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.expiration = _cursor.getString(_cursorIndexOfExpiration);
        _item.color = _cursor.getString(_cursorIndexOfColor);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.productPlace = _cursor.getString(_cursorIndexOfProductPlace);
        _item.productionDate = _cursor.getString(_cursorIndexOfProductionDate);
        _item.freshCode = _cursor.getString(_cursorIndexOfFreshCode);
        _item.pluCode = _cursor.getString(_cursorIndexOfPluCode);
        _item.initStock = _cursor.getInt(_cursorIndexOfInitStock);
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.brandId = _cursor.getString(_cursorIndexOfBrandId);
        _item.field1 = _cursor.getString(_cursorIndexOfField1);
        _item.field2 = _cursor.getString(_cursorIndexOfField2);
        _item.field3 = _cursor.getString(_cursorIndexOfField3);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.commisonFlag = _cursor.getInt(_cursorIndexOfCommisonFlag);
        _item.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        _item.minStock = _cursor.getInt(_cursorIndexOfMinStock);
        _item.maxStock = _cursor.getInt(_cursorIndexOfMaxStock);
        _result.add(_item);
      }
      // The list is returned from inside try, and the finally block still closes the cursor and
      // releases the statement before control reaches the caller.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, whether mapping succeeded or
      // threw, so no cursor outlives its pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Exact-match lookup: a row qualifies if its name, barcode or mnemonicCode equals the key, it
   * belongs to the shop and it is not soft-deleted.
   */
  @Override
  public List<Sku> queryByName(String key, String shopId) {
    // The three equality tests use SQLite's default binary comparison, so case matters. Example:
    // key "Cola" matches name "Cola" but not "cola". Because the tests are OR'd, one Sku is
    // returned once even if several of its columns equal the key.
    final String _sql = "select * from sku where (name=? or barcode=? or mnemonicCode=?) and shopId=? and deleted=0 order by barcode";
    // Four slots: the key three times, then shopId. This must stay equal to the number of ? in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The same key fills placeholders 1, 2 and 3, one for each column it is compared against. A
    // null key makes all three tests NULL, so nothing matches.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // shopId goes last, matching its position after the OR group in the SQL.
    _argIndex = 4;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    // Same unbuffered cursor and no cancellation signal as queryAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The result has the full sku column set, so the same 46 name lookups apply. A missing name
      // throws before any row is read.
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfBigPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPackage");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfInputTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTaxRate");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesalePrice");
      final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfTransferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPrice");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfProductPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "productPlace");
      final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDate");
      final int _cursorIndexOfFreshCode = CursorUtil.getColumnIndexOrThrow(_cursor, "freshCode");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfInitStock = CursorUtil.getColumnIndexOrThrow(_cursor, "initStock");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "field1");
      final int _cursorIndexOfField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "field2");
      final int _cursorIndexOfField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "field3");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCommisonFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "commisonFlag");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfMinStock = CursorUtil.getColumnIndexOrThrow(_cursor, "minStock");
      final int _cursorIndexOfMaxStock = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStock");
      // Pre-sized to the number of matched rows. No rows gives an empty list.
      final List<Sku> _result = new ArrayList<Sku>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sku _item;
        _item = new Sku();
        _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.shortName = _cursor.getString(_cursorIndexOfShortName);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp);
        _item.unitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.categoryId2 = _cursor.getString(_cursorIndexOfCategoryId2);
        _item.categoryId3 = _cursor.getString(_cursorIndexOfCategoryId3);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_1 != 0;
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBigPackage);
        // bigPackage is rebuilt from 1 or 0, and any nonzero value reads as true. This query does
        // not filter on it, so both kinds of Sku can appear.
        _item.bigPackage = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPurchasePrice);
        }
        // purchasePrice follows the same isNull-then-fromLong path as price, so NULL and 0 stay
        // distinct.
        _item.purchasePrice = __bigDecimalConverter.fromLong(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMinPrice);
        }
        _item.minPrice = __bigDecimalConverter.fromLong(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInputTaxRate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfInputTaxRate);
        }
        _item.inputTaxRate = __bigDecimalConverter.fromLong(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMemberPrice)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfMemberPrice);
        }
        _item.memberPrice = __bigDecimalConverter.fromLong(_tmp_6);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWholesalePrice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfWholesalePrice);
        }
        _item.wholesalePrice = __bigDecimalConverter.fromLong(_tmp_7);
        _item.supplierId = _cursor.getString(_cursorIndexOfSupplierId);
        _item.priceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPointFlag);
        _item.pointFlag = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _item.discountFlag = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _item.changePriceFlag = _tmp_10 != 0;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTransferPrice)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfTransferPrice);
        }
        _item.transferPrice = __bigDecimalConverter.fromLong(_tmp_11);
        _item.mnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.expiration = _cursor.getString(_cursorIndexOfExpiration);
        _item.color = _cursor.getString(_cursorIndexOfColor);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.productPlace = _cursor.getString(_cursorIndexOfProductPlace);
        _item.productionDate = _cursor.getString(_cursorIndexOfProductionDate);
        _item.freshCode = _cursor.getString(_cursorIndexOfFreshCode);
        _item.pluCode = _cursor.getString(_cursorIndexOfPluCode);
        _item.initStock = _cursor.getInt(_cursorIndexOfInitStock);
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.brandId = _cursor.getString(_cursorIndexOfBrandId);
        _item.field1 = _cursor.getString(_cursorIndexOfField1);
        _item.field2 = _cursor.getString(_cursorIndexOfField2);
        _item.field3 = _cursor.getString(_cursorIndexOfField3);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.commisonFlag = _cursor.getInt(_cursorIndexOfCommisonFlag);
        _item.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        _item.minStock = _cursor.getInt(_cursorIndexOfMinStock);
        _item.maxStock = _cursor.getInt(_cursorIndexOfMaxStock);
        _result.add(_item);
      }
      // Rows come back in barcode order because of the ORDER BY. Nothing else in this method
      // sorts.
      return _result;
    } finally {
      // Runs even if a getter throws mid-row. The partly built list is dropped and the query
      // object returns to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Resolves a scanned code or mnemonic to one Sku, either directly or through a SkuBarcode alias.
   * Returns null when no row matches.
   */
  @Override
  public Sku queryByBarcode(String barcode, String shopId) {
    // Branch one matches the Sku itself by barcode or lowercase mnemonicCode, in the shop and not
    // soft-deleted. Branch two matches any Sku that has a SkuBarcode child with that barcode in
    // the shop and not soft-deleted, and it tests only the sb columns. Example: Sku "A1" with
    // child "A1-B" (parentBarcode "A1"); calling with "A1-B" fails branch one, passes branch two
    // and returns Sku "A1". LOWER is applied only to the column, so only a lowercase argument can
    // match through mnemonicCode: "abc" finds stored "ABC", but "ABC" does not.
    final String _sql = "select s.* from sku s left join SkuBarcode sb on s.barcode=sb.parentBarcode where ((s.barcode=? or LOWER(s.mnemonicCode)=?) and s.shopId=? and s.deleted=0) " +
            "  or (sb.barcode=? and sb.shopId=? and sb.deleted=0) order by s.barcode";
    // Five slots in placeholder order: barcode, barcode, shopId for branch one, then barcode,
    // shopId for branch two.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Placeholders 1 and 2 both receive the code, once for s.barcode and once for the lowercased
    // mnemonicCode.
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 2;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    // shopId at index 3 scopes branch one, and at index 5 it scopes branch two. A null shopId
    // therefore disables both branches and the method returns null.
    _argIndex = 3;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // Index 4 carries the code again, this time compared against the alias table's barcode.
    _argIndex = 4;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 5;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor setup as the list queries, even though at most one row is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // s.* yields the sku columns under their plain names, so the by-name lookups match what the
      // single-table queries see.
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfBigPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPackage");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfInputTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTaxRate");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesalePrice");
      final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfTransferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPrice");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfProductPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "productPlace");
      final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDate");
      final int _cursorIndexOfFreshCode = CursorUtil.getColumnIndexOrThrow(_cursor, "freshCode");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfInitStock = CursorUtil.getColumnIndexOrThrow(_cursor, "initStock");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "field1");
      final int _cursorIndexOfField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "field2");
      final int _cursorIndexOfField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "field3");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCommisonFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "commisonFlag");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfMinStock = CursorUtil.getColumnIndexOrThrow(_cursor, "minStock");
      final int _cursorIndexOfMaxStock = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStock");
      // Assigned exactly once on each branch below, which lets the final local hold either a
      // mapped Sku or null.
      final Sku _result;
      // Only the first row in barcode order is used. The query has no DISTINCT, so a Sku with
      // several matching aliases appears more than once, and several different Skus may match;
      // every row after the first is ignored.
      if(_cursor.moveToFirst()) {
        _result = new Sku();
        _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        _result.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.shortName = _cursor.getString(_cursorIndexOfShortName);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        // The price is rebuilt through the converter exactly as in the list queries. A NULL cell
        // gives fromLong a null.
        _result.price = __bigDecimalConverter.fromLong(_tmp);
        _result.unitName = _cursor.getString(_cursorIndexOfUnitName);
        _result.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _result.categoryId2 = _cursor.getString(_cursorIndexOfCategoryId2);
        _result.categoryId3 = _cursor.getString(_cursorIndexOfCategoryId3);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _result.deleted = _tmp_1 != 0;
        _result.version = _cursor.getLong(_cursorIndexOfVersion);
        _result.shopId = _cursor.getString(_cursorIndexOfShopId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBigPackage);
        _result.bigPackage = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPurchasePrice);
        }
        _result.purchasePrice = __bigDecimalConverter.fromLong(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMinPrice);
        }
        _result.minPrice = __bigDecimalConverter.fromLong(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInputTaxRate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfInputTaxRate);
        }
        _result.inputTaxRate = __bigDecimalConverter.fromLong(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMemberPrice)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfMemberPrice);
        }
        _result.memberPrice = __bigDecimalConverter.fromLong(_tmp_6);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWholesalePrice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfWholesalePrice);
        }
        _result.wholesalePrice = __bigDecimalConverter.fromLong(_tmp_7);
        _result.supplierId = _cursor.getString(_cursorIndexOfSupplierId);
        _result.priceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPointFlag);
        _result.pointFlag = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _result.discountFlag = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _result.changePriceFlag = _tmp_10 != 0;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTransferPrice)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfTransferPrice);
        }
        _result.transferPrice = __bigDecimalConverter.fromLong(_tmp_11);
        _result.mnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        _result.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.expiration = _cursor.getString(_cursorIndexOfExpiration);
        _result.color = _cursor.getString(_cursorIndexOfColor);
        _result.size = _cursor.getString(_cursorIndexOfSize);
        _result.productPlace = _cursor.getString(_cursorIndexOfProductPlace);
        _result.productionDate = _cursor.getString(_cursorIndexOfProductionDate);
        _result.freshCode = _cursor.getString(_cursorIndexOfFreshCode);
        _result.pluCode = _cursor.getString(_cursorIndexOfPluCode);
        _result.initStock = _cursor.getInt(_cursorIndexOfInitStock);
        _result.itemId = _cursor.getString(_cursorIndexOfItemId);
        _result.brandId = _cursor.getString(_cursorIndexOfBrandId);
        _result.field1 = _cursor.getString(_cursorIndexOfField1);
        _result.field2 = _cursor.getString(_cursorIndexOfField2);
        _result.field3 = _cursor.getString(_cursorIndexOfField3);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.commisonFlag = _cursor.getInt(_cursorIndexOfCommisonFlag);
        _result.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        _result.minStock = _cursor.getInt(_cursorIndexOfMinStock);
        _result.maxStock = _cursor.getInt(_cursorIndexOfMaxStock);
      } else {
        // No row matched either branch, so callers must handle a null return, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when the result is null or mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search over barcode, mnemonicCode, name and alias barcodes. It returns each matching
   * Sku once, ordered by barcode.
   */
  @Override
  public List<Sku> queryListByBarcode(String barcode, String shopId) {
    // Each term is LIKE '%' || key || '%', a contains-test. SQLite's LIKE ignores ASCII case by
    // default, so "ab" also finds "xABy" in barcode or name. A % or _ in the key acts as a
    // wildcard: "1_3" matches "123". DISTINCT collapses the repeats a join creates. Example: Sku
    // "A1" with aliases "A1-B" and "A1-C" both matching "A1" yields three joined rows with
    // identical s.* and returns one Sku.
    final String _sql = "select distinct s.* from sku s left join SkuBarcode sb on s.barcode=sb.parentBarcode where ((s.barcode like '%' || ? || '%' or LOWER(s.mnemonicCode) like '%' || ? || '%'or s.name like '%' || ? || '%') and s.deleted=0 and s.shopId=?) or (sb.barcode like '%' || ? || '%' and sb.deleted=0 and sb.shopId=?) order by s.barcode";
    // Six slots: key three times, shopId, key, shopId, following the placeholders left to right.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // A null key makes every concatenation NULL, so no LIKE succeeds and the list comes back
    // empty.
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 2;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 3;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    // Index 4 is the shopId for the direct-match branch. Index 6 below repeats it for the alias
    // branch.
    _argIndex = 4;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // The key again, matched as a substring of the alias barcode.
    _argIndex = 5;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 6;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    // Same unbuffered cursor without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column names come from s.*, so they are identical to those of the single-table queries.
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfBigPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPackage");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfInputTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTaxRate");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesalePrice");
      final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfTransferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPrice");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfProductPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "productPlace");
      final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDate");
      final int _cursorIndexOfFreshCode = CursorUtil.getColumnIndexOrThrow(_cursor, "freshCode");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfInitStock = CursorUtil.getColumnIndexOrThrow(_cursor, "initStock");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "field1");
      final int _cursorIndexOfField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "field2");
      final int _cursorIndexOfField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "field3");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCommisonFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "commisonFlag");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfMinStock = CursorUtil.getColumnIndexOrThrow(_cursor, "minStock");
      final int _cursorIndexOfMaxStock = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStock");
      // Pre-sized from the count after DISTINCT, so the size is the number of distinct Skus, not
      // joined rows.
      final List<Sku> _result = new ArrayList<Sku>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sku _item;
        _item = new Sku();
        _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.shortName = _cursor.getString(_cursorIndexOfShortName);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp);
        _item.unitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.categoryId2 = _cursor.getString(_cursorIndexOfCategoryId2);
        _item.categoryId3 = _cursor.getString(_cursorIndexOfCategoryId3);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        // The flag is mapped as usual. Rows reached only through an alias are not filtered on
        // s.deleted, so this value can be true here.
        _item.deleted = _tmp_1 != 0;
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBigPackage);
        _item.bigPackage = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPurchasePrice);
        }
        _item.purchasePrice = __bigDecimalConverter.fromLong(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMinPrice);
        }
        _item.minPrice = __bigDecimalConverter.fromLong(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInputTaxRate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfInputTaxRate);
        }
        _item.inputTaxRate = __bigDecimalConverter.fromLong(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMemberPrice)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfMemberPrice);
        }
        _item.memberPrice = __bigDecimalConverter.fromLong(_tmp_6);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWholesalePrice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfWholesalePrice);
        }
        _item.wholesalePrice = __bigDecimalConverter.fromLong(_tmp_7);
        _item.supplierId = _cursor.getString(_cursorIndexOfSupplierId);
        _item.priceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPointFlag);
        _item.pointFlag = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _item.discountFlag = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _item.changePriceFlag = _tmp_10 != 0;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTransferPrice)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfTransferPrice);
        }
        _item.transferPrice = __bigDecimalConverter.fromLong(_tmp_11);
        _item.mnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.expiration = _cursor.getString(_cursorIndexOfExpiration);
        _item.color = _cursor.getString(_cursorIndexOfColor);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.productPlace = _cursor.getString(_cursorIndexOfProductPlace);
        _item.productionDate = _cursor.getString(_cursorIndexOfProductionDate);
        _item.freshCode = _cursor.getString(_cursorIndexOfFreshCode);
        _item.pluCode = _cursor.getString(_cursorIndexOfPluCode);
        _item.initStock = _cursor.getInt(_cursorIndexOfInitStock);
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.brandId = _cursor.getString(_cursorIndexOfBrandId);
        _item.field1 = _cursor.getString(_cursorIndexOfField1);
        _item.field2 = _cursor.getString(_cursorIndexOfField2);
        _item.field3 = _cursor.getString(_cursorIndexOfField3);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.commisonFlag = _cursor.getInt(_cursorIndexOfCommisonFlag);
        _item.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        _item.minStock = _cursor.getInt(_cursorIndexOfMinStock);
        _item.maxStock = _cursor.getInt(_cursorIndexOfMaxStock);
        _result.add(_item);
      }
      // Returns the list in barcode order, empty if nothing matched.
      return _result;
    } finally {
      // Cleanup runs in the same order as every other query: cursor first, then the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The substring search of queryListByBarcode, restricted to Skus whose bigPackage column is 0.
   */
  @Override
  public List<Sku> queryInventoryByBarcode(String barcode, String shopId) {
    // The outer parentheses make s.bigPackage=0 apply to both branches, so a bigPackage Sku is
    // excluded even when reached through an alias. Example: a Sku with bigPackage 1 whose name
    // contains the key is left out, while the same Sku stored with bigPackage 0 is returned.
    final String _sql = "select distinct s.* from sku s left join SkuBarcode sb on s.barcode=sb.parentBarcode where s.bigPackage=0 and (((s.barcode like '%' || ? || '%' or LOWER(s.mnemonicCode) like '%' || ? || '%'or s.name like '%' || ? || '%') and s.deleted=0 and s.shopId=?) or (sb.barcode like '%' || ? || '%' and sb.deleted=0 and sb.shopId=?)) order by s.barcode";
    // Six slots in the same order as queryListByBarcode. The extra bigPackage test is a literal
    // and needs no binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // The key fills indexes 1 to 3 for the barcode, mnemonicCode and name tests.
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 2;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 3;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 4;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // Index 5 is the key for the alias test, and index 6 below is its shopId.
    _argIndex = 5;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 6;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor options as the other searches.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfBigPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPackage");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfInputTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTaxRate");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesalePrice");
      final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfTransferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPrice");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfProductPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "productPlace");
      final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDate");
      final int _cursorIndexOfFreshCode = CursorUtil.getColumnIndexOrThrow(_cursor, "freshCode");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfInitStock = CursorUtil.getColumnIndexOrThrow(_cursor, "initStock");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "field1");
      final int _cursorIndexOfField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "field2");
      final int _cursorIndexOfField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "field3");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCommisonFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "commisonFlag");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfMinStock = CursorUtil.getColumnIndexOrThrow(_cursor, "minStock");
      final int _cursorIndexOfMaxStock = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStock");
      // Sized from the distinct row count, as in the other substring searches.
      final List<Sku> _result = new ArrayList<Sku>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sku _item;
        _item = new Sku();
        _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.shortName = _cursor.getString(_cursorIndexOfShortName);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp);
        _item.unitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.categoryId2 = _cursor.getString(_cursorIndexOfCategoryId2);
        _item.categoryId3 = _cursor.getString(_cursorIndexOfCategoryId3);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_1 != 0;
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBigPackage);
        // Always false here because of the bigPackage=0 filter, but it is still mapped like every
        // other column.
        _item.bigPackage = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPurchasePrice);
        }
        _item.purchasePrice = __bigDecimalConverter.fromLong(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMinPrice);
        }
        _item.minPrice = __bigDecimalConverter.fromLong(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInputTaxRate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfInputTaxRate);
        }
        _item.inputTaxRate = __bigDecimalConverter.fromLong(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMemberPrice)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfMemberPrice);
        }
        _item.memberPrice = __bigDecimalConverter.fromLong(_tmp_6);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWholesalePrice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfWholesalePrice);
        }
        _item.wholesalePrice = __bigDecimalConverter.fromLong(_tmp_7);
        _item.supplierId = _cursor.getString(_cursorIndexOfSupplierId);
        _item.priceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPointFlag);
        _item.pointFlag = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _item.discountFlag = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _item.changePriceFlag = _tmp_10 != 0;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTransferPrice)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfTransferPrice);
        }
        _item.transferPrice = __bigDecimalConverter.fromLong(_tmp_11);
        _item.mnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.expiration = _cursor.getString(_cursorIndexOfExpiration);
        _item.color = _cursor.getString(_cursorIndexOfColor);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.productPlace = _cursor.getString(_cursorIndexOfProductPlace);
        _item.productionDate = _cursor.getString(_cursorIndexOfProductionDate);
        _item.freshCode = _cursor.getString(_cursorIndexOfFreshCode);
        _item.pluCode = _cursor.getString(_cursorIndexOfPluCode);
        _item.initStock = _cursor.getInt(_cursorIndexOfInitStock);
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.brandId = _cursor.getString(_cursorIndexOfBrandId);
        _item.field1 = _cursor.getString(_cursorIndexOfField1);
        _item.field2 = _cursor.getString(_cursorIndexOfField2);
        _item.field3 = _cursor.getString(_cursorIndexOfField3);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.commisonFlag = _cursor.getInt(_cursorIndexOfCommisonFlag);
        _item.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        _item.minStock = _cursor.getInt(_cursorIndexOfMinStock);
        _item.maxStock = _cursor.getInt(_cursorIndexOfMaxStock);
        _result.add(_item);
      }
      // An empty list means no matching Sku with bigPackage 0.
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The substring search of queryListByBarcode, additionally requiring the Sku to sit in the given
   * category through any of its three category columns.
   */
  @Override
  public List<Sku> queryListByCategory(String key, String categoryId, String shopId) {
    // The category test is ANDed after both search branches, so a match through an alias must also
    // belong to the category. The unqualified categoryId columns are not in SkuBarcode's column
    // list, so they resolve to the sku row. Example: a Sku with categoryId3 "C7" whose name
    // contains the key is returned for category "C7".
    final String _sql = "select distinct s.* from sku s left join SkuBarcode sb on s.barcode=sb.parentBarcode where (((s.barcode like '%' || ? || '%' or LOWER(s.mnemonicCode) like '%' || ? || '%'or s.name like '%' || ? || '%') and s.deleted=0 and s.shopId=?) or (sb.barcode like '%' || ? || '%' and sb.deleted=0 and sb.shopId=?)) and (categoryId=? or categoryId2=? or categoryId3=?) order by s.barcode";
    // Nine slots: six for the search, as in queryListByBarcode, then categoryId three times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    // Indexes 1 to 3 hold the key for the direct-match tests. A null key disables those tests and
    // the alias test.
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    _argIndex = 5;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 6;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // categoryId fills indexes 7, 8 and 9, one for each category column. A null categoryId makes
    // the category test fail for every row, so the list is empty.
    _argIndex = 7;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 8;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 9;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor options as the other queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfBigPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPackage");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfInputTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTaxRate");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesalePrice");
      final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfTransferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPrice");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfProductPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "productPlace");
      final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDate");
      final int _cursorIndexOfFreshCode = CursorUtil.getColumnIndexOrThrow(_cursor, "freshCode");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfInitStock = CursorUtil.getColumnIndexOrThrow(_cursor, "initStock");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "field1");
      final int _cursorIndexOfField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "field2");
      final int _cursorIndexOfField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "field3");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCommisonFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "commisonFlag");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfMinStock = CursorUtil.getColumnIndexOrThrow(_cursor, "minStock");
      final int _cursorIndexOfMaxStock = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStock");
      // Sized to the distinct matching rows.
      final List<Sku> _result = new ArrayList<Sku>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sku _item;
        _item = new Sku();
        _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.shortName = _cursor.getString(_cursorIndexOfShortName);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp);
        _item.unitName = _cursor.getString(_cursorIndexOfUnitName);
        // All three category columns are copied back as stored, so a caller can see which of them
        // caused the match.
        _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.categoryId2 = _cursor.getString(_cursorIndexOfCategoryId2);
        _item.categoryId3 = _cursor.getString(_cursorIndexOfCategoryId3);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_1 != 0;
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBigPackage);
        _item.bigPackage = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPurchasePrice);
        }
        _item.purchasePrice = __bigDecimalConverter.fromLong(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMinPrice);
        }
        _item.minPrice = __bigDecimalConverter.fromLong(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInputTaxRate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfInputTaxRate);
        }
        _item.inputTaxRate = __bigDecimalConverter.fromLong(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMemberPrice)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfMemberPrice);
        }
        _item.memberPrice = __bigDecimalConverter.fromLong(_tmp_6);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWholesalePrice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfWholesalePrice);
        }
        _item.wholesalePrice = __bigDecimalConverter.fromLong(_tmp_7);
        _item.supplierId = _cursor.getString(_cursorIndexOfSupplierId);
        _item.priceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPointFlag);
        _item.pointFlag = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _item.discountFlag = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _item.changePriceFlag = _tmp_10 != 0;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTransferPrice)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfTransferPrice);
        }
        _item.transferPrice = __bigDecimalConverter.fromLong(_tmp_11);
        _item.mnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.expiration = _cursor.getString(_cursorIndexOfExpiration);
        _item.color = _cursor.getString(_cursorIndexOfColor);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.productPlace = _cursor.getString(_cursorIndexOfProductPlace);
        _item.productionDate = _cursor.getString(_cursorIndexOfProductionDate);
        _item.freshCode = _cursor.getString(_cursorIndexOfFreshCode);
        _item.pluCode = _cursor.getString(_cursorIndexOfPluCode);
        _item.initStock = _cursor.getInt(_cursorIndexOfInitStock);
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.brandId = _cursor.getString(_cursorIndexOfBrandId);
        _item.field1 = _cursor.getString(_cursorIndexOfField1);
        _item.field2 = _cursor.getString(_cursorIndexOfField2);
        _item.field3 = _cursor.getString(_cursorIndexOfField3);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.commisonFlag = _cursor.getInt(_cursorIndexOfCommisonFlag);
        _item.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        _item.minStock = _cursor.getInt(_cursorIndexOfMinStock);
        _item.maxStock = _cursor.getInt(_cursorIndexOfMaxStock);
        _result.add(_item);
      }
      // Rows are in barcode order, and the list is empty when nothing passes both filters.
      return _result;
    } finally {
      // The same close-then-release cleanup as the other queries.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the non-deleted Skus of a shop that carry the category in categoryId, categoryId2 or
   * categoryId3. Unlike queryListByCategory, there is no text search and no alias join.
   */
  @Override
  public List<Sku> querySkuByCategory(String categoryId, String shopId) {
    // A plain single-table query, so each Sku appears at most once without DISTINCT. Example: a
    // Sku whose categoryId2 is "C7" is returned for "C7" even if its categoryId is something else.
    final String _sql = "select * from sku where (categoryId=? or categoryId2=? or categoryId3=?) and shopId=? and deleted=0 order by barcode";
    // Four slots: categoryId three times, then shopId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The same categoryId is bound at 1, 2 and 3. A null categoryId yields an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 3;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // shopId at index 4 matches its position after the OR group.
    _argIndex = 4;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor options as queryAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfBigPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPackage");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
      final int _cursorIndexOfInputTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTaxRate");
      final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
      final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesalePrice");
      final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfTransferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPrice");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfProductPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "productPlace");
      final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDate");
      final int _cursorIndexOfFreshCode = CursorUtil.getColumnIndexOrThrow(_cursor, "freshCode");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfInitStock = CursorUtil.getColumnIndexOrThrow(_cursor, "initStock");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "field1");
      final int _cursorIndexOfField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "field2");
      final int _cursorIndexOfField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "field3");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCommisonFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "commisonFlag");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfMinStock = CursorUtil.getColumnIndexOrThrow(_cursor, "minStock");
      final int _cursorIndexOfMaxStock = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStock");
      // Pre-sized to the matching row count, and empty when no Sku carries the category.
      final List<Sku> _result = new ArrayList<Sku>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sku _item;
        _item = new Sku();
        _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.shortName = _cursor.getString(_cursorIndexOfShortName);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp);
        _item.unitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.categoryId2 = _cursor.getString(_cursorIndexOfCategoryId2);
        _item.categoryId3 = _cursor.getString(_cursorIndexOfCategoryId3);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        // Always false here, since the WHERE clause keeps only deleted=0.
        _item.deleted = _tmp_1 != 0;
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBigPackage);
        _item.bigPackage = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPurchasePrice);
        }
        _item.purchasePrice = __bigDecimalConverter.fromLong(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfMinPrice);
        }
        _item.minPrice = __bigDecimalConverter.fromLong(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInputTaxRate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfInputTaxRate);
        }
        _item.inputTaxRate = __bigDecimalConverter.fromLong(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMemberPrice)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfMemberPrice);
        }
        _item.memberPrice = __bigDecimalConverter.fromLong(_tmp_6);
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWholesalePrice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfWholesalePrice);
        }
        _item.wholesalePrice = __bigDecimalConverter.fromLong(_tmp_7);
        _item.supplierId = _cursor.getString(_cursorIndexOfSupplierId);
        _item.priceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPointFlag);
        _item.pointFlag = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _item.discountFlag = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _item.changePriceFlag = _tmp_10 != 0;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTransferPrice)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfTransferPrice);
        }
        _item.transferPrice = __bigDecimalConverter.fromLong(_tmp_11);
        _item.mnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.expiration = _cursor.getString(_cursorIndexOfExpiration);
        _item.color = _cursor.getString(_cursorIndexOfColor);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.productPlace = _cursor.getString(_cursorIndexOfProductPlace);
        _item.productionDate = _cursor.getString(_cursorIndexOfProductionDate);
        _item.freshCode = _cursor.getString(_cursorIndexOfFreshCode);
        _item.pluCode = _cursor.getString(_cursorIndexOfPluCode);
        _item.initStock = _cursor.getInt(_cursorIndexOfInitStock);
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.brandId = _cursor.getString(_cursorIndexOfBrandId);
        _item.field1 = _cursor.getString(_cursorIndexOfField1);
        _item.field2 = _cursor.getString(_cursorIndexOfField2);
        _item.field3 = _cursor.getString(_cursorIndexOfField3);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.commisonFlag = _cursor.getInt(_cursorIndexOfCommisonFlag);
        _item.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        _item.minStock = _cursor.getInt(_cursorIndexOfMinStock);
        _item.maxStock = _cursor.getInt(_cursorIndexOfMaxStock);
        _result.add(_item);
      }
      // Returned in barcode order.
      return _result;
    } finally {
      // Cleanup runs on every exit path, as in the other queries.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Finds one non-deleted Sku by its pluCode and returns null when none matches.
     */
    @Override
    public Sku querySkuByPlu(String pluCode) {
        // No shopId condition is applied, so the search covers rows of every shop. With no ORDER
        // BY, when several rows share a pluCode, LIMIT 1 keeps whichever row SQLite returns first.
        final String _sql = "select * from sku where deleted=0 and pluCode=? limit 1";
        // One slot, for the pluCode.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pluCode becomes pluCode = NULL, which matches nothing, so the method returns
        // null.
        if (pluCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pluCode);
        }
        __db.assertNotSuspendingTransaction();
        // Same cursor options as the other single-row lookup.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by name even for this one-row result, so a missing column
            // throws before mapping starts.
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
            final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
            final int _cursorIndexOfBigPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPackage");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
            final int _cursorIndexOfInputTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTaxRate");
            final int _cursorIndexOfMemberPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPrice");
            final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesalePrice");
            final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
            final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
            final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
            final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
            final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
            final int _cursorIndexOfTransferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "transferPrice");
            final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfProductPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "productPlace");
            final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDate");
            final int _cursorIndexOfFreshCode = CursorUtil.getColumnIndexOrThrow(_cursor, "freshCode");
            final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
            final int _cursorIndexOfInitStock = CursorUtil.getColumnIndexOrThrow(_cursor, "initStock");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "field1");
            final int _cursorIndexOfField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "field2");
            final int _cursorIndexOfField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "field3");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfCommisonFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "commisonFlag");
            final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
            final int _cursorIndexOfMinStock = CursorUtil.getColumnIndexOrThrow(_cursor, "minStock");
            final int _cursorIndexOfMaxStock = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStock");
            final Sku _result;
            // LIMIT 1 guarantees at most one row, and moveToFirst reports whether it exists.
            if(_cursor.moveToFirst()) {
                _result = new Sku();
                _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
                _result.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
                _result.name = _cursor.getString(_cursorIndexOfName);
                _result.shortName = _cursor.getString(_cursorIndexOfShortName);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfPrice);
                }
                // Prices are rebuilt as in the other readers, with NULL kept distinct from zero.
                _result.price = __bigDecimalConverter.fromLong(_tmp);
                _result.unitName = _cursor.getString(_cursorIndexOfUnitName);
                _result.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _result.categoryId2 = _cursor.getString(_cursorIndexOfCategoryId2);
                _result.categoryId3 = _cursor.getString(_cursorIndexOfCategoryId3);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                _result.deleted = _tmp_1 != 0;
                _result.version = _cursor.getLong(_cursorIndexOfVersion);
                _result.shopId = _cursor.getString(_cursorIndexOfShopId);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfBigPackage);
                _result.bigPackage = _tmp_2 != 0;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfPurchasePrice);
                }
                _result.purchasePrice = __bigDecimalConverter.fromLong(_tmp_3);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMinPrice)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfMinPrice);
                }
                _result.minPrice = __bigDecimalConverter.fromLong(_tmp_4);
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfInputTaxRate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfInputTaxRate);
                }
                _result.inputTaxRate = __bigDecimalConverter.fromLong(_tmp_5);
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfMemberPrice)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfMemberPrice);
                }
                _result.memberPrice = __bigDecimalConverter.fromLong(_tmp_6);
                final Long _tmp_7;
                if (_cursor.isNull(_cursorIndexOfWholesalePrice)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getLong(_cursorIndexOfWholesalePrice);
                }
                _result.wholesalePrice = __bigDecimalConverter.fromLong(_tmp_7);
                _result.supplierId = _cursor.getString(_cursorIndexOfSupplierId);
                _result.priceMode = _cursor.getInt(_cursorIndexOfPriceMode);
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfPointFlag);
                _result.pointFlag = _tmp_8 != 0;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfDiscountFlag);
                _result.discountFlag = _tmp_9 != 0;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
                _result.changePriceFlag = _tmp_10 != 0;
                final Long _tmp_11;
                if (_cursor.isNull(_cursorIndexOfTransferPrice)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getLong(_cursorIndexOfTransferPrice);
                }
                _result.transferPrice = __bigDecimalConverter.fromLong(_tmp_11);
                _result.mnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
                _result.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _result.description = _cursor.getString(_cursorIndexOfDescription);
                _result.itemType = _cursor.getInt(_cursorIndexOfItemType);
                _result.expiration = _cursor.getString(_cursorIndexOfExpiration);
                _result.color = _cursor.getString(_cursorIndexOfColor);
                _result.size = _cursor.getString(_cursorIndexOfSize);
                _result.productPlace = _cursor.getString(_cursorIndexOfProductPlace);
                _result.productionDate = _cursor.getString(_cursorIndexOfProductionDate);
                _result.freshCode = _cursor.getString(_cursorIndexOfFreshCode);
                _result.pluCode = _cursor.getString(_cursorIndexOfPluCode);
                _result.initStock = _cursor.getInt(_cursorIndexOfInitStock);
                _result.itemId = _cursor.getString(_cursorIndexOfItemId);
                _result.brandId = _cursor.getString(_cursorIndexOfBrandId);
                _result.field1 = _cursor.getString(_cursorIndexOfField1);
                _result.field2 = _cursor.getString(_cursorIndexOfField2);
                _result.field3 = _cursor.getString(_cursorIndexOfField3);
                _result.sort = _cursor.getInt(_cursorIndexOfSort);
                _result.commisonFlag = _cursor.getInt(_cursorIndexOfCommisonFlag);
                _result.shelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
                _result.minStock = _cursor.getInt(_cursorIndexOfMinStock);
                _result.maxStock = _cursor.getInt(_cursorIndexOfMaxStock);
            } else {
                // No live Sku has this pluCode, so the caller receives null.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the statement even on a null result.
            _cursor.close();
            _statement.release();
        }
    }


  /**
   * Lists the non-deleted categories of one shop whose level is below 4, highest sort value first.
   */
  @Override
  public List<Category> queryCategory(String shopId) {
    // level < 4 keeps levels 3 and below and drops anything at 4 or deeper; for example,
    // categories at levels 1, 2 and 3 come back and one at level 4 does not. Rows with equal sort
    // values follow no defined order among themselves.
    final String _sql = "select * from category where shopId=? and deleted=0 and level < 4 order by sort desc";
    // One slot, for shopId. A null shopId gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    // Same unbuffered cursor as the Sku queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the nine Category columns are looked up, and a missing one throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      // Pre-sized to the row count, and empty when the shop has no qualifying category.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        _item.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // Mapped from 1 or 0 like the Sku flags. It is always false here because of the deleted=0
        // filter.
        _item.deleted = _tmp != 0;
        // Category sort is read with getLong, while the Sku sort column is read with getInt.
        _item.sort = _cursor.getLong(_cursorIndexOfSort);
        // level is read with getInt, and for rows returned here it is always below 4.
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.shopId = _cursor.getString(_cursorIndexOfShopId);
        _result.add(_item);
      }
      // The list is returned in descending sort order, straight from the query.
      return _result;
    } finally {
      // Cursor closed, then query object released, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches one Category by id within a shop, or null.
   */
  @Override
  public Category queryCategoryById(String id, String shopId) {
    // Unlike queryCategory, this lookup neither filters deleted nor limits level, so a
    // soft-deleted or deeper category is still returned. A caller that needs only live categories
    // must check the deleted field.
    final String _sql = "select * from category where shopId=? and id=? limit 1";
    // Two slots, filled in SQL order: shopId first, then id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // shopId goes to index 1 because it is the first placeholder, even though id is the method's
    // first parameter.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // id at index 2. A null on either argument makes its equality test fail, and the method
    // returns null.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor options as the list query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final Category _result;
      // LIMIT 1 means at most one row; it is mapped only if present.
      if(_cursor.moveToFirst()) {
        _result = new Category();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.parentId = _cursor.getString(_cursorIndexOfParentId);
        _result.version = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // The deleted flag is copied as stored and may be true, since this query does not exclude
        // soft-deleted rows.
        _result.deleted = _tmp != 0;
        _result.sort = _cursor.getLong(_cursorIndexOfSort);
        _result.level = _cursor.getInt(_cursorIndexOfLevel);
        _result.shopId = _cursor.getString(_cursorIndexOfShopId);
      } else {
        // No category with this id in this shop, so the caller gets null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released whatever the outcome.
      _cursor.close();
      _statement.release();
    }
  }
}
