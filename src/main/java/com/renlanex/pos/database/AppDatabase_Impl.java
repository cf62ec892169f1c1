/*
 * Implements the Room database AppDatabase over the SQLite schema written out in CREATE_QUERIES: a
 * RoomOpenHelper delegate creates, drops, opens and validates the tables, and each DAO getter
 * hands out one lazily built DAO. TABLES and CREATE_QUERIES are parallel arrays that every schema
 * step walks by index, so a table added to one must go into the other at the same position. Room
 * calls createOpenHelper and createInvalidationTracker while the database is built, and the opened
 * connection is then kept in mDatabase for later work such as clearAllTables. The schema version
 * handed to the delegate is 15.
 */
package com.renlanex.pos.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renlanex.pos.database.dao.InventoryDao;
import com.renlanex.pos.database.dao.InventoryDao_Impl;
import com.renlanex.pos.database.dao.LabelDao;
import com.renlanex.pos.database.dao.LabelDao_Impl;
import com.renlanex.pos.database.dao.OrderDao;
import com.renlanex.pos.database.dao.OrderDao_Impl;
import com.renlanex.pos.database.dao.OrganizationDao;
import com.renlanex.pos.database.dao.OrganizationDao_Impl;
import com.renlanex.pos.database.dao.PromotionDao;
import com.renlanex.pos.database.dao.PromotionDao_Impl;
import com.renlanex.pos.database.dao.SkuDao;
import com.renlanex.pos.database.dao.SkuDao_Impl;
import com.renlanex.pos.database.dao.VersionDao;
import com.renlanex.pos.database.dao.VersionDao_Impl;
import com.renlanex.pos.database.dao.WorkDao;
import com.renlanex.pos.database.dao.WorkDao_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written into room_master_table when the tables are created and handed to RoomOpenHelper, which
   * compares it with the stored value on open and refuses a database whose hash differs; it has to
   * change whenever the schema here changes.
   */
  private static final String IDENTITY_HASH = "d5b14332a0df2221dba1b53f898da0c0";

  /**
   * Same order as CREATE_QUERIES, because onValidateSchema pairs the two by index; the drop,
   * delete and invalidation code iterate only this list, so a table missing here is never dropped,
   * cleared or observed.
   */
  private static final String[] TABLES = {
      "InventoryBill", "LabelModel", "LabelContent", "Order", "OrderItem", "CreditBill",
      "RestingOrder", "RestingOrderItem", "OrderPromotion", "PayItem", "RefundPayItem", "Refund",
      "PluginPay", "MemberOrder", "Organization", "Promotion", "PromotionSku", "PromotionShop",
      "PromotionRule", "Sku", "SkuBarcode", "Category", "Version", "Work"
  };

  /**
   * The tables as the *_Impl DAOs write and read them, in the order of TABLES. A database
   * upgraded from version 2 gets the same columns from the migrations.
   */
  private static final String[] CREATE_QUERIES = {
      "CREATE TABLE IF NOT EXISTS `InventoryBill` (`id` INTEGER NOT NULL, `shopId` TEXT, `type` INTEGER NOT NULL, `barcode` TEXT, `name` TEXT, `unit` TEXT, `purchasePrice` INTEGER, `inputTaxRate` INTEGER, `quantity` INTEGER NOT NULL, `subtotal` INTEGER, `priceMode` INTEGER NOT NULL, `stock` INTEGER NOT NULL, `reason` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `LabelModel` (`labelId` TEXT NOT NULL, `name` TEXT, `pictureUrl` TEXT, `width` INTEGER, `height` INTEGER, `gap` INTEGER, `version` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`labelId`))",
      "CREATE TABLE IF NOT EXISTS `LabelContent` (`labelContentId` TEXT NOT NULL, `labelId` TEXT, `content` TEXT, `type` INTEGER NOT NULL, `contentType` TEXT, `xScale` INTEGER NOT NULL, `yScale` INTEGER NOT NULL, `codeHeight` INTEGER NOT NULL, `codeNarrow` INTEGER NOT NULL, `codeWide` INTEGER NOT NULL, `codeRotation` INTEGER NOT NULL, `xPosition` INTEGER NOT NULL, `yPosition` INTEGER NOT NULL, `version` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`labelContentId`))",
      "CREATE TABLE IF NOT EXISTS `Order` (`id` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `userName` TEXT, `count` INTEGER NOT NULL, `totalPrice` INTEGER, `remark` TEXT, `version` INTEGER NOT NULL, `payPrice` INTEGER, `backChangePrice` INTEGER, `payState` INTEGER NOT NULL, `shopId` TEXT, `userId` TEXT, `memberId` TEXT, `salesmanId` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `OrderItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `merchantId` TEXT, `barCode` TEXT, `quantity` INTEGER NOT NULL, `orderId` TEXT, `type` INTEGER NOT NULL, `promotionId` TEXT, `offPrice` INTEGER, `name` TEXT, `createdTime` INTEGER NOT NULL, `priceMode` INTEGER NOT NULL, `beforePrice` INTEGER, `discount` INTEGER NOT NULL, `price` INTEGER, `total` INTEGER, `unitName` TEXT)",
      "CREATE TABLE IF NOT EXISTS `CreditBill` (`id` TEXT NOT NULL, `merchantId` TEXT, `orderId` TEXT, `quantity` INTEGER NOT NULL, `totalPrice` INTEGER, `createdTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `version` INTEGER NOT NULL, `status` INTEGER NOT NULL, `shopId` TEXT, `createUserId` TEXT, `payUserId` TEXT, `organizationId` TEXT, `payWay` INTEGER NOT NULL, `payId` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `RestingOrder` (`id` TEXT NOT NULL, `merchantId` TEXT, `createdTime` INTEGER NOT NULL, `userName` TEXT, `count` INTEGER NOT NULL, `totalPrice` INTEGER, `shopId` TEXT, `payState` INTEGER NOT NULL, `memberId` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `RestingOrderItem` (`id` TEXT NOT NULL, `merchantId` TEXT, `barCode` TEXT, `quantity` INTEGER NOT NULL, `restingOrderId` TEXT, `type` INTEGER NOT NULL, `name` TEXT, `priceMode` INTEGER NOT NULL, `beforePrice` INTEGER, `discount` INTEGER NOT NULL, `shortname` TEXT, `price` INTEGER, `total` INTEGER, `unitName` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `OrderPromotion` (`id` TEXT NOT NULL, `promotionId` TEXT, `orderId` TEXT, `createTime` INTEGER NOT NULL, `offPrice` INTEGER, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `PayItem` (`id` TEXT NOT NULL, `merchantId` TEXT, `type` INTEGER NOT NULL, `amount` INTEGER, `payAmount` INTEGER, `orderId` TEXT, `createTime` INTEGER NOT NULL, `userId` TEXT, `outTradeNo` TEXT, `productCode` TEXT, `remark` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `RefundPayItem` (`id` TEXT NOT NULL, `merchantId` TEXT, `type` INTEGER NOT NULL, `amount` INTEGER, `payAmount` INTEGER, `orderId` TEXT, `createTime` INTEGER NOT NULL, `userId` TEXT, `outTradeNo` TEXT, `productCode` TEXT, `remark` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `Refund` (`id` TEXT NOT NULL, `merchantId` TEXT, `createdTime` INTEGER NOT NULL, `userName` TEXT, `count` INTEGER NOT NULL, `totalPrice` INTEGER, `remark` TEXT, `version` INTEGER NOT NULL, `type` INTEGER NOT NULL, `payPrice` INTEGER, `backChangePrice` INTEGER, `payState` INTEGER NOT NULL, `shopId` TEXT, `userId` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `PluginPay` (`gid` TEXT NOT NULL, `orderGid` TEXT, `outTradeNo` TEXT, `tradeStatus` TEXT, `transData` TEXT, `productCode` TEXT, `version` INTEGER NOT NULL, `shopId` TEXT, `remark` TEXT, PRIMARY KEY(`gid`))",
      "CREATE TABLE IF NOT EXISTS `MemberOrder` (`id` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `phone` TEXT, `price` INTEGER, `shopId` TEXT, `userId` TEXT, `payType` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `Organization` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `contact` TEXT, `phone` TEXT, `number` INTEGER NOT NULL, `totalPrice` INTEGER, `version` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `shopId` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `Promotion` (`id` TEXT NOT NULL, `merchantId` TEXT, `shopId` TEXT, `title` TEXT, `desc` TEXT, `shopLimit` INTEGER NOT NULL, `skuLimit` INTEGER NOT NULL, `bargainLimit` INTEGER NOT NULL, `userLimit` INTEGER NOT NULL, `memberLevel` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `promotionTemplateId` INTEGER NOT NULL, `promotionType` TEXT, `refundLimit` INTEGER NOT NULL, `pile` INTEGER NOT NULL, `eachFull` INTEGER NOT NULL, `beginDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `beginTime` TEXT, `endTime` TEXT, `weekType` INTEGER NOT NULL, `floorPrice` INTEGER, `offPrice` INTEGER, `floorQuantity` INTEGER NOT NULL, `giftQuantity` INTEGER NOT NULL, `discount` INTEGER, `nthUnit` INTEGER NOT NULL, `conflict` TEXT, `status` INTEGER NOT NULL, `remark` TEXT, `updateTime` INTEGER NOT NULL, `version` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `billNo` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `PromotionSku` (`id` TEXT NOT NULL, `promotionId` TEXT, `barcode` TEXT, `skuId` TEXT, `price` INTEGER, `discount` INTEGER, `categoryId` TEXT, `bargainPrice` INTEGER, `maxQuantity` INTEGER NOT NULL, `remark` TEXT, `promotionSkuType` INTEGER NOT NULL, `version` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `PromotionShop` (`id` TEXT NOT NULL, `promotionId` TEXT, `merchantId` TEXT, `shopId` TEXT, `version` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `PromotionRule` (`id` TEXT NOT NULL, `promotionTemplatedId` INTEGER NOT NULL, `promotionType` TEXT, `condition` TEXT, `action` TEXT, `priority` INTEGER NOT NULL, `continueFlag` INTEGER NOT NULL, `remark` TEXT, `version` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `Sku` (`barcode` TEXT NOT NULL, `merchantId` TEXT, `name` TEXT, `shortName` TEXT, `price` INTEGER, `unitName` TEXT, `categoryId` TEXT, `categoryId2` TEXT, `categoryId3` TEXT, `deleted` INTEGER NOT NULL, `version` INTEGER NOT NULL, `shopId` TEXT, `bigPackage` INTEGER NOT NULL, `purchasePrice` INTEGER, `minPrice` INTEGER, `inputTaxRate` INTEGER, `memberPrice` INTEGER, `wholesalePrice` INTEGER, `supplierId` TEXT, `priceMode` INTEGER NOT NULL, `pointFlag` INTEGER NOT NULL, `discountFlag` INTEGER NOT NULL, `changePriceFlag` INTEGER NOT NULL, `transferPrice` INTEGER, `mnemonicCode` TEXT, `logoUrl` TEXT, `description` TEXT, `itemType` INTEGER NOT NULL, `expiration` TEXT, `color` TEXT, `size` TEXT, `productPlace` TEXT, `productionDate` TEXT, `freshCode` TEXT, `pluCode` TEXT, `initStock` INTEGER NOT NULL, `itemId` TEXT, `brandId` TEXT, `field1` TEXT, `field2` TEXT, `field3` TEXT, `sort` INTEGER NOT NULL, `commisonFlag` INTEGER NOT NULL, `shelfLife` INTEGER NOT NULL, `minStock` INTEGER NOT NULL, `maxStock` INTEGER NOT NULL, PRIMARY KEY(`barcode`))",
      "CREATE TABLE IF NOT EXISTS `SkuBarcode` (`barcode` TEXT NOT NULL, `parentBarcode` TEXT, `deleted` INTEGER NOT NULL, `version` INTEGER NOT NULL, `shopId` TEXT, PRIMARY KEY(`barcode`))",
      "CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `merchantId` TEXT, `name` TEXT, `parentId` TEXT, `version` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `level` INTEGER NOT NULL, `shopId` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `Version` (`id` TEXT NOT NULL, `name` TEXT, `value` INTEGER NOT NULL, `shop_id` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `Work` (`id` INTEGER NOT NULL, `userId` TEXT, `shopId` TEXT, `updateTime` INTEGER NOT NULL, `inWorkTime` INTEGER NOT NULL, `turnOverTime` INTEGER NOT NULL, PRIMARY KEY(`id`))"
  };

  /**
   * Each DAO field stays null until its getter first runs, and from then on holds the single
   * instance given to every caller.
   */
  private SkuDao _skuDao;

  private OrderDao _orderDao;

  private WorkDao _workDao;

  private LabelDao _labelDao;

  private OrganizationDao _organizationDao;

  private InventoryDao _inventoryDao;

  private PromotionDao _promotionDao;

  private VersionDao _versionDao;

  /**
   * The returned helper opens the file named in the configuration and drives creation, upgrade to
   * version 15 and validation through the delegate below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper runs createAllTables and then onCreate for a new file; for an older version
    // it runs onPreMigrate, the registered migrations, onValidateSchema and onPostMigrate, and on
    // a destructive fallback it calls dropAllTables before creating the tables again.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CREATE TABLE IF NOT EXISTS lets this run over a file that already holds some of the
        // tables without failing; a table that exists keeps its old columns.
        for (String _sql : CREATE_QUERIES) {
          _db.execSQL(_sql);
        }
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The master table keeps one row keyed 42, so INSERT OR REPLACE overwrites the stored hash
        // instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Backticks are needed because Order is an SQL keyword; clearAllTables quotes names the
        // same way.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // After all tables are gone, each registered Callback is told of the destructive migration
        // on the same connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker attached before the callbacks run,
        // so a callback's onOpen can already use the database and its change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before the migration steps and removes any full-text sync triggers; none of TABLES
        // is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed here; RoomOpenHelper rewrites the identity hash after this step.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Each column of CREATE_QUERIES must exist with its type, NOT NULL and primary key. Defaults
       * are not compared (the expected columns have none), as the migrations add NOT NULL columns
       * with DEFAULT 0 that a fresh create lacks.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Only columns named in CREATE_QUERIES are checked; extra database columns, indexes and
        // foreign keys are not looked at, and a false result makes Room refuse to open the
        // database with the message built below.
        for (int _i = 0; _i < TABLES.length; _i++) {
          final TableInfo _existing = TableInfo.read(_db, TABLES[_i]);
          final String _sql = CREATE_QUERIES[_i];
          // The name between "PRIMARY KEY(`" (13 characters) and the last "`)": for
          // InventoryBill's "PRIMARY KEY(`id`))" that is id. OrderItem declares its key inline
          // with AUTOINCREMENT, so it gets null here and is caught by the contains test below.
          final String _primaryKey = _sql.contains("PRIMARY KEY(`") ? _sql.substring(_sql.indexOf("PRIMARY KEY(`") + 13, _sql.lastIndexOf("`)")) : null;
          // The body lies between the first '(' after the table name and the final ')', and
          // columns are split on ", "; the trailing PRIMARY KEY(...) piece does not start with a
          // backtick and is skipped.
          for (String _part : _sql.substring(_sql.indexOf('(') + 1, _sql.lastIndexOf(')')).split(", ")) {
            if (!_part.startsWith("`")) {
              continue;
            }
            // Example: "`quantity` INTEGER NOT NULL" gives name quantity, type INTEGER and
            // not-null true, while "`shopId` TEXT" gives type TEXT and nullable; the type is taken
            // from the second word, so it must be a single token.
            final String[] _words = _part.split(" ");
            final String _name = _words[0].replace("`", "");
            // Key position 1 suits the single-column keys every table here uses.
            final boolean _isKey = _name.equals(_primaryKey) || _part.contains("PRIMARY KEY");
            final TableInfo.Column _column = new TableInfo.Column(_name, _words[1], _part.endsWith("NOT NULL"), _isKey ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY);
            // A column absent from the database gives null from the map, which never equals the
            // expected column, so a missing column fails too.
            if (!_column.equals(_existing.columns.get(_name))) {
              return new RoomOpenHelper.ValidationResult(false, TABLES[_i] + "(" + _name + ").\n"
                      + " Expected:\n" + _column + "\n"
                      + " Found:\n" + _existing.columns.get(_name));
            }
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    // The helper gets the file name from the configuration (pos.db in PosApp) and the callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so a different SQLite implementation can
    // be plugged in without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; TABLES gives
    // the names observers may watch, spelled as in the SQL.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Room lets this pass on the main thread only when the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure part way leaves every table as it was; no
      // foreign keys are declared, so the order of TABLES does not matter.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even on failure, then the write-ahead log is checkpointed so the
      // deletes reach the main file; the cursor is closed at once because its rows are not needed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open; otherwise it shrinks the file now that the rows are gone.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each DAO getter is synchronized so two threads calling it at once still get the same instance,
   * built on first use and reused for the life of this database.
   */
  @Override
  public synchronized SkuDao skuDao() {
    if (_skuDao == null) {
      _skuDao = new SkuDao_Impl(this);
    }
    return _skuDao;
  }

  @Override
  public synchronized OrderDao orderDao() {
    if (_orderDao == null) {
      _orderDao = new OrderDao_Impl(this);
    }
    return _orderDao;
  }

  @Override
  public synchronized WorkDao workDao() {
    if (_workDao == null) {
      _workDao = new WorkDao_Impl(this);
    }
    return _workDao;
  }

  @Override
  public synchronized LabelDao labelDao() {
    if (_labelDao == null) {
      _labelDao = new LabelDao_Impl(this);
    }
    return _labelDao;
  }

  @Override
  public synchronized OrganizationDao organizationDao() {
    if (_organizationDao == null) {
      _organizationDao = new OrganizationDao_Impl(this);
    }
    return _organizationDao;
  }

  @Override
  public synchronized InventoryDao inventoryDao() {
    if (_inventoryDao == null) {
      _inventoryDao = new InventoryDao_Impl(this);
    }
    return _inventoryDao;
  }

  @Override
  public synchronized PromotionDao promotionDao() {
    if (_promotionDao == null) {
      _promotionDao = new PromotionDao_Impl(this);
    }
    return _promotionDao;
  }

  /**
   * Last of the lazy getters; like the others it returns one shared VersionDao_Impl built on the
   * first call.
   */
  @Override
  public synchronized VersionDao versionDao() {
    if (_versionDao == null) {
      _versionDao = new VersionDao_Impl(this);
    }
    return _versionDao;
  }
}
