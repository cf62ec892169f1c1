/*
 * Declares the Room database. Its abstract accessors give one DAO per data area, and its static
 * migrations move an on-device schema from version 2 up to 15, one step at a time. Every step only
 * creates a table or adds a column, so rows already stored survive each upgrade. Room picks the
 * migrations whose versions chain from the installed schema to the current one and runs them in
 * order. It then checks the result against the entity definitions, so each SQL statement must
 * match its entity's columns, types and nullability exactly.
 */
package com.renlanex.pos.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.renlanex.pos.database.dao.InventoryDao;
import com.renlanex.pos.database.dao.LabelDao;
import com.renlanex.pos.database.dao.OrderDao;
import com.renlanex.pos.database.dao.OrganizationDao;
import com.renlanex.pos.database.dao.PromotionDao;
import com.renlanex.pos.database.dao.SkuDao;
import com.renlanex.pos.database.dao.VersionDao;
import com.renlanex.pos.database.dao.WorkDao;

/*****
 * 主要原则： 不能删表 不能删字段 不能删数据
 *******/
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Room's generated subclass implements each abstract accessor and returns a DAO bound to this
     * database.
     */
    public abstract SkuDao skuDao();

    public abstract OrderDao orderDao();

    public abstract WorkDao workDao();

    public abstract LabelDao labelDao();

    public abstract OrganizationDao organizationDao();

    public abstract InventoryDao inventoryDao();

    public abstract PromotionDao promotionDao();

    public abstract VersionDao versionDao();


    /**
     * Creates the two label tables. Their names, types and NOT NULL flags must equal what Room
     * derives from LabelModel and LabelContent, or Room's schema check after the migration fails.
     */
    public static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `LabelModel` (`labelId` TEXT NOT NULL," +
                    "`name` TEXT," +
                    "`pictureUrl` TEXT," +
                    "`deleted` INTEGER NOT NULL," +
                    " `version` INTEGER NOT NULL," +
                    "`width` INTEGER," +
                    "`height` INTEGER," +
                    " `gap` INTEGER," +
                    " PRIMARY KEY(`labelId`));");

            // LabelContent refers to LabelModel only through the labelId column. No foreign key is
            // declared, so SQLite enforces no link between the two tables.
            database.execSQL("CREATE TABLE `LabelContent` (`labelContentId` TEXT NOT NULL," +
                    "`labelId` TEXT," +
                    "`content` TEXT," +
                    "`contentType` TEXT," +
                    "`deleted` INTEGER NOT NULL," +
                    " `version` INTEGER NOT NULL," +
                    "`type` INTEGER NOT NULL," +
                    " `xScale` INTEGER NOT NULL," +
                    "`yScale` INTEGER NOT NULL," +
                    "`codeHeight` INTEGER NOT NULL," +
                    "`codeNarrow` INTEGER NOT NULL," +
                    "`codeWide` INTEGER NOT NULL," +
                    "`codeRotation` INTEGER NOT NULL," +
                    "`xPosition` INTEGER NOT NULL," +
                    "`yPosition` INTEGER NOT NULL," +
                    " PRIMARY KEY(`labelContentId`));");
        }
    };

    public static Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given;
            // default 0 also becomes the priceMode of every order item already stored.
            database.execSQL("alter table orderItem add column `priceMode` "
                    + "INTEGER NOT NULL default 0;");
        }
    };
    public static Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite matches table names case-insensitively, so inventoryBill here is the same
            // table the DAO writes as InventoryBill. Existing bills get priceMode 0.
            database.execSQL("alter table inventoryBill add column `priceMode` "
                    + "INTEGER NOT NULL default 0;");
        }
    };
    public static Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // memberId is nullable, so existing resting orders read back null and the column needs
            // no default.
            database.execSQL("alter table restingOrder add column `memberId` "
                    + "TEXT;");
        }
    };
    public static Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Nullable TEXT, so existing pay items get null; the lower-case table name still
            // resolves because SQLite ignores case in names.
            database.execSQL("alter table payItem add column `productCode` "
                    + "TEXT");
        }
    };

    public static Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Refund pay items get the same nullable productCode column that pay items got in the
            // previous step.
            database.execSQL("alter table RefundPayItem add column `productCode` "
                    + "TEXT");
        }
    };
    public static Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Creates PluginPay keyed by gid; apart from the key, version is the only NOT NULL
            // column.
            database.execSQL("CREATE TABLE `PluginPay` (`gid` TEXT NOT NULL," +
                    "`orderGid` TEXT," +
                    " `outTradeNo` TEXT," +
                    "`tradeStatus` TEXT," +
                    "`transData` TEXT," +
                    "`productCode` TEXT," +
                    " `version` INTEGER NOT NULL," +
                    " PRIMARY KEY(`gid`));");

        }
    };
    public static Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // A database already at version 9 has PluginPay without shopId, so the column is added
            // here. Changing the CREATE in the 8→9 step instead would never reach such databases.
            database.execSQL("alter table `PluginPay` add column `shopId` "
                    + "TEXT;");
        }
    };
    public static Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // MemberOrder is keyed by a text id; createdTime is required, while price is a
            // nullable INTEGER.
            database.execSQL("CREATE TABLE `MemberOrder` (`id` TEXT NOT NULL," +
                    "`createdTime` INTEGER NOT NULL," +
                    " `phone` TEXT," +
                    "`price` INTEGER," +
                    "`shopId` TEXT," +
                    "`userId` TEXT," +
                    " PRIMARY KEY(`id`));");

        }
    };
    public static Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The NOT NULL payType needs its default, and every existing member order gets payType
            // 0.
            database.execSQL("alter table `MemberOrder` add column `payType` "
                    + "INTEGER NOT NULL default 0;");
        }
    };
    public static Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Resting order items get the same priceMode column, with the same default, that order
            // items got in 3→4.
            database.execSQL("alter table `RestingOrderItem` add column `priceMode` "
                    + "INTEGER NOT NULL default 0;");
        }
    };
    public static Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Both remark columns belong to schema 14, so both statements run in this one step
            // before the version is recorded as 14.
            database.execSQL("alter table `PayItem` add column `remark` "
                    + "TEXT;");
            database.execSQL("alter table `PluginPay` add column `remark` "
                    + "TEXT;");
        }
    };
    public static Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Refund pay items get the nullable remark column that pay items got in the previous
            // step.
            database.execSQL("alter table `RefundPayItem` add column `remark` "
                    + "TEXT;");
        }
    };
}
