/*
 * Drives the till app under Robolectric against a stub back office that is started fresh for each
 * test. Sales are made through the Driver, then the order history, reprint and refund screens are
 * exercised. Each outcome is read from three places: the back office's stored tables, the app's
 * local database through OrderDao, and the stub devices' printer log and cash-drawer counter.
 * Terminal-app payments and refunds are played by taking the Intent the app sent with outside()
 * and replying with answer(). setUp must start the host before a test and tearDown stops it.
 */
package com.renlanex.pos.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.dao.OrderDao;
import com.renlanex.pos.database.entity.order.RefundPayItem;
import com.renlanex.stub.device.Devices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stub.server.Driver;
import stub.server.Host;

import static stub.server.Rows.str;

/** Order history, reprint, whole-order refunds (cash, original route, bank plugins), single-item refund; their rules. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Barcodes of two items in the stub's catalogue. A single water sale comes to 2.00, which the
     * amount and refund assertions below rely on.
     */
    private static final String WATER = "6901234567892", BREAD = "6901234567809";
    private Host host;

    @Before
    public void setUp() {
        // Each test gets a new host, so the order, refund and trade tables start empty.
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void historyListsSalesAndScanFindsOne() {
        Driver d = host.launch().signIn().cashSale(WATER).cashSale(BREAD);
        // Row 0 of the back office's order table is the first sale, the water one. Its gid is
        // scanned later to filter the history.
        String first = str(host.server.store.table("order").get(0), "orderGid");
        d.click("orderLayout");
        // rows returns -1 while the list or its adapter is absent, so the wait keeps polling
        // instead of failing with a null.
        assertTrue(d.waitFor(() -> rows(d, "orderList") == 2, 20000));
        // Scanning an order number on the history screen narrows the list to that order.
        d.scan(first);
        assertTrue(d.waitFor(() -> rows(d, "orderList") == 1 && ("订单号：" + first).equals(d.text("orderIdText")), 20000));
        assertNotNull(d.viewWithText("状态：支付成功"));
        assertEquals("实收金额：2.00", d.text("finalPriceText"));
    }

    @Test
    public void reprintSendsTheReceiptAgain() {
        Driver d = host.launch().signIn().cashSale(WATER);
        String gid = str(host.server.store.table("order").get(0), "orderGid");
        d.click("orderLayout");
        assertTrue(d.waitFor(() -> d.viewWithText("状态：支付成功") != null, 20000));
        // The sale's own receipt is cleared first, so only the reprint can satisfy the check
        // below.
        Devices.clearPrinted();
        d.waitMs(1100); // the print button takes one tap a second
        d.click("printBtn");
        // The reprint must carry the stored order's gid as the document number, and the item's
        // name.
        assertTrue(d.waitFor(() -> Devices.printed().contains("单据号：" + gid) && Devices.printed().contains("矿泉水550ml"), 20000));
    }

    @Test
    public void wholeOrderRefundInCash() {
        Driver d = host.launch().signIn().cashSale(WATER);
        String gid = str(host.server.store.table("order").get(0), "orderGid");
        // The drawer count before the refund; a higher count afterwards shows that the cash refund
        // opened the drawer.
        int drawer = Devices.drawerOpenings();
        Devices.clearPrinted();
        d.refundOrder("cashBtn");
        JsonObject r = host.server.store.find("refund", "orderGid", gid);
        assertEquals("CASH", str(r, "refundWay"));
        assertEquals("2.00", str(r, "amount"));
        // paidOrder waits for status "1"; after the refund the back office holds "3" for the same
        // order.
        assertEquals("3", str(host.server.store.find("order", "orderGid", gid), "status"));
        // A whole-order refund leaves payState 5 locally. The single-item refund below leaves 1.
        assertEquals(5, dao().queryRefundById(gid, UserInfo.getShopId()).payState);
        // The local refund pay row carries the refunded 2.00 as a negative amount.
        assertEquals(new BigDecimal("-2.00"), refundPays(gid).get(0).payAmount);
        assertTrue(Devices.printed().contains("退货单"));
        assertTrue(Devices.drawerOpenings() > drawer);
        assertTrue(d.waitFor(() -> d.viewWithText("状态：退款成功") != null && "退款金额：2.00".equals(d.text("refundPriceText")), 20000));
    }

    @Test
    public void scanPaidOrderRefundedByOriginalRoute() {
        // The sale is paid by scanning a customer pay code rather than in cash.
        Driver d = host.launch().signIn().cart(WATER).checkout().click("scanPayBtn").scan("134567890123456789");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        String gid = paidOrder(d);
        // The payment's outTradeNo. A refund by the original route must name the same trade in its
        // pays.
        String trade = str(host.server.store.table("trade").get(0), "outTradeNo");
        d.refundOrder("originalBtn");
        JsonObject r = host.server.store.find("refund", "orderGid", gid);
        assertEquals("ORIGINAL", str(r, "refundWay"));
        assertEquals(trade, str(r.getAsJsonArray("pays").get(0).getAsJsonObject(), "outTradeNo"));
        // The local refund pay row keeps the SCAN type of the payment it reverses.
        assertEquals(PayType.SCAN, refundPays(gid).get(0).type);
    }

    @Test
    public void abcPluginOrderRefundedThroughTheTerminal() {
        // The pay way is stored before the app is launched, so it is already in the table when the
        // app starts.
        addPayWay("ABC_CHASE_AGGREGATE");
        Driver d = abcSale();
        String gid = paidOrder(d);
        refundScreen(d).click("submitBtn");
        Intent asked = d.outside();
        assertEquals("扫码退款", asked.getStringExtra("transId"));
        // The refund request must carry ABC77001, the order number that abcSale's payment answer
        // returned, which ties the refund to that payment.
        assertTrue(asked.getStringExtra("transData").contains("ABC77001"));
        d.answer(Activity.RESULT_OK, "resultCode=0", "transData={}");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        assertEquals("ORIGINAL", str(host.server.store.find("refund", "orderGid", gid), "refundWay"));
        assertEquals(5, dao().queryRefundById(gid, UserInfo.getShopId()).payState);
    }

    @Test
    public void icbcPluginOrderRefundedAfterTheTerminalsQuery() {
        addPayWay("ICBC_CHASE_AGGREGATE");
        // The ICBC route starts from ricomScanPayBtn. The 1.1 s wait keeps the scan apart from the
        // tap.
        Driver d = host.launch().signIn().cart(WATER).checkout().click("ricomScanPayBtn").waitMs(1100).scan("134567890123456789");
        assertTrue(d.waitFor(() -> d.outside() != null, 20000));
        d.answer(Activity.RESULT_OK, "out={\"rspcode\":\"00\",\"trans_bankno\":\"B88\",\"trans_cardno\":\"6222001234\"}");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        String gid = paidOrder(d);
        refundScreen(d).click("submitBtn");
        // The first terminal request has trans_type 30. Only after it is answered does a second
        // one with trans_type 29 follow, and the refund is recorded after both succeed.
        assertTrue(d.outside().getStringExtra("in").contains("\"trans_type\":\"30\""));
        d.answer(Activity.RESULT_OK, "out={\"rspcode\":\"00\"}");
        assertTrue(d.outside().getStringExtra("in").contains("\"trans_type\":\"29\""));
        d.answer(Activity.RESULT_OK, "out={\"rspcode\":\"00\"}");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        assertEquals("ORIGINAL", str(host.server.store.find("refund", "orderGid", gid), "refundWay"));
    }

    @Test
    public void singleItemRefundInCash() {
        Driver d = host.launch().signIn();
        int drawer = Devices.drawerOpenings();
        // After refundBtn, the cart's checkout leads to SingleRefundActivity instead of a payment
        // screen.
        d.click("refundBtn").cart(WATER).checkout();
        assertTrue(d.is("SingleRefundActivity"));
        // The screen's id extra is the refund's gid. It is the key into the back office refund
        // table and the local database.
        String id = d.current().getIntent().getStringExtra("id");
        d.click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        JsonObject r = host.server.store.find("refund", "refundGid", id);
        assertEquals("goods", str(r, "type"));
        assertEquals("2.00", str(r, "amount"));
        // A single-item refund ends at payState 1, against 5 for the whole-order refunds above.
        assertEquals(1, dao().queryRefundById(id, UserInfo.getShopId()).payState);
        assertEquals(new BigDecimal("-2.00"), refundPays(id).get(0).payAmount);
        assertTrue(Devices.printed().contains("退货单"));
        assertTrue(Devices.drawerOpenings() > drawer);
    }

    // ---- rules ----

    /** A scan after paging searches from page 1 (OrderListFragment.receiveBarcode). */
    @Test
    public void scanAfterPagingShowsOnlyTheMatch() {
        Driver d = host.launch().signIn().cashSale(WATER);
        JsonObject sold = host.server.store.table("order").get(0);
        // Twenty-four copies of the sale are added with new gids and times a minute apart, all
        // older than the real sale. For example, i = 0 is 60000 ms earlier and i = 23 is 24
        // minutes earlier, giving 25 orders in total.
        for (int i = 0; i < 24; i++) { // older orders of other tills
            JsonObject o = sold.deepCopy();
            o.addProperty("orderGid", "OTHER" + i);
            o.addProperty("createTime", sold.get("createTime").getAsLong() - 60000L * (i + 1));
            host.server.store.table("order").add(o);
        }
        d.click("orderLayout");
        // The first page holds 20 of the 25 orders.
        assertTrue(d.waitFor(() -> rows(d, "orderList") == 20, 20000));
        // Bringing the last row, index 19, into view loads the next page, which brings the list to
        // 25 rows.
        d.row("orderList", 19);
        assertTrue(d.waitFor(() -> rows(d, "orderList") == 25, 20000));
        d.scan(str(sold, "orderGid"));
        // Even with two pages loaded, the scan must leave only the one matching row.
        assertTrue(d.waitFor(() -> rows(d, "orderList") == 1, 20000));
    }

    /** An order refunded meanwhile at another till: the back office refuses, nothing is stored as refunded. */
    @Test
    public void refundRefusedByTheBackOfficeStoresNothing() {
        Driver d = host.launch().signIn().cashSale(WATER);
        JsonObject order = host.server.store.table("order").get(0);
        String gid = str(order, "orderGid");
        // The refund screen is opened while the order is still paid, so the app offers the refund.
        refundScreen(d);
        // Changing the stored order after the screen is open mimics a refund at another till; the
        // back office then refuses the submit.
        order.addProperty("status", 3);
        d.click("cashBtn").click("submitBtn");
        assertTrue(d.waitFor(() -> d.text("messageText") != null && d.text("messageText").contains("订单不可退款"), 20000));
        // The same button closes the refusal message and returns to Main.
        d.click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        // The local refund record stays at payState 0 and no refund pay row is written.
        assertEquals(0, dao().queryRefundById(gid, UserInfo.getShopId()).payState);
        assertTrue(refundPays(gid).isEmpty());
    }

    /** The ABC terminal closed without an answer: the waiting dialog goes, the refund can be asked again (OrderRefundActivity). */
    @Test
    public void abcRefundCancelledAtTheTerminalCanBeRetried() {
        addPayWay("ABC_CHASE_AGGREGATE");
        Driver d = abcSale();
        refundScreen(d).click("submitBtn");
        assertNotNull(d.outside());
        // Back closes the terminal app without an answer.
        d.back();
        assertTrue(d.is("OrderRefundActivity"));
        // The waiting animation must be gone once the terminal closes without a result.
        assertEquals(0, d.count("payAnimation"));
        // The wait keeps the second tap more than a second after the first.
        d.waitMs(1100);
        d.click("submitBtn");
        // A new Intent to the terminal shows that the refund can be asked for again.
        assertNotNull(d.outside());
    }

    /** A single refund left with Back and settled again keeps its items negative (CashierFragment.insertRefund). */
    @Test
    public void singleRefundSettledAgainAfterBackKeepsItemsNegative() {
        Driver d = host.launch().signIn();
        // Checkout opens the single-refund screen, and Back leaves it without settling.
        d.click("refundBtn").cart(WATER).checkout().back();
        assertTrue(d.is("MainActivity"));
        // A second checkout from Main reopens the single-refund screen, whose id is then settled.
        String id = d.checkout().current().getIntent().getStringExtra("id");
        d.click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        // compareTo ignores scale, so only the value -2.00 matters. The item price must still be
        // negative after the second settlement.
        assertEquals(0, new BigDecimal("-2.00").compareTo(dao().queryOrderItemById(id).get(0).price));
    }

    /** The single refund is kept and the screen closes even when its upload fails (SingleRefundActivity). */
    @Test
    public void singleRefundUploadFailureStillClosesTheScreen() {
        Driver d = host.launch().signIn();
        // Every upload of a single refund now throws in the back office.
        host.server.route("v1/order/refundUpload", c -> {
            throw new IllegalStateException("back office down");
        });
        d.click("refundBtn").cart(WATER).checkout();
        String id = d.current().getIntent().getStringExtra("id");
        d.click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        // The refund is still stored locally with payState 1 and its items, even though the upload
        // failed.
        assertEquals(1, dao().queryRefundById(id, UserInfo.getShopId()).payState);
        assertFalse(dao().queryOrderItemById(id).isEmpty());
    }

    /** Pay-way names map to types exactly: an empty or missing name is no IC card (PayType.getTypeInt). */
    @Test
    public void payWayNamesMapExactly() {
        assertEquals(PayType.IC_CARD, PayType.getTypeInt("IC"));
        // An empty name maps to REFUND, not to IC_CARD.
        assertEquals(PayType.REFUND, PayType.getTypeInt(""));
        // A null name also maps to REFUND.
        assertEquals(PayType.REFUND, PayType.getTypeInt(null));
    }

    /** A sale paid by pay code names its operator in the history: the back office records the signed-in cashier (OrderApi.save). */
    @Test
    public void scanPaidOrderNamesItsOperator() {
        Driver d = host.launch().signIn().cart(WATER).checkout().click("scanPayBtn").scan("134567890123456789");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        paidOrder(d);
        d.click("orderLayout");
        // 13800000000 is the phone number of the signed-in user that the back office records as
        // the operator.
        assertTrue(d.waitFor(() -> "操作员：13800000000".equals(d.text("operatorText")), 20000));
    }

    /** The change row is 找零 in the history (OrderApi.model) and on the reprint (PayType.getTypeInt). */
    @Test
    public void changeRowNamedInHistoryAndReprint() {
        // 10 paid in cash against 2.00 leaves 8.00 in change.
        Driver d = host.launch().signIn().cart(WATER).checkout().click("cashPayBtn").type("payEdit", "10").click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        paidOrder(d);
        d.click("orderLayout");
        assertTrue(d.waitFor(() -> d.viewWithText("找零") != null, 20000));
        Devices.clearPrinted();
        d.waitMs(1100); // the print button takes one tap a second
        d.click("printBtn");
        // (?s) lets .* cross line breaks. The change row must read 找零, then spaces, then -8.00, so
        // the change is printed as a negative amount.
        assertTrue(d.waitFor(() -> Devices.printed().matches("(?s).*找零 +-8\\.00.*"), 20000));
    }

    // ---- helpers ----

    private Driver abcSale() {
        // The ABC plugin sale starts from bmpScanPayBtn and is paid with onlinePayBtn after a 1.1
        // s pause between the taps.
        Driver d = host.launch().signIn().cart(WATER).checkout().click("bmpScanPayBtn").waitMs(1100).click("onlinePayBtn");
        assertTrue(d.waitFor(() -> d.outside() != null, 20000)); // the terminal app opens once the back office has the order
        // The answer's orderNo ABC77001 is what the later refund request must send back.
        d.answer(Activity.RESULT_OK, "resultCode=0", "transData={\"orderNo\":\"ABC77001\",\"payType\":\"1\"}");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        paidOrder(d);
        return d;
    }

    /** Waits until the back office has the sale as paid; its order no. */
    private String paidOrder(Driver d) {
        // Only row 0 is checked, so with several sales this waits for the first one to reach
        // status "1".
        assertTrue(d.waitFor(() -> !host.server.store.table("order").isEmpty()
                && "1".equals(str(host.server.store.table("order").get(0), "status")), 20000));
        return str(host.server.store.table("order").get(0), "orderGid");
    }

    /** From Main: the newest order's refund screen. */
    private static Driver refundScreen(Driver d) {
        // Starts on Main and opens the history, whose first row is the newest order.
        d.click("orderLayout");
        assertTrue(d.waitFor(() -> d.viewWithText("状态：支付成功") != null, 20000));
        // The pauses keep each tap more than a second after the one before.
        d.waitMs(1100);
        d.click("refundBtn").click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("OrderRefundActivity"), 20000));
        // The last wait is returned with the driver, so the caller's next tap is also spaced.
        return d.waitMs(1100);
    }

    /**
     * The same string is used as gid, name and type, under merchant M1001.
     */
    private void addPayWay(String gid) {
        JsonObject w = new JsonObject();
        w.addProperty("merchantGid", "M1001");
        w.addProperty("gid", gid);
        w.addProperty("payWayName", gid);
        w.addProperty("type", gid);
        host.server.store.table("payWay").add(w);
    }

    private static int rows(Driver d, String list) {
        RecyclerView r = (RecyclerView) d.view(list);
        // -1 rather than 0 when the list or adapter isn't there yet, so "== 0" can't pass before
        // the screen is built.
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    private static OrderDao dao() {
        // The app's own database instance, the one the screens write to.
        return PosApp.get(RuntimeEnvironment.getApplication()).mAppDatabase.orderDao();
    }

    private static List<RefundPayItem> refundPays(String orderId) {
        List<RefundPayItem> l = new ArrayList<>();
        // Keeps the version-0 refund pay rows of one order. The list is empty when that order has
        // none.
        for (RefundPayItem p : dao().queryRefundPayByVersion(0)) if (orderId.equals(p.orderId)) l.add(p);
        return l;
    }
}
