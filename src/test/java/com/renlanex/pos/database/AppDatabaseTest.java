/*
 * Builds the app's Room database in the file test.db with the full migration chain. The first test
 * writes one row through each DAO and reads it back. The second test makes a current schema,
 * strips the tables and columns that the later migrations add, and marks the file as version 2.
 * Reopening it through Room then runs every migration up to version 15.
 */
package com.renlanex.pos.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.migration.Migration;

import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.database.entity.label.LabelModel;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.PluginPay;
import com.renlanex.pos.database.entity.promotion.Promotion;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.database.entity.work.Work;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    /**
     * The steps must join without a gap from 2 to 15. Without a fallback set, Room fails to open a
     * file whose version has no path to the current one.
     */
    private static final Migration[] MIGRATIONS = {AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
            AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7,
            AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
            AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13,
            AppDatabase.MIGRATION_13_14, AppDatabase.MIGRATION_14_15};

    /**
     * Both calls use the same file name, so a second build opens whatever the earlier build or raw
     * edits left there.
     */
    private AppDatabase build() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "test.db")
                .addMigrations(MIGRATIONS).allowMainThreadQueries().build();
    }

    @Test
    public void freshDatabaseStoresAndReadsThroughEachDao() {
        AppDatabase db = build();
        Sku sku = new Sku();
        sku.barcode = "6901";
        sku.shopId = "s1";
        sku.price = new BigDecimal("3.50");
        db.skuDao().insert(sku);
        // compareTo ignores scale, so 3.50 and 3.5 compare as equal where BigDecimal.equals would
        // not.
        assertEquals(0, new BigDecimal("3.5").compareTo(db.skuDao().queryByBarcode("6901", "s1").price));

        OrderItem item = new OrderItem("6901", 2, "o1");
        item.id = 7;
        db.orderDao().insert(item);
        assertEquals(2, db.orderDao().queryOrderItemById("o1").get(0).quantity);
        PayItem pay = new PayItem();
        pay.id = "p1";
        pay.userId = "u1";
        pay.payAmount = new BigDecimal("7.00");
        pay.createTime = 5;
        db.orderDao().insert(pay);
        assertEquals(1, db.orderDao().queryPayByType(0, "u1").get(0).num);
        PluginPay plugin = new PluginPay();
        plugin.gid = "g1";
        plugin.shopId = "s1";
        plugin.version = 1;
        db.orderDao().insert(plugin);
        assertEquals("g1", db.orderDao().queryPosPayByVersion(0, "s1").get(0).gid);

        Work work = new Work();
        work.id = 1;
        work.userId = "u1";
        db.workDao().insert(work);
        assertEquals(1, db.workDao().getLastWork("u1").id);

        LabelModel label = new LabelModel();
        label.labelId = "l1";
        db.labelDao().insert(label);
        assertEquals(1, db.labelDao().queryLabel().size());

        Organization organization = new Organization();
        organization.id = "c1";
        organization.name = "Shop A";
        db.organizationDao().insert(organization);
        assertEquals("Shop A", db.organizationDao().queryById("c1").name);

        InventoryBill bill = new InventoryBill();
        bill.id = 3;
        bill.type = 1;
        bill.shopId = "s1";
        db.inventoryDao().insert(bill);
        assertEquals(3, db.inventoryDao().queryBill(1, "s1").get(0).id);

        Promotion promotion = new Promotion();
        promotion.id = "pr1";
        promotion.shopId = "s1";
        promotion.desc = "2 for 1";
        db.promotionDao().insert(promotion);
        assertEquals("2 for 1", db.promotionDao().getPromotion("s1").get(0).desc);

        Version version = new Version();
        version.id = "v1";
        version.name = "GET_SKU";
        version.shopId = "s1";
        version.value = 9;
        db.versionDao().insert(version);
        assertEquals(9, db.versionDao().selectByName("GET_SKU", "s1").value);
        db.close();
    }

    @Test
    public void versionTwoDatabaseUpgradesThroughTheMigrations() {
        // The version 2 schema: the version 15 tables less what MIGRATION_2_3 .. 14_15 add.
        AppDatabase fresh = build();
        // Room opens its file lazily. Asking for a writable database forces it to create the file
        // and every current table.
        fresh.getOpenHelper().getWritableDatabase();
        // Closed so that the raw SQLiteDatabase below works on the file without Room holding a
        // connection.
        fresh.close();
        SQLiteDatabase v2 = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("test.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // room_master_table goes too, so the file keeps no schema hash from the current build.
        for (String table : new String[]{"LabelModel", "LabelContent", "PluginPay", "MemberOrder", "room_master_table"}) {
            v2.execSQL("DROP TABLE `" + table + "`");
        }
        for (String column : new String[]{"OrderItem.priceMode", "InventoryBill.priceMode", "RestingOrder.memberId",
                "PayItem.productCode", "RefundPayItem.productCode", "RestingOrderItem.priceMode", "PayItem.remark",
                "RefundPayItem.remark"}) {
            // The regex needs an escaped dot: "OrderItem.priceMode" splits into the table
            // OrderItem and the column priceMode.
            String[] parts = column.split("\\.");
            v2.execSQL("ALTER TABLE `" + parts[0] + "` DROP COLUMN `" + parts[1] + "`");
        }
        // The row is written without priceMode, so the later read shows what the migrations give
        // existing rows.
        v2.execSQL("INSERT INTO OrderItem (id, barCode, quantity, orderId, type, createdTime, discount)"
                + " VALUES (1, '6901', 2, 'o1', 0, 0, 100)");
        // Sets SQLite's user_version. Room compares it with 15 and runs MIGRATION_2_3 through
        // MIGRATION_14_15 in order.
        v2.setVersion(2);
        v2.close();

        AppDatabase db = build();
        assertEquals(0, db.orderDao().queryOrderItemById("o1").get(0).priceMode);
        // Version 15 after the reopen shows that the whole chain ran.
        assertEquals(15, db.getOpenHelper().getReadableDatabase().getVersion());
        LabelModel label = new LabelModel();
        label.labelId = "l1";
        db.labelDao().insert(label);
        // The LabelModel table dropped above was recreated by the migrations and now takes
        // inserts.
        assertEquals("l1", db.labelDao().queryLabel("l1").labelId);
        db.close();
    }
}
