/*
 * Exercises the prepaid-card flows: reading a card from the card tab, the info screen, recharging
 * by cash, pay code or bank plugins, returning a card, and changing its password. start seeds
 * extra pay ways and signs in, issued seeds a card row, and read, recharge and passwords drive the
 * screens, with card() reading the row back. Money outcomes are checked on the server's aimCard
 * row, and the drawer and printer are checked through Devices. Pauses of just over 1 s between
 * taps are needed because taps closer together are treated as double taps.
 */
package com.renlanex.pos.ui.card;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.PluginPay;
import com.renlanex.stub.device.Devices;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.Driver;
import stub.server.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Prepaid cards, from the card tab through CardInfoActivity, CardDepositActivity and the password dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    /**
     * UID the reader reports; card() looks up this row, whether it was seeded by issued or created
     * by the app.
     */
    private static final String UID = "A1B2C3D4";
    private Host host;
    private Driver d;

    @After
    public void tearDown() {
        host.stop();
    }

    /** Starts the shop with these extra pay ways (type = gid) and signs in on the card tab. */
    private void start(String... payWays) {
        // Every test calls start itself, since the pay ways must be in the store before signing
        // in.
        host = Host.start();
        for (String p : payWays) {
            JsonObject w = new JsonObject();
            w.addProperty("merchantGid", "M1001");
            w.addProperty("gid", p);
            w.addProperty("payWayName", p);
            w.addProperty("type", p);
            host.server.store.table("payWay").add(w);
        }
        d = host.launch().signIn();
        d.click("cardLayout");
    }

    /** An activated card already held by a customer. */
    private void issued(String uid, String balance, String gift, String password) {
        JsonObject k = new JsonObject();
        // A null password is stored as JSON null, which the tests use for a card without a
        // password.
        for (String[] kv : new String[][]{{"cardUid", uid}, {"cardNo", "000000000777"}, {"title", "储值卡"}, {"depositAmount", "10.00"},
                {"balance", balance}, {"giftBalance", gift}, {"status", "activated"}, {"password", password}}) k.addProperty(kv[0], kv[1]);
        host.server.store.table("aimCard").add(k);
    }

    private JsonObject card() {
        return host.server.store.find("aimCard", "cardUid", UID);
    }

    /** Taps the card on the IC reader from the card tab. */
    private void read() {
        d.click("readBtn");
        d.card(UID);
        assertTrue(d.waitFor(() -> d.is("CardInfoActivity"), 10000));
    }

    /** Opens the recharge screen and enters the amount and gift. */
    private void recharge(String price, String gift) {
        // The pause keeps the deposit tap from counting as a double of the previous tap.
        d.waitMs(1100).click("depositBtn");
        assertTrue(d.dump(), d.waitFor(() -> d.is("CardDepositActivity") && d.view("giftPriceEdit") != null, 10000));
        // the customer hands over the money: a moment passes before the next tap (taps within 1 s count as double)
        d.type("priceEdit", price).type("giftPriceEdit", gift).click("submitBtn").waitMs(1100);
    }

    private void passwords(String... pwds) {
        for (String p : pwds) {
            // Each entry waits for the password pad to be shown again, so a sequence such as old,
            // new, confirm fills one dialog after another.
            assertTrue(d.waitFor(() -> d.view("passwordLayout") != null, 5000));
            d.keys(p);
        }
        // Gives the last entry time to be handled before the caller asserts.
        d.waitMs(500);
    }

    @Test
    public void lookUpByReaderWithRecords() {
        start();
        issued(UID, "50.00", "5.00", null);
        JsonObject log = new JsonObject();
        for (String[] kv : new String[][]{{"cardUid", UID}, {"type", "recharge"}, {"amount", "60.00"}, {"giftAmount", "5.00"}, {"createTime", "2024-01-01 10:00:00"}}) log.addProperty(kv[0], kv[1]);
        host.server.store.table("aimCardLog").add(log);
        read();
        // Balance 50.00 plus gift 5.00 is shown as 55.00 available.
        assertEquals("可用金额：55.00", d.text("amountText"));
        assertEquals("状态：已激活", d.text("statusText"));
        d.click("depositRecordBtn");
        assertTrue(d.waitFor(() -> d.view("recordList") != null && ((androidx.recyclerview.widget.RecyclerView) d.view("recordList")).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) d.view("recordList")).getAdapter().getItemCount() == 1, 10000));
        // Only the recharge log was seeded, so the record list holds 1 row, with a recharge column
        // and no spending column.
        assertTrue(d.viewWithText("充值金额") != null && d.viewWithText("消费金额") == null);
    }

    /** A read begun before the main screen closed (hand-over, signing in again) leaves the new reader's cards to the new screen. */
    @Test
    public void readAfterTheMainScreenIsCreatedAgain() {
        start();
        issued(UID, "50.00", "5.00", null);
        d.click("readBtn").recreate().waitMs(1100).click("cardLayout");
        // One connect toast comes from the read started before recreate, and one from the new
        // screen; both must appear before reading.
        assertTrue(d.waitFor(() -> d.toasts().stream().filter("读卡器连接成功"::equals).count() == 2, 10000));
        read();
    }

    @Test
    public void rechargeNewCardInCashActivatesItAndPrints() {
        start();
        MMKV.defaultMMKV().encode("CARD_PRINT_KEY_ENABLE", true);
        Devices.clearPrinted();
        int drawer = Devices.drawerOpenings();
        read();
        assertEquals("状态：未激活", d.text("statusText"));
        // From a 100 recharge with 20 gift, the row must end with balance 90.00 and gift 20.00,
        // and the slip shows 110.00, their sum.
        recharge("100", "20");
        d.click("cashPayBtn").click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 10000));
        assertEquals("activated", card().get("status").getAsString());
        assertEquals("90.00", card().get("balance").getAsString());
        assertEquals("20.00", card().get("giftBalance").getAsString());
        assertTrue(Devices.drawerOpenings() > drawer);
        // Cash payment opens the drawer, and with CARD_PRINT_KEY_ENABLE set a slip is printed.
        assertTrue(Devices.printed(), Devices.printed().contains("110.00"));
    }

    @Test
    public void rechargeByCustomerPayCode() {
        start();
        issued(UID, "50.00", "0.00", null);
        read();
        recharge("30", "0");
        // The scanned customer code pays 30 online: the balance goes from 50.00 to 80.00, and a
        // cardRecharge trade is recorded as SUCCESS.
        d.scan("6225888877776666");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 15000));
        assertEquals("80.00", card().get("balance").getAsString());
        assertEquals("SUCCESS", host.server.store.find("trade", "kind", "cardRecharge").get("status").getAsString());
    }

    @Test
    public void rechargeThroughAbcPlugin() {
        start("ABC_CHASE_AGGREGATE");
        issued(UID, "50.00", "0.00", null);
        read();
        recharge("40", "5");
        assertEquals("点击进行扫码支付", d.text("onlinePayText"));
        d.click("onlinePayBtn");
        // The app hands off to the external payment app, so no activity of its own is current
        // until answer delivers the result.
        assertTrue(d.waitFor(() -> d.current() == null, 10000));
        d.answer(Activity.RESULT_OK, "resultCode=0", "transData={\"payType\":\"1\",\"orderNo\":\"ABC0001\",\"amt\":\"000000004000\"}");
        assertTrue(d.waitFor(() -> "90.00".equals(card().get("balance").getAsString()), 15000));
        assertEquals("5.00", card().get("giftBalance").getAsString());
        List<PluginPay> pays = PosApp.get(host.app).mAppDatabase.orderDao().queryPosPayByVersion(0, UserInfo.getShopId());
        // The payment is also saved locally as a PluginPay with product code ABC_SCAN.
        assertEquals("ABC_SCAN", pays.get(pays.size() - 1).productCode);
    }

    @Test
    public void icbcResultReadByOrderQuery() {
        start("ICBC_CHASE_AGGREGATE");
        issued(UID, "50.00", "0.00", null);
        read();
        recharge("20", "0");
        d.scan("6225888877776666");
        assertTrue(d.waitFor(() -> d.current() == null, 10000));
        // An empty out result leaves the order unknown, so the app asks for the order number and
        // queries it; the second answer carries the success.
        d.answer(Activity.RESULT_OK, "out=");
        d.type("orderEdit", "ICBC0001").click("submitBtn");
        assertTrue(d.waitFor(() -> d.current() == null, 10000));
        d.answer(Activity.RESULT_OK, "out={\"rspcode\":\"00\",\"trans_cardno\":\"6222001234\",\"trans_bankno\":\"A1\",\"trans_channle\":\"91\"}");
        assertTrue(d.waitFor(() -> "70.00".equals(card().get("balance").getAsString()), 15000));
        assertTrue(d.is("MainActivity"));
    }

    @Test
    public void rechargeThroughIcbcCardPrintsTheTerminalsSlip() {
        start("ICBC_CHASE_AGGREGATE");
        issued(UID, "50.00", "0.00", null);
        read();
        recharge("20", "0");
        d.click("ricomCardPayBtn").click("onlinePayBtn");
        assertTrue(d.waitFor(() -> d.current() == null, 10000));
        // The slip must carry the reference number returned by the terminal.
        d.answer(Activity.RESULT_OK, "out={\"rspcode\":\"00\",\"trans_referno\":\"123456789013\",\"trans_termno\":\"10210001\"}");
        assertTrue(d.waitFor(() -> "70.00".equals(card().get("balance").getAsString()), 15000));
        assertTrue(d.is("MainActivity"));
        assertTrue(Devices.printed(), Devices.printed().contains("参考号：123456789013"));
    }

    @Test
    public void returnCardWithPassword() {
        start();
        MMKV.defaultMMKV().encode("CARD_PRINT_KEY_GIVE_BACK_ENABLE", true);
        Devices.clearPrinted();
        issued(UID, "50.00", "5.00", "123456");
        read();
        d.click("giveBackBtn").click("submitBtn");
        passwords("123456");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 10000));
        // Returning the card resets it to unactivated with a 0.00 balance.
        assertEquals("unactivated", card().get("status").getAsString());
        assertEquals("0.00", card().get("balance").getAsString());
        assertFalse(Devices.printed().isEmpty());
    }

    @Test
    public void changeCardPassword() {
        start();
        issued(UID, "50.00", "0.00", "111111");
        read();
        assertEquals("密码状态：初始密码", d.text("pwdText"));
        d.click("pwdBtn");
        // Old password, then the new one twice.
        passwords("111111", "222222", "222222");
        assertTrue(d.waitFor(() -> "222222".equals(card().get("password").getAsString()), 5000));
        assertEquals("修改成功", d.latestToast());
        d.back().waitMs(1100); // taps within 1 s count as double
        read();
        // After a change, the password state no longer reads as the initial one.
        assertEquals("密码状态：已重置", d.text("pwdText"));
    }

    @Test
    public void lookUpBySwipeInMagneticMode() {
        start("MAGNETIC");
        d.scan(";" + UID + "?");
        assertTrue(d.waitFor(() -> d.is("CardInfoActivity"), 10000));
        assertEquals("unactivated", card().get("status").getAsString());
    }

    @Test
    public void cardRules() {
        start();
        issued(UID, "50.00", "0.00", "123456");
        read();
        d.click("giveBackBtn").click("submitBtn");
        // A wrong password is refused and the card stays activated.
        passwords("000000");
        assertTrue(d.waitFor(() -> "密码错误".equals(d.latestToast()), 5000));
        assertEquals("activated", card().get("status").getAsString());
        d.click("pwdBtn");
        passwords("000000", "222222", "222222");
        assertTrue(d.waitFor(() -> "密码错误".equals(d.latestToast()), 5000));
        d.click("pwdBtn");
        passwords("123456", "222222", "333333");
        // Mismatched new passwords are refused, and the stored password stays 123456.
        assertEquals("两次密码填写不一致，请重试", d.latestToast());
        assertEquals("123456", card().get("password").getAsString());
        d.back();
        // With the table cleared the card reads as new, and a 5 recharge falls below the 10.00
        // deposit.
        host.server.store.table("aimCard").clear();
        read();
        recharge("5", "0");
        assertEquals("充值金额不能小于押金", d.latestToast());
    }
}
