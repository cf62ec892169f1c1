/*
 * Exercises the member tab, the member edit screen, the payment-password dialogs and the top-up
 * screen under Robolectric against a stub host. setUp seeds two members, 张三 and 李四, and 李四's log
 * rows before the app launches, so the first member list load already shows them. Most tests find
 * 李四 by a card swipe, act through the Driver, then check the host's member and memberLog rows,
 * toasts, and the printer and drawer stubs. Each wait is a d.waitFor with its own timeout, wrapped
 * in assertTrue.
 */
package com.renlanex.pos.ui.member;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlanex.stub.device.Devices;
import com.tencent.mmkv.MMKV;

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

/** The member tab, MemberEditActivity, the payment password dialogs and MemberDepositActivity. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    private Host host;
    private Driver d;

    @Before
    public void setUp() {
        host = Host.start();
        // 李四 gets the first seeded card type's memberCardGid.
        JsonObject type = host.server.store.table("memberCardType").get(0);
        member("M9001", "张三", "13900000001", "C0001", "0.00", "");
        member("M9002", "李四", "13900000002", "C0002", "50.00", "老顾客").add("memberCardGid", type.get("memberCardGid"));
        // One consumption and one recharge log for 李四, which the record lists show.
        log("M9002", "consumption", "12.00");
        log("M9002", "recharge", "60.00");
        // Launched only after seeding, so the first load sees both members.
        d = host.launch().signIn();
        d.click("memberLayout");
        assertTrue(d.waitFor(() -> rows("memberList") == 2 && d.text("balanceText").startsWith("余额："), 10000));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private JsonObject member(String gid, String name, String phone, String cardNo, String balance, String remark) {
        JsonObject m = new JsonObject();
        for (String[] kv : new String[][]{{"memberGid", gid}, {"shopGid", "S1001"}, {"name", name}, {"phone", phone}, {"cardNo", cardNo},
                {"balance", balance}, {"remark", remark}, {"cardTitle", "普通会员"}}) m.addProperty(kv[0], kv[1]);
        // 0 means no payment password is set; clearing the password in the tests brings it back to
        // 0.
        m.addProperty("existPassword", 0);
        host.server.store.table("member").add(m);
        return m;
    }

    private void log(String gid, String type, String amount) {
        JsonObject l = new JsonObject();
        l.addProperty("memberGid", gid);
        l.addProperty("type", type);
        l.addProperty("amount", amount);
        l.addProperty("createTime", "2024-01-01 10:00:00");
        host.server.store.table("memberLog").add(l);
    }

    private JsonObject stored(String phone) {
        return host.server.store.find("member", "phone", phone);
    }

    private int rows(String list) {
        RecyclerView r = (RecyclerView) d.view(list);
        // Returns -1 while the list or its adapter is missing, so a wait on a count keeps polling
        // instead of throwing.
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    /** Finds 李四 by a magnetic-card swipe of his card number. */
    private void findLisi() {
        // Card number C0002 inside the ';' and '?' sentinels of a magnetic-stripe track, which
        // should narrow the list to 李四 with balance 50.00.
        d.scan(";C0002?");
        assertTrue(d.waitFor(() -> rows("memberList") == 1 && "余额：50.00".equals(d.text("balanceText")), 10000));
    }

    /** Answers the payment-password dialogs in turn, six digits each. */
    private void passwords(String... pwds) {
        for (String p : pwds) {
            // Each code waits for its dialog, since the dialogs open one after another.
            assertTrue(d.waitFor(() -> d.view("passwordLayout") != null, 5000));
            d.keys(p);
        }
        // Gives the last dialog's result time to reach the store and the toast.
        d.waitMs(500);
    }

    @Test
    public void findMemberWithRecords() {
        findLisi();
        assertEquals("备注：老顾客", d.text("remarkText"));
        // One of the two log rows shows by default; depositRecordBtn switches the list to the
        // recharge record.
        assertTrue(d.waitFor(() -> rows("recordList") == 1, 10000));
        d.click("depositRecordBtn");
        assertTrue(d.waitFor(() -> rows("recordList") == 1 && "充值金额".equals(d.text("amountText")), 10000));
    }

    @Test
    public void addThenEditKeepsRemark() {
        d.click("addBtn");
        assertTrue(d.waitFor(() -> d.is("MemberEditActivity") && d.view("levelSpinner") != null
                && ((android.widget.Spinner) d.view("levelSpinner")).getCount() == 3, 10000));
        // Level index 1 is stored on the member as the card title 银卡会员.
        d.type("phoneEdit", "13700000009").type("nameEdit", "王五").type("remarkEdit", "新会员").select("levelSpinner", 1).menu("action_save");
        assertTrue(d.waitFor(() -> d.is("MainActivity") && stored("13700000009") != null, 10000));
        assertEquals("银卡会员", stored("13700000009").get("cardTitle").getAsString());
        assertTrue(d.waitFor(() -> rows("memberList") == 3 && "备注：新会员".equals(d.text("remarkText")), 10000));

        d.click("editBtn");
        assertTrue(d.waitFor(() -> d.is("MemberEditActivity") && "王五".equals(d.text("nameEdit")), 10000));
        // Only the address is changed; remark and card title must be kept as they were.
        d.type("addressEdit", "北京市").menu("action_save");
        assertTrue(d.waitFor(() -> d.is("MainActivity") && "北京市".equals(stored("13700000009").get("address").getAsString()), 10000));
        assertEquals("新会员", stored("13700000009").get("remark").getAsString());
        assertEquals("银卡会员", stored("13700000009").get("cardTitle").getAsString());
    }

    @Test
    public void setChangeAndClearPaymentPassword() {
        findLisi();
        d.click("pwdBtn");
        // Setting a password takes it twice.
        passwords("123456", "123456");
        assertEquals("123456", stored("13900000002").get("password").getAsString());
        assertEquals("已设置支付密码", d.text("pwdBtn"));

        d.click("pwdBtn").click("changeBtn");
        // Changing takes the old password, then the new one twice.
        passwords("123456", "654321", "654321");
        assertTrue(d.waitFor(() -> "654321".equals(stored("13900000002").get("password").getAsString()), 5000));

        d.click("pwdBtn").click("clearBtn");
        // Clearing takes only the old password.
        passwords("654321");
        assertTrue(d.waitFor(() -> stored("13900000002").get("existPassword").getAsInt() == 0, 5000));
        assertEquals("未设置支付密码", d.text("pwdBtn"));
    }

    @Test
    public void passwordRules() {
        findLisi();
        d.click("pwdBtn");
        // A mismatched confirmation is refused with a toast, and no password is stored.
        passwords("123456", "111111");
        assertEquals("两次密码填写不一致，请重试", d.latestToast());
        assertEquals(0, stored("13900000002").get("existPassword").getAsInt());
        d.click("pwdBtn");
        passwords("123456", "123456");
        d.click("pwdBtn").click("clearBtn");
        // A wrong old password is refused, and 123456 stays.
        passwords("000000");
        assertTrue(d.waitFor(() -> "原密码错误".equals(d.latestToast()), 5000));
        assertEquals("123456", stored("13900000002").get("password").getAsString());
    }

    @Test
    public void topUpInCashPrintsSlip() {
        // Enables member slip printing before the top-up so the slip check below can pass.
        MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_MEMBER_ENABLE", true);
        Devices.clearPrinted();
        int drawer = Devices.drawerOpenings();
        findLisi();
        d.click("depositBtn");
        assertTrue(d.waitFor(() -> d.is("MemberDepositActivity") && d.view("giftPriceEdit") != null, 10000));
        // 100 paid plus a 10 gift: priceText shows 100.00, and the total credited is 110.00.
        d.type("priceEdit", "100").type("giftPriceEdit", "10").click("submitBtn");
        assertEquals("100.00", d.text("priceText"));
        assertEquals("110.00", d.text("totalPriceText"));
        d.waitMs(1100).click("cashPayBtn").click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 10000));
        // 50.00 balance + 110.00 credited = 160.00, and the slip shows it.
        assertEquals("160.00", stored("13900000002").get("balance").getAsString());
        assertTrue(Devices.drawerOpenings() > drawer);
        assertTrue(Devices.printed(), Devices.printed().contains("160.00"));
        List<JsonObject> logs = host.server.store.table("memberLog");
        // The newest log row carries the full 110.00, gift included.
        assertEquals("110.00", logs.get(logs.size() - 1).get("amount").getAsString());
    }

    @Test
    public void topUpWithBadPayCodeFails() {
        findLisi();
        d.click("depositBtn");
        assertTrue(d.waitFor(() -> d.view("giftPriceEdit") != null, 10000));
        d.type("priceEdit", "30").click("submitBtn");
        // A short pay code that is refused; the failure may show as a view or as a toast, and
        // either is accepted.
        d.scan("12345");
        assertTrue(d.waitFor(() -> d.viewWithText("支付失败，原因：付款码无效，请刷新付款码后重试") != null
                || String.valueOf(d.latestToast()).contains("付款码无效"), 10000));
        assertTrue(d.is("MemberDepositActivity"));
        // The balance stays 50.00, and the top-up screen stays open.
        assertEquals("50.00", stored("13900000002").get("balance").getAsString());
    }
}
