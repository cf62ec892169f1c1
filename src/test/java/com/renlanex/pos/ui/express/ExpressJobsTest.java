/*
 * Checks the express screens against the server's expressStock and expressBill tables. setUp seeds
 * one stock record for the water barcode, signs in and opens the express tab. Bill tests go
 * through make(), which scans, confirms a quantity, submits and returns the first stored bill;
 * stock() then reads the seeded record's quantity.
 */
package com.renlanex.pos.ui.express;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.Driver;
import stub.server.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Express tab: group-buy pick-up stock, goods in and out through the scanner, and their history. */
@RunWith(RobolectricTestRunner.class)
public class ExpressJobsTest {
    /**
     * TWIN is a second barcode that editingALineKeepsTheOtherOfTheSameName registers under the
     * same name as WATER.
     */
    private static final String WATER = "6901234567892", TWIN = "6901234567885";
    private Host host;
    private Driver d;

    @Before
    public void setUp() {
        host = Host.start();
        // The shop already holds 8 bottles of water for pick-up, 2 of them not yet collectable.
        host.server.store.table("expressStock").add(JsonParser.parseString("{inventoryId:9001,shopGid:'S1001',barcode:'" + WATER
                + "',skuName:'矿泉水550ml',unitName:'瓶',quantity:8,noTakeQuantity:2}").getAsJsonObject());
        d = host.launch().signIn();
        d.click("expressLayout");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void queryExpressStockByScan() {
        d.scan(WATER);
        // The scanned code fills the search field, and the seeded product's name must be shown.
        assertTrue(d.waitFor(() -> WATER.equals(d.text("searchEdit")) && d.viewWithText("矿泉水550ml") != null, 20000));
        assertEquals("8", d.text("quantityText"));
        assertEquals("2", d.text("noTakeQuantityText"));
    }

    @Test
    public void goodsInByScan() {
        open("入库");
        JsonObject bill = make(WATER, "5");
        // A goods-in bill is stored with flag 1.
        assertEquals(1, bill.get("flag").getAsInt());
        // 8 in stock + 5 in = 13.
        assertEquals(13, stock());
    }

    @Test
    public void goodsOutByScan() {
        open("出库");
        JsonObject bill = make(WATER, "3");
        // A goods-out bill is stored with flag -1.
        assertEquals(-1, bill.get("flag").getAsInt());
        // 8 in stock - 3 out = 5.
        assertEquals(5, stock());
    }

    @Test
    public void historyOfGoodsIn() {
        open("入库");
        make(WATER, "4");
        d.click("historyBtn");
        // The history screen shows the signed-in operator's account.
        assertTrue(d.waitFor(() -> d.is("ExpressHistoryActivity") && "操作员：13800000000".equals(d.text("operatorText")), 20000));
        assertTrue(d.waitFor(() -> d.viewWithText("矿泉水550ml") != null, 15000));
    }

    @Test
    public void goodsOutBeyondStockIsRefusedAndKept() {
        open("出库");
        d.scan(WATER);
        assertTrue(d.waitFor(() -> d.view("quantityEdit") != null, 20000));
        // 9 is more than the 8 in stock; the first submit confirms the line and the second submits
        // the bill.
        d.type("quantityEdit", "9").click("submitBtn");
        d.click("submitBtn");
        assertTrue(d.waitFor(() -> "库存不足：矿泉水550ml".equals(d.latestToast()), 20000));
        // The refusal stores no bill, and the draft's total of 9 stays on screen.
        assertTrue(host.server.store.table("expressBill").isEmpty());
        assertEquals("数量合计：9", d.text("numbertext"));
    }

    @Test
    public void editingALineKeepsTheOtherOfTheSameName() {
        // A second bottling sold under the same name, with its own barcode.
        JsonObject twin = host.server.store.find("sku", "barcode", WATER).deepCopy();
        twin.addProperty("barcode", TWIN);
        host.server.store.table("sku").add(twin);
        open("入库");
        line(WATER, "2");
        line(TWIN, "3");
        // Edits the first line from 2 to 5.
        d.rowClick("skuList", 0, "mainLayout").type("quantityEdit", "5").click("submitBtn");
        // 5 + 3 = 8, so the edit changed only the tapped line.
        assertEquals("数量合计：8", d.text("numbertext"));
        List<JsonObject> bills = host.server.store.table("expressBill");
        d.click("submitBtn");
        assertTrue(d.waitFor(() -> !bills.isEmpty(), 20000));
        JsonArray items = bills.get(0).getAsJsonArray("billItems");
        // The bill keeps both lines in order, with only the first line's quantity changed.
        assertEquals(5, items.get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(3, items.get(1).getAsJsonObject().get("quantity").getAsInt());
    }

    private void open(String screen) {
        assertTrue(screen, d.waitFor(() -> d.viewWithText(screen) != null, 15000));
        // Waits up to 15 s for the entry to appear before picking it.
        d.pick(screen);
    }

    /** Scans the goods and confirms the quantity of its line. */
    private void line(String barcode, String quantity) {
        d.scan(barcode);
        assertTrue(d.waitFor(() -> d.view("quantityEdit") != null, 20000));
        d.type("quantityEdit", quantity).click("submitBtn");
    }

    /** Scans the goods, confirms the quantity and submits; returns the bill the back office stored. */
    private JsonObject make(String barcode, String quantity) {
        List<JsonObject> bills = host.server.store.table("expressBill");
        d.scan(barcode);
        assertTrue(d.waitFor(() -> d.view("quantityEdit") != null, 20000));
        d.type("quantityEdit", quantity).click("submitBtn");
        d.click("submitBtn");
        // After a successful submit the draft total resets to 0, which tells it apart from the
        // refusal that keeps its lines.
        assertTrue(d.waitFor(() -> !bills.isEmpty() && "数量合计：0".equals(d.text("numbertext")), 20000));
        // Takes the first stored bill; each test here submits at most once.
        return bills.get(0);
    }

    private long stock() {
        return host.server.store.find("expressStock", "barcode", WATER).get("quantity").getAsLong();
    }
}
