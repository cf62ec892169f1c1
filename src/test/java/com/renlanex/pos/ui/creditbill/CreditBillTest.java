/*
 * Drives the credit-bill screens. Each test first adds the organization 甲公司 through the UI, and
 * most then sell one water on account to it. The repay tests go on from there to
 * CreditSettlementActivity. Results are checked on both sides: the server's organization,
 * creditBill and trade records through host.server.store, and the local CreditBill rows through
 * the app's order DAO. The helpers chain in the order withOrganization, creditSale, repayScreen,
 * since each starts from the screen the previous one leaves.
 */
package com.renlanex.pos.ui.creditbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.stub.device.Devices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.server.Driver;
import stub.server.Host;
import stub.server.PayApi;

import static stub.server.Rows.str;

/** Credit bills per organization, repayment offline and online, repayment history, organizations; their rules. */
@RunWith(RobolectricTestRunner.class)
public class CreditBillTest {
    /**
     * The barcode sold on account; the bill assertions expect one unit at 2.00.
     */
    private static final String WATER = "6901234567892";
    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void organizationsAddAndDelete() {
        Driver d = withOrganization();
        JsonObject org = host.server.store.find("organization", "name", "甲公司");
        assertEquals("张三", str(org, "contact"));
        assertEquals(1, rows(d, "organizationList"));
        // Deleting the row removes it from the list at once.
        d.rowClick("organizationList", 0, "deleteLayout");
        assertEquals(0, rows(d, "organizationList"));
        // The deletion reaches the server as dataFlag D on the same record; the test polls up to
        // 20 s for it.
        assertTrue(d.waitFor(() -> "D".equals(str(org, "dataFlag")), 20000));
    }

    @Test
    public void unpaidBillsShownPerOrganizationAndPickedForRepay() {
        Driver d = creditSale(withOrganization());
        JsonObject bill = host.server.store.table("creditBill").get(0);
        // A new bill is stored with status "0", meaning not yet repaid.
        assertEquals("0", str(bill, "status"));
        d.click("creditBillLayout").row("typeList", 0);
        assertEquals("甲公司", d.text("nameText").replace("挂账人/单位：", ""));
        assertEquals("挂账总金额：2.00元", d.text("totalPriceText"));
        assertEquals(1, rows(d, "orderList"));
        // Ticks the bill's box, waits past one second, then taps revertText to repay only the
        // ticked bills.
        d.rowClick("orderList", 0, "orderCheck").waitMs(1100).click("revertText");
        assertTrue(d.is("CreditSettlementActivity"));
        assertEquals("1", d.text("quantityText"));
        assertEquals("2.00", d.text("priceText"));
    }

    @Test
    public void repayInCashOpensTheDrawerAndUploads() {
        Driver d = repayScreen(creditSale(withOrganization()));
        // The drawer count is taken once the repay screen is open, so only the repay's own opening
        // is counted.
        int drawer = Devices.drawerOpenings();
        d.click("cashPayBtn").click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        JsonObject bill = host.server.store.table("creditBill").get(0);
        assertTrue(d.waitFor(() -> "1".equals(str(bill, "status")), 20000));
        assertEquals("CASH", str(bill, "payWayGid"));
        // The local bill must also turn to status 1, not just the server's record.
        assertEquals(1, bills().get(0).status);
        assertTrue(Devices.drawerOpenings() > drawer);
    }

    @Test
    public void repayByScannedPaymentCode() {
        Driver d = repayScreen(creditSale(withOrganization()));
        // A scan on the repay screen pays without a pay button being tapped.
        d.scan("134567890123456789");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        JsonObject bill = host.server.store.table("creditBill").get(0);
        assertEquals("1", str(bill, "status"));
        assertEquals("SCAN", str(bill, "payWayGid"));
        assertEquals(1, bills().get(0).status);
    }

    @Test
    public void repaymentHistoryListsTheRepay() {
        Driver d = repayScreen(creditSale(withOrganization()));
        d.click("cashPayBtn").click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity") && "1".equals(str(host.server.store.table("creditBill").get(0), "status")), 20000));
        // Row 1 of typeList opens the repayment history.
        d.row("typeList", 1);
        assertTrue(d.waitFor(() -> rows(d, "billList") == 1, 20000));
        assertEquals("甲公司", d.text("organizationText"));
        assertEquals("2.00", d.text("priceText"));
        assertEquals("现金", d.text("typeText"));
    }

    // ---- rules ----

