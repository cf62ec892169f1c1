/*
 * Drives the settlement screen end to end under Robolectric against a server started in setUp and
 * stopped in tearDown. Outcomes are checked in three places: the app's local tables through SQL,
 * the server's JSON records through host.server.store, and the device recorders for printing, the
 * drawer and speech. Most tests start from sell(), which rings up 6.50 and opens settlement. Each
 * then taps one payment route. It either waits in paid() for the cashier screen or asserts the
 * toast, text or unchanged state left by a refusal.
 */
package com.renlanex.pos.ui.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.renlanex.stub.device.Devices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stub.server.Driver;
import stub.server.Host;
import stub.server.PayApi;

/** Settling a sale (SettlementActivity) by each payment route, and the rules and failures they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {
    /**
     * A new Host for every test, created in setUp and stopped in tearDown; tests read and change
     * the server's records through host.server.store.
     */
    private Host host;
    /**
     * Assigned by sell() or by a test's own sign-in; sees(), paid() and the other helpers read it,
     * so it must be set before they run.
     */
    private Driver d;

    @Before
    public void setUp() {
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Signs in, sells a bread (on promotion, 4.50) and a water (2.00) and opens settlement for 6.50. */
    private Driver sell() {
        d = host.launch().signIn();
        // The two rows add up to 4.50 + 2.00 = 6.50, the total that sees() waits for before
        // settlement is opened.
        d.row("skuList", CashierTest.BREAD).row("skuList", CashierTest.WATER);
        sees("总计  6.50");
        return Fixtures.settle(d);
    }

    private void sees(String text) {
        // Polls for up to five seconds; on failure the message carries the screen dump, so the
        // assertion shows what was on screen instead.
        assertTrue(text + " not on screen:\n" + d.dump(), d.waitFor(() -> d.viewWithText(text) != null, 5000));
    }

    /** A moment passes before the next tap, as between a person's taps (the screens ignore a second tap within a second). */
    private Driver pause() {
        // 1100 ms leaves 100 ms of margin over the one-second window.
        return d.waitMs(1100);
    }

    /** Settlement ended paid: back on the cashier tab with the order marked paid. */
    private void paid() {
        // Waits up to 20 s because routes through the server or a bank app finish asynchronously;
        // the payState check of "1" that follows is what separates a paid exit from a plain back
        // press, which leaves "0".
        assertTrue("still settling:\n" + d.dump(), d.waitFor(() -> d.is("MainActivity"), 20000));
        assertEquals("1", Db.one("select payState from `order`"));
    }

    /** The order's pay rows as "type:amount in cents", in the order they were paid. */
    private static String pays() {
        // The inner select sorts the PayItem rows by createTime and group_concat joins them with
        // spaces; with no rows, SQL yields NULL, which the refusal tests compare with null.
        return Db.one("select group_concat(type || ':' || payAmount, ' ') from (select * from PayItem order by createTime)");
    }

    private JsonObject serverOrder() {
        // Matches the server order whose orderGid equals the local order's id; the query takes no
        // filter, so it expects a single local order row.
        return host.server.store.find("order", "orderGid", Db.one("select id from `order`"));
    }

    /** The stand-in's trade of this order, once the app has asked the channel for it. */
    private JsonObject trade() {
        String order = Db.one("select id from `order`");
        // Polls up to ten seconds because the server holds no trade for the order until the app
        // has contacted the channel.
        assertTrue(d.waitFor(() -> host.server.store.find("trade", "ref", order) != null, 10000));
        return host.server.store.find("trade", "ref", order);
    }

    /** The bank's app has come to the front (after the order was registered with the back office). */
    private Driver bankApp() {
        // Taken as no activity of the app being current; polls up to ten seconds before failing
        // with a dump.
        assertTrue("no bank app:\n" + d.dump(), d.waitFor(() -> d.current() == null, 10000));
        return d;
    }

    private void customerPaysAtTerminal(JsonObject trade) {
        // Holding host.server's monitor keeps this settle from interleaving with any other code
        // that synchronizes on the same object.
        synchronized (host.server) { // as a request of the channel's terminal would
            PayApi.settle(host.server, trade, "SUCCESS", null);
        }
    }

    @Test
    public void openSettlementWithDefaultMethodAndRoundingThenBack() {
        d = host.launch().signIn();
        // Makes cash the default pay type in the settings before any sale.
        d.click("settingLayout").click("payTypeLayout").check("cashRb").back();
        // Chooses jiaoRb rounding, then returns to the cashier tab.
        d.click("changeLayout").check("jiaoRb").back().click("cashierLayout");
        // Enters a price of 3.33, so the total has a last digit that the rounding can drop.
        d.row("skuList", 1).type("priceEdit", "3.33").click("submitBtn");
        sees("总计  3.33");
        Fixtures.settle(d);
        assertEquals("0", Db.one("select payState from `order`"));
        // The amount field starts at 3.30, not 3.33: the total rounded with the jiaoRb setting.
        assertEquals("3.30", d.text("payEdit"));
        // With only the default pay ways set, the bmpScanPayBtn button is absent while the
        // bookingBtn button is present.
        assertEquals(null, d.view("bmpScanPayBtn"));
        assertNotNull(d.view("bookingBtn"));
        d.back();
        assertTrue(d.is("MainActivity"));
        // Leaving settlement without paying leaves the order unpaid and no OrderItem rows behind.
        assertEquals("0", Db.one("select count(*) from OrderItem"));
    }

    @Test
    public void payCashWithChange() {
        sell().click("cashPayBtn").type("payEdit", "10").click("submitBtn");
        paid();
        // Paying 10.00 for 6.50 stores 1000 cents, then a second row of -350: 10.00 - 6.50 = 3.50
        // given back.
        assertEquals("0:1000 50:-350", pays());
    }

    @Test
    public void recordOwnAlipayAndWechatWithoutChange() {
        // 4.00 here plus 2.50 below covers 6.50 exactly, so no change row appears.
        sell().click("alipayBtn").type("payEdit", "4").click("submitBtn");
        pause().click("wechatPayBtn").type("payEdit", "2.50").click("submitBtn");
        paid();
        assertEquals("2:400 3:250", pays());
    }

    @Test
    public void splitPaymentAndRemoveAPayRow() {
        sell().click("cashPayBtn").type("payEdit", "5").click("submitBtn");
        // 6.50 - 5.00 = 1.50 still owed.
        assertEquals("1.50", d.text("remainingPriceText"));
        // Deleting the only pay row restores the full 6.50 owed.
        d.rowClick("payList", 0, "deleteImage");
        assertEquals("6.50", d.text("remainingPriceText"));
        pause().type("payEdit", "3").click("submitBtn");
        pause().click("alipayBtn").type("payEdit", "3.50").click("submitBtn");
        paid();
        // Only the two kept rows remain, 3.00 + 3.50 = 6.50; the deleted 5.00 row leaves no
        // PayItem.
        assertEquals("0:300 2:350", pays());
    }

    @Test
    public void changeWholeOrderPrice() {
        sell().click("changePriceBtn").type("priceEdit", "6.00").click("submitBtn");
        assertEquals("6.00", d.text("realPriceText"));
        // No amount is typed, so the cash payment takes the changed price of 6.00.
        d.click("cashPayBtn").click("submitBtn");
        paid();
        // The changed price is stored as payPrice (600 cents), while totalPrice keeps the original
        // 650.
        assertEquals("600", Db.one("select payPrice from `order`"));
        assertEquals("650", Db.one("select totalPrice from `order`"));
    }

    @Test
    public void scanCustomersPaymentCode() {
        // A scan on the settlement screen starts a code payment without any button being tapped.
        sell().scan("283456789012345678");
        paid();
        assertEquals("1:650", pays());
        // The local pay row carries the outTradeNo of the trade the server made for this order.
        assertEquals(trade().get("outTradeNo").getAsString(), Db.one("select outTradeNo from PayItem"));
        assertEquals(1, serverOrder().get("status").getAsInt());
    }

    @Test
    public void bankCardPaidAtTheTerminalFoundByPolling() {
        // Enables the UP_B2C pay way before the sale, so the card route reaches the channel.
        Fixtures.payWay(host, "UP_B2C", "银行卡");
        sell().click("cardBtn").click("onlinePayBtn");
        JsonObject t = trade();
        // The trade stays WAITING until the terminal settles it; the app learns of the change only
        // by polling, which paid() waits out.
        assertEquals("WAITING", t.get("status").getAsString());
        customerPaysAtTerminal(t);
        paid();
        assertEquals("5:650", pays());
        assertEquals(t.get("outTradeNo").getAsString(), Db.one("select outTradeNo from PayItem"));
    }

    @Test
    public void facePaidAtTheTerminalFoundByChannelTradeNo() {
        Fixtures.payWay(host, "UP_FACE", "刷脸");
        Devices.clearPrinted();
        sell().click("faceBtn").click("onlinePayBtn");
        JsonObject t = trade();
        // Up to two minutes for the orderEdit query dialog, the longest wait in these tests.
        assertTrue("no query dialog:\n" + d.dump(), d.waitFor(() -> d.view("orderEdit") != null, 120000));
        customerPaysAtTerminal(t);
        // Types the channel's trade number from the settled trade into the dialog, so the app can
        // look it up.
        d.type("orderEdit", t.get("channelTradeNo").getAsString()).click("submitBtn");
        paid();
        assertEquals("7:650", pays());
        assertEquals(t.get("outTradeNo").getAsString(), Db.one("select outTradeNo from PayItem"));
        // (?s) lets .* span line breaks, so the 刷脸 line with 6.50 may sit anywhere in the printed
        // text.
        assertTrue(Devices.printed(), d.waitFor(() -> Devices.printed().matches("(?s).*刷脸 +6\\.50.*"), 5000));
    }

    @Test
    public void memberBalanceWithPasswordThenCashForTheRest() {
        // A member with a balance of 5.00 and a payment password.
        JsonObject m = Fixtures.member(host, "13900000003", "5.00", true);
        d = host.launch().signIn();
        Fixtures.chooseMember(d).row("skuList", CashierTest.BREAD).row("skuList", CashierTest.WATER);
        // With the member chosen, the same two items total 6.30 rather than 6.50.
        sees("总计  6.30");
        Fixtures.settle(d).click("onlinePayBtn").keys("123456");
        // 6.30 - 5.00 = 1.30 left for cash after the balance is used up.
        sees("1.30");
        pause().click("cashPayBtn").click("submitBtn");
        paid();
        assertEquals("6:500 0:130", pays());
        // The member object returned by Fixtures is read again after payment and must show the
        // 5.00 balance spent.
        assertEquals("0.00", m.get("balance").getAsString());
    }

    @Test
    public void prepaidIcCard() {
        JsonObject card = Fixtures.card(host, "A1B2C3D4", "50.00");
        sell().click("icCardBtn").click("onlinePayBtn").card("A1B2C3D4");
        paid();
        assertEquals("10:650", pays());
        // 50.00 - 6.50 = 43.50 left on the card.
        assertEquals("43.50", card.get("balance").getAsString());
    }

    @Test
    public void prepaidMagneticCard() {
        Fixtures.payWay(host, "MAGNETIC", "磁条卡");
        JsonObject card = Fixtures.card(host, "6225880012345678", "5.00");
        // The number is wrapped in ';' and '?', the start and end sentinels of a magnetic stripe's
        // track 2.
        sell().click("magneticCardBtn").scan(";6225880012345678?");
        // The 5.00 card covers 500 cents, so 1.50 remains to be paid in cash.
        sees("1.50");
        pause().click("cashPayBtn").click("submitBtn");
        paid();
        assertEquals("11:500 0:150", pays());
        assertEquals("0.00", card.get("balance").getAsString());
    }

    @Test
    public void onAccountToANewOrganization() {
        // bookingBtn and then submit open the organization picker; addBtn creates a new one there.
        sell().click("bookingBtn").click("submitBtn").click("addBtn");
        d.type("nameEdit", "城东小学").type("contactEdit", "李老师").type("phoneEdit", "13700000000").menu("action_save");
        d.pick("城东小学");
        paid();
        assertEquals("4:650", pays());
        // The organization's totalPrice grows by the 650 just charged to it.
        assertEquals("650", Db.one("select totalPrice from Organization"));
        assertTrue(d.waitFor(() -> host.server.store.table("creditBill").size() == 1, 10000));
        assertEquals("城东小学", host.server.store.table("organization").get(0).get("name").getAsString());
    }

    @Test
    public void abcBankPluginCardPayment() {
        Fixtures.payWay(host, "ABC_CHASE_AGGREGATE", "农行插件");
        sell().click("bmpCardPayBtn").click("onlinePayBtn");
        // amt is the 650 cents zero-padded to 12 digits; refNo is what the pay row and the slip
        // must carry.
        bankApp().answer(Activity.RESULT_OK, "resultCode=0", "transData={\"payType\":\"0\",\"refNo\":\"R000123\",\"amt\":\"000000000650\"}");
        paid();
        assertEquals("8:650", pays());
        assertEquals("R000123", Db.one("select outTradeNo from PayItem"));
        assertTrue(d.waitFor(() -> serverOrder().get("status").getAsInt() == 1, 10000));
        assertTrue(Devices.printed(), Devices.printed().contains("参考号：R000123")); // the terminal's slip
    }

    @Test
    public void icbcBankPluginScanPayment() throws Exception {
        Fixtures.payWay(host, "ICBC_CHASE_AGGREGATE", "工行插件");
        sell().click("ricomScanPayBtn").scan("283456789012345678");
        bankApp().answer(Activity.RESULT_OK, "out={\"rspcode\":\"00\",\"trans_bankno\":\"Q9001\",\"trans_cardno\":\"6222001234\",\"trans_channle\":\"91\"}");
        paid();
        assertEquals("9:650", pays());
        // Expected as trans_bankno, an underscore, then 1234, the last four digits of
        // trans_cardno.
        assertEquals("Q9001_1234", Db.one("select outTradeNo from PayItem"));
        assertTrue(d.waitFor(() -> serverOrder().get("status").getAsInt() == 1, 10000));
    }

    @Test
    public void icbcBankPluginCardPaymentPrintsTheTerminalsSlip() {
        Fixtures.payWay(host, "ICBC_CHASE_AGGREGATE", "工行插件");
        sell().click("ricomCardPayBtn").click("onlinePayBtn");
        bankApp().answer(Activity.RESULT_OK, "out={\"rspcode\":\"00\",\"trans_referno\":\"123456789012\",\"trans_termno\":\"10210001\"}");
        paid();
        assertEquals("9:650", pays());
        // The expected outTradeNo is the reference number followed by _001.
        assertEquals("123456789012_001", Db.one("select outTradeNo from PayItem"));
        assertTrue(Devices.printed(), Devices.printed().contains("参考号：123456789012"));
    }

    @Test
    public void finishingPrintsOpensDrawerSpeaksAndUploads() {
        // Printed output is cleared and the drawer count is recorded first, so only this sale's
        // effects count.
        Devices.clearPrinted();
        int drawer = Devices.drawerOpenings();
        sell().click("cashPayBtn").click("submitBtn");
        paid();
        assertTrue(Devices.printed().contains("全麦面包"));
        assertTrue(Devices.drawerOpenings() > drawer);
        assertEquals("结算成功", d.spoken());
        // Upload is asynchronous, so it polls until the server order exists and has status 1.
        assertTrue(d.waitFor(() -> serverOrder() != null && serverOrder().get("status").getAsInt() == 1, 10000));
        assertTrue(d.view("settlementImage") != null);
    }

    // ---- rules and failures ----

    @Test
    public void invalidPaymentCodeFailsAndTheOrderStaysOwed() {
        // 12345 is scanned as a payment code.
        sell().scan("12345");
        sees("支付失败，原因：付款码无效，请刷新付款码后重试");
        assertEquals(null, d.view("payAnimation"));
        // The server order stays at status 0, and the full 6.50 is still owed.
        assertEquals(0, serverOrder().get("status").getAsInt());
        assertEquals("6.50", d.text("remainingPriceText"));
    }

    @Test
    public void walletsAndAccountGiveNoChange() {
        // Paying 10 toward a 6.50 total by alipayBtn would need change, so it is refused.
        sell().click("alipayBtn").type("payEdit", "10").click("submitBtn");
        assertEquals("该收款方式不支持找零", d.latestToast());
        pause().click("bookingBtn").type("payEdit", "10").click("submitBtn");
        assertEquals("挂账不支持找零", d.latestToast());
        // Both overpayments were refused, so there are no PayItem rows and pays() gives null.
        assertEquals(null, pays());
    }

    @Test
    public void abcPluginLeftWithoutResultFreesTheScreen() {
        Fixtures.payWay(host, "ABC_CHASE_AGGREGATE", "农行插件");
        sell().click("bmpScanPayBtn").click("onlinePayBtn");
        // Backing out of the bank app returns no result.
        bankApp().back();
        assertEquals(null, d.view("payAnimation"));
        // The screen accepts another route afterwards, and cash still completes the sale.
        pause().click("cashPayBtn").click("submitBtn");
        paid();
    }

    @Test
    public void wrongMemberPasswordIsRefused() {
        JsonObject m = Fixtures.member(host, "13900000004", "50.00", true);
        d = host.launch().signIn();
        Fixtures.chooseMember(d).row("skuList", CashierTest.WATER);
        // With the member chosen, the water alone totals 1.80.
        sees("总计  1.80");
        Fixtures.settle(d).click("onlinePayBtn").keys("000000");
        sees("支付失败：支付密码错误");
        // The refused password leaves the member's balance untouched at 50.00.
        assertEquals("50.00", m.get("balance").getAsString());
        assertEquals(null, pays());
    }

    @Test
    public void cashOnlyRoundingRoundsACashPaymentAndNoOtherAfterIt() {
        d = host.launch().signIn();
        // Chooses yuanRb rounding with cashCheck, so rounding applies only to cash.
        d.click("settingLayout").click("changeLayout").check("yuanRb").check("cashCheck").back().click("cashierLayout");
        d.row("skuList", CashierTest.BREAD).row("skuList", CashierTest.WATER);
        sees("总计  6.50");
        Fixtures.settle(d).click("cashPayBtn");
        // Choosing cash rounds 6.50 down to 6.00.
        assertEquals("6.00", d.text("realPriceText"));
        pause().click("scanPayBtn");
        // Switching to a code payment brings back the unrounded 6.50.
        assertEquals("6.50", d.text("realPriceText"));
    }

    @Test
    public void changePriceStartsFromTheRoundedPrice() {
        d = host.launch().signIn();
        d.click("settingLayout").click("changeLayout").check("jiaoRb").back().click("cashierLayout");
        d.row("skuList", 1).type("priceEdit", "3.33").click("submitBtn");
        sees("总计  3.33");
        Fixtures.settle(d).click("cashPayBtn").click("changePriceBtn");
        // The price editor opens with the rounded 3.30, not the raw 3.33.
        assertEquals("3.30", d.text("priceEdit"));
        d.click("submitBtn");
        // Submitting unchanged keeps the real price at 3.30.
        assertEquals("3.30", d.text("realPriceText"));
    }
}
