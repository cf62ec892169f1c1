/*
 * Walks every inventory screen from a local draft to the server's stock. setUp signs in and opens
 * the inventory tab. Each bill test picks a screen with open(), adds lines with line() or a scan,
 * and calls submit(). submit() returns the newest inventoryBill the server stored, after which
 * stock() and sku() read the server's sku records. The rule tests instead check refusal toasts and
 * that the draft stays in the local inventory DAO.
 */
package com.renlanex.pos.ui.inventory;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.database.dao.InventoryDao;
import com.renlanex.pos.database.entity.inventory.InventoryBill;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import stub.server.Driver;
import stub.server.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Inventory tab: stock query, price change and each bill from local draft to the back office's stock. */
@RunWith(RobolectricTestRunner.class)
public class InventoryJobsTest {
    /**
     * The seeded stock checked below is 100 for WATER, 50 for BREAD and 20.000 for APPLE.
     */
    private static final String WATER = "6901234567892", BREAD = "6901234567809", APPLE = "2000001";
    private Host host;
    private Driver d;

    @Before
    public void setUp() {
        host = Host.start();
        d = host.launch().signIn();
        d.click("inventoryLayout");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void queryStockByScanAndFilters() {
        d.scan(BREAD);
        // A scan filters the stock list down to the single matching product.
        assertTrue(d.waitFor(() -> items("inventoryList") == 1 && d.viewWithText("全麦面包") != null, 20000));
        d.click("deleteImage").click("categoryLayout");
        open("生鲜");
        // The category filter shows one fresh product, the one held at 20.000.
        assertTrue(d.waitFor(() -> items("inventoryList") == 1 && d.viewWithText("20.000") != null, 20000));
        d.click("supplierLayout");
        assertTrue(d.waitFor(() -> d.viewWithText("临时供应商") != null, 15000));
        d.row("supplierList", 0);
        assertTrue(d.waitFor(() -> "临时供应商".equals(d.text("supplierText")) && d.viewWithText("红富士苹果") != null, 20000));
    }

    @Test
    public void changeSellPriceFromStockList() {
        assertTrue(d.waitFor(() -> d.viewWithText("矿泉水550ml") != null, 20000));
        d.row("inventoryList", 0).type("priceEdit", "2.50").click("submitBtn");
        assertTrue(d.waitFor(() -> d.view("priceEdit") == null, 20000));
        assertEquals("2.50", sku(WATER).get("price").getAsString());
        // compareTo rather than equals, because BigDecimal.equals also compares scale.
        assertEquals(0, new BigDecimal("2.50").compareTo(PosApp.get(d.current()).mAppDatabase.skuDao().queryByBarcode(WATER, "S1001").price));
    }

    @Test
    public void quickStockIn() {
        open("快速入库");
        line(WATER, "5");
        JsonObject bill = submit();
        assertEquals("QUICK_IN", bill.get("billType").getAsString());
        // 100 + 5 = 105.
        assertEquals(105, stock(WATER));
        // After a successful submit, the local draft for this screen is empty.
        assertTrue(dao().queryBill(1, "S1001").isEmpty());
    }

    @Test
    public void quickStockOut() {
        open("快速出库");
        line(BREAD, "3");
        assertEquals("QUICK_OUT", submit().get("billType").getAsString());
        // 50 - 3 = 47.
        assertEquals(47, stock(BREAD));
    }

    @Test
    public void purchaseReceiptFromSupplier() {
        open("采购收货");
        d.scan(WATER);
        // Ten units at 1.20 each.
        d.type("quantityEdit", "10").type("priceEdit", "1.20").click("submitBtn");
        d.click("supplierBtn");
        open("临时供应商");
        JsonObject bill = submit();
        assertEquals("PURCHASE", bill.get("billType").getAsString());
        assertEquals("P1001", bill.get("supplierGid").getAsString());
        // 100 + 10 = 110.
        assertEquals(110, stock(WATER));
        assertEquals("1.02", sku(WATER).get("avgCost").getAsString());
    }

    @Test
    public void purchaseReturnLoadedFromReceiptNo() {
        // Seeds a stored receipt to load, plus a return with a similar number, so that the load by
        // number has another bill beside it.
        receipt("IB9001", "PURCHASE", WATER, 10);
        receipt("IB9001R", "REFUND_PURCHASE", BREAD, 1);
        open("采购退货");
        // The enter action runs the search; submitBtn then loads the receipt's lines into the
        // draft.
        d.type("searchPurchaseEdit", "IB9001").enter("searchPurchaseEdit").click("submitBtn");
        assertTrue(d.waitFor(() -> dao().queryBill(4, "S1001").size() == 1, 20000));
        assertTrue(d.waitFor(() -> d.viewWithText("矿泉水550ml") != null, 15000));
        // The loaded line is edited like a line added by hand, and stays.
        d.row("inventoryList", 0).type("quantityEdit", "4").click("submitBtn");
        // The edited quantity is saved in the local draft.
        assertEquals(4, dao().queryBill(4, "S1001").get(0).quantity);
        d.click("supplierBtn");
        open("临时供应商");
        JsonObject bill = submit();
        assertEquals("REFUND_PURCHASE", bill.get("billType").getAsString());
        // 100 - 4 returned = 96.
        assertEquals(96, stock(WATER));
    }

    @Test
    public void stockTakingSetsCountedStock() {
        open("盘点");
        d.scan(APPLE);
        assertTrue(d.waitFor(() -> "20.000".equals(d.text("beforeQuantityText")), 20000));
        d.type("quantityEdit", "19.5").click("submitBtn");
        // Counting 19.5 against 20.000 shows a difference of -0.500.
        assertTrue(d.waitFor(() -> d.viewWithText("-0.500") != null, 15000));
        JsonObject bill = submit();
        assertEquals("STOCK_TAKING", bill.get("billType").getAsString());
        // The server stores the counted 19.5 as 19500.
        assertEquals(19500, stock(APPLE));
    }

    @Test
    public void transferOutToAnotherShop() {
        open("调货");
        line(WATER, "6");
        d.click("shopBtn");
        open("二号门店");
        JsonObject bill = submit();
        assertEquals("TRANSFER_OUT", bill.get("billType").getAsString());
        // The bill names S1002, the shop picked as 二号门店.
        assertEquals("S1002", bill.get("inShopGid").getAsString());
        // 100 - 6 = 94.
        assertEquals(94, stock(WATER));
    }

    @Test
    public void requisitionWithRemark() {
        open("领用");
        d.scan(BREAD);
        // 3.20 is the purchase price shown for the bread.
        assertTrue(d.waitFor(() -> "3.20".equals(d.text("purchaseText")), 20000));
        d.type("quantityEdit", "2").click("submitBtn");
        d.click("submitBtn").type("remarkEdit", "店内试吃");
        JsonObject bill = submit();
        assertEquals("REQUISITION", bill.get("billType").getAsString());
        assertEquals("店内试吃", bill.get("remark").getAsString());
        // 2 × 3.20 = 6.40.
        assertEquals("6.40", bill.get("totalPrice").getAsString());
        // 50 - 2 = 48.
        assertEquals(48, stock(BREAD));
    }

    @Test
    public void lossWithReason() {
        open("报损");
        d.scan(BREAD);
        assertTrue(d.waitFor(() -> "3.20".equals(d.text("purchaseText")), 20000));
        // Spinner position 1 gives the reason 损坏 asserted below.
        d.select("typeSpinner", 1).type("quantityEdit", "1").click("submitBtn");
        d.click("submitBtn").type("remarkEdit", "压坏");
        JsonObject bill = submit();
        assertEquals("LOSS", bill.get("billType").getAsString());
        assertEquals("损坏", bill.getAsJsonArray("items").get(0).getAsJsonObject().get("reason").getAsString());
        // 50 - 1 = 49.
        assertEquals(49, stock(BREAD));
    }

    @Test
    public void billHistoryOfTransfers() {
        open("调货");
        line(WATER, "2");
        d.click("shopBtn");
        open("二号门店");
        String no = submit().get("billNo").getAsString();
        d.click("historyBtn");
        // The history's first row carries the number of the bill just submitted.
        assertTrue(d.waitFor(() -> ("订单号：" + no).equals(d.text("idText")), 20000));
        assertEquals("调往门店：二号门店", d.text("more2Text"));
        assertNotNull(d.viewWithText("调往门店：二号门店"));
    }

    // ---- rules and error paths these jobs rest on ----

    @Test
    public void cancelledPickLeavesNoLineAndEditedLossKeepsItsReason() {
        open("快速入库");
        d.scan(WATER);
        // Cancels the line's dialog and moves to another screen and back, so nothing unsaved can
        // linger.
        d.click("cancelBtn");
        open("快速出库");
        open("快速入库");
        assertTrue(dao().queryBill(1, "S1001").isEmpty());
        assertEquals(0, items("inventoryList"));

        open("报损");
        d.scan(BREAD);
        assertTrue(d.waitFor(() -> "3.20".equals(d.text("purchaseText")), 20000));
        // Spinner position 2 gives the reason 丢失.
        d.select("typeSpinner", 2).type("quantityEdit", "1").click("submitBtn");
        assertTrue(d.waitFor(() -> d.viewWithText("全麦面包") != null, 15000));
        d.row("inventoryList", 0);
        assertTrue(d.waitFor(() -> "3.20".equals(d.text("purchaseText")), 20000));
        d.type("quantityEdit", "2").click("submitBtn");
        // Reopening and editing the line keeps the reason chosen before and saves the new quantity
        // of 2.
        InventoryBill line = dao().queryBill(8, "S1001").get(0);
        assertEquals("丢失", line.reason);
        assertEquals(2, line.quantity);
    }

    @Test
    public void aCodeScannedIntoTheQuantityIsRefusedAndKeepsTheDialog() {
        open("快速入库");
        d.scan(WATER);
        // Scanned again while the line's dialog is open: the code lands in its quantity field.
        d.scan(WATER);
        // The second scan goes into the open quantity field as text.
        assertEquals(WATER, d.text("quantityEdit"));
        d.click("submitBtn");
        // The barcode is refused as a quantity; the dialog stays open and nothing is saved.
        assertEquals("内容填写不正确", d.latestToast());
        assertNotNull(d.view("quantityEdit"));
        assertTrue(dao().queryBill(1, "S1001").isEmpty());
    }

    @Test
    public void submitIsRefusedWithoutLinesOrSupplier() {
        open("采购收货");
        // An empty draft is refused first.
        d.click("submitBtn");
        assertEquals("请添加内容后再提交", d.latestToast());
        line(WATER, "1");
        d.click("submitBtn");
        // With a line present, the missing supplier is refused next, and nothing reaches the
        // server.
        assertEquals("请先选择供应商", d.latestToast());
        assertTrue(host.server.store.table("inventoryBill").isEmpty());
        // The refused submit keeps the one line in the local draft.
        assertEquals(1, dao().queryBill(3, "S1001").size());
    }

    @Test
    public void refusedBillKeepsTheDraft() {
        open("快速出库");
        line(WATER, "1");
        // Marks the product deleted on the server, so the server refuses the bill.
        sku(WATER).addProperty("dataFlag", "D");
        d.click("submitBtn");
        assertTrue(d.waitFor(() -> ("商品不存在：" + WATER).equals(d.latestToast()), 20000));
        assertTrue(host.server.store.table("inventoryBill").isEmpty());
        // The refused bill stays in the local draft.
        assertEquals(1, dao().queryBill(2, "S1001").size());
    }

    @Test
    public void historyShowsTakingDifferenceWithTheDraftSignAndAllSuppliersAgain() {
        open("盘点");
        d.scan(APPLE);
        assertTrue(d.waitFor(() -> "20.000".equals(d.text("beforeQuantityText")), 20000));
        d.type("quantityEdit", "21").click("submitBtn");
        // Counting 21 against 20.000 shows a difference of 1.000.
        assertTrue(d.waitFor(() -> d.viewWithText("1.000") != null, 15000));
        submit();
        d.click("historyBtn");
        // History shows the same 1.000 under the 差异数 column.
        assertTrue(d.waitFor(() -> d.viewWithText("1.000") != null && "差异数".equals(d.text("title5Text")), 20000));

        d.back();
        open("采购收货");
        d.click("historyBtn");
        d.click("supplierText");
        assertTrue(d.waitFor(() -> d.viewWithText("临时供应商") != null, 15000));
        d.row("supplierList", 0);
        assertEquals("临时供应商", d.text("supplierText"));
        // allSupplierLayout clears the supplier filter.
        d.click("supplierText").click("allSupplierLayout");
        assertEquals("全部供应商", d.text("supplierText"));
    }

    private InventoryDao dao() {
        return PosApp.get(host.app).mAppDatabase.inventoryDao();
    }

    /** Taps the entry (a screen of the list, or an item of a picker) once it is shown. */
    private void open(String entry) {
        // Throws with the screen dump, so a missing entry shows what was there instead.
        if (!d.waitFor(() -> d.viewWithText(entry) != null, 15000)) throw new AssertionError(entry + " not shown\n" + d.dump());
        d.pick(entry);
    }

    /** Scans the goods and confirms a quantity in the line's dialog. */
    private void line(String barcode, String quantity) {
        d.scan(barcode);
        // Relies on the dialog opening when the scan is made, with no wait.
        d.type("quantityEdit", quantity).click("submitBtn");
    }

    /** Submits the screen's draft (with a remark dialog if one opens) and returns the bill the back office stored. */
    private JsonObject submit() {
        List<JsonObject> bills = host.server.store.table("inventoryBill");
        int n = bills.size();
        d.click("submitBtn");
        // If a remark dialog opened, a second submitBtn confirms it.
        if (d.view("remarkEdit") != null) d.click("submitBtn");
        // Compares against the earlier count, so that bills already seeded by receipt() do not
        // count; also waits for submitBtn to become enabled again.
        if (!d.waitFor(() -> bills.size() > n && d.view("submitBtn").isEnabled(), 20000)) throw new AssertionError(d.dump());
        // Returns the newest bill, the one this submit added.
        return bills.get(bills.size() - 1);
    }

    private void receipt(String no, String type, String barcode, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("barcode", barcode);
        line.addProperty("name", sku(barcode).get("skuName").getAsString());
        line.addProperty("quantity", quantity);
        line.addProperty("priceMode", 0);
        line.addProperty("purchasePrice", "1.00");
        // The total matches quantity × 1.00, so 10 gives "10.00".
        line.addProperty("total", quantity + ".00");
        line.addProperty("unitName", "瓶");
        JsonArray items = new JsonArray();
        items.add(line);
        JsonObject b = new JsonObject();
        b.addProperty("billNo", no);
        b.addProperty("billType", type);
        b.addProperty("shopGid", "S1001");
        // billTime is set one minute in the past.
        b.addProperty("billTime", System.currentTimeMillis() - 60000);
        b.add("items", items);
        host.server.store.table("inventoryBill").add(b);
    }

    private JsonObject sku(String barcode) {
        return host.server.store.find("sku", "barcode", barcode);
    }

    private long stock(String barcode) {
        return sku(barcode).get("stock").getAsLong();
    }

    private int items(String list) {
        // Unlike CreditBillTest.rows, there is no null check, so a missing list or adapter throws.
        return ((androidx.recyclerview.widget.RecyclerView) d.view(list)).getAdapter().getItemCount();
    }
}