    /** A bank-card repay waits for the customer at the terminal and is settled by polling. */
    @Test
    public void repayByCardCompletesWhenTheTerminalPays() {
        Driver d = repayScreen(creditSale(withOrganization()));
        d.click("cardPayBtn");
        // The server holds no trade until the app asks for a card payment.
        assertTrue(d.waitFor(() -> !host.server.store.table("trade").isEmpty(), 20000));
        JsonObject trade = host.server.store.table("trade").get(0);
        assertEquals("WAITING", str(trade, "status"));
        // Holding host.server's monitor keeps this settle from interleaving with any other code
        // that synchronizes on the same object.
        synchronized (host.server) { // the customer pays at the terminal
            PayApi.settle(host.server, trade, "SUCCESS", null);
        }
        // 30 s, longer than the other waits, to allow for the polling round trips.
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 30000));
        assertEquals("1", str(host.server.store.table("creditBill").get(0), "status"));
        assertEquals(1, bills().get(0).status);
    }

    @Test
    public void repayBelowTheTotalIsRefused() {
        Driver d = repayScreen(creditSale(withOrganization()));
        // 1.00 is below the 2.00 owed, so it is refused with a toast and the screen stays open.
        d.click("cashPayBtn").type("payEdit", "1.00").click("submitBtn");
        assertEquals("还款金额不能小于订单金额", d.latestToast());
        assertTrue(d.is("CreditSettlementActivity"));
        assertEquals(0, bills().get(0).status);
    }

    @Test
    public void invalidPaymentCodeLeavesTheBillsUnpaid() {
        Driver d = repayScreen(creditSale(withOrganization()));
        d.scan("12345");
        // Polls because the refusal toast arrives after a server round trip.
        assertTrue(d.waitFor(() -> d.latestToast() != null && d.latestToast().contains("付款码无效"), 20000));
        assertTrue(d.is("CreditSettlementActivity"));
        assertEquals("0", str(host.server.store.table("creditBill").get(0), "status"));
        assertEquals(0, bills().get(0).status);
    }

    @Test
    public void organizationWithUnpaidBillsCannotBeDeleted() {
        Driver d = creditSale(withOrganization());
        // Row 2 of typeList is the organization page, where deleting is refused while a bill is
        // still unpaid.
        d.click("creditBillLayout").row("typeList", 2).rowClick("organizationList", 0, "deleteLayout");
        assertEquals("此挂账人有未还款账单，无法删除", d.latestToast());
        assertEquals(1, rows(d, "organizationList"));
        // The server record keeps its id, so it was not removed there either.
        assertNotNull(str(host.server.store.find("organization", "name", "甲公司"), "id"));
    }

    // ---- helpers ----

    /** Signs in and adds the organization 甲公司 on the Credit tab's organization page. */
    private Driver withOrganization() {
        // Row 2 of typeList opens the organization page, where addBtn opens the form.
        Driver d = host.launch().signIn().click("creditBillLayout").row("typeList", 2).click("addBtn");
        d.type("nameEdit", "甲公司").type("contactEdit", "张三").type("phoneEdit", "13900000000").menu("action_save");
        // Waits both for the return to MainActivity and for the server to hold the organization.
        assertTrue(d.waitFor(() -> d.is("MainActivity") && host.server.store.find("organization", "name", "甲公司") != null, 20000));
        return d;
    }

    /** Sells one item on account of the first organization; the till uploads the bill. */
    private Driver creditSale(Driver d) {
        // Checks out one water, chooses bookingBtn, then picks the first organization in the list.
        d.click("cashierLayout").cart(WATER).checkout().click("bookingBtn").click("submitBtn").row("organizationList", 0);
        assertTrue(d.waitFor(() -> d.is("MainActivity") && !host.server.store.table("creditBill").isEmpty(), 20000));
        return d;
    }

    /** The repay screen for all bills of the first organization. */
    private static Driver repayScreen(Driver d) {
        // Waits past one second before tapping payAllText, then again after the screen opens, so
        // the next tap is not dropped.
        d.click("creditBillLayout").row("typeList", 0).waitMs(1100).rowClick("billList", 0, "payAllText");
        assertTrue(d.is("CreditSettlementActivity"));
        return d.waitMs(1100);
    }

    private static int rows(Driver d, String list) {
        RecyclerView r = (RecyclerView) d.view(list);
        // Gives -1 when the list or its adapter is missing, so count comparisons fail instead of
        // throwing.
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    private static List<CreditBill> bills() {
        // Reads the local bills the DAO returns for the signed-in shop id and version 0; tests
        // check the first one's status.
        return PosApp.get(RuntimeEnvironment.getApplication()).mAppDatabase.orderDao().queryCreditBillByVersion(UserInfo.getShopId(), 0);
    }
}
