/*
 * These tests drive the settings screens end to end through the Driver. Each test gets a freshly
 * started host, launches the app and signs in, then taps views by id. It checks what the user sees
 * (text, toasts, spoken prompts) and, where the change goes to the server, the matching row in the
 * server store. Calls to the server finish asynchronously, so those checks wait up to 20 s with
 * waitFor. Purely local checks assert at once.
 */
package com.renlanex.pos.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renlanex.pos.constant.BaseParams;
import com.renlanex.pos.constant.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Driver;
import stub.server.Host;
import stub.server.Rows;

/** Voice prompts and help, small-change rounding, default pay method, own password, operators, update check; and their rules. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Both barcodes must be in the seed data. Every total below follows from these prices, for
     * example 4.50 cut to 4.00.
     */
    private static final String BREAD = "6901234567809", WATER = "6901234567892"; // 4.50 on promotion, 2.00
    private Host host;
    private Driver d;

    @Before
    public void setUp() {
        // The tests read rows by position (order row 0, a user count of 1), so they rely on each
        // start holding only seed data.
        host = Host.start();
        d = host.launch().signIn();
    }

    @After
    public void tearDown() {
        // setUp starts a new host for every test, so each one must be stopped here before the next
        // test starts.
        host.stop();
    }

    @Test
    public void voicePromptsCanBeSwitchedOffAndHelpOpens() {
        d.cart(BREAD).checkout();
        assertEquals("合计4.50元，请付款", d.spoken());
        // The voice switch is turned off here. The help button is then tested on the help screen.
        d.back().click("settingLayout").check("ttsSwitch").click("helpBtn");
        assertTrue(d.is("VoiceHelpActivity"));
        assertNotNull(d.viewWithText(BaseParams.VOICE_HELP_URL));
        d.back().click("cashierLayout").cart(WATER).checkout();
        assertEquals("2.00", d.text("remainingPriceText"));
        // The second checkout shows 2.00, but the last spoken prompt is still the 4.50 one: with
        // voice off, nothing new was said.
        assertEquals("合计4.50元，请付款", d.spoken());
    }

    @Test
    public void smallChangeRoundingCutsTheJiao() {
        d.click("settingLayout").click("changeLayout");
        assertTrue(d.is("AmountSettingActivity"));
        d.check("yuanRb");
        // With yuan rounding on, the 4.50 bread is charged 4.00. The jiao are dropped rather than
        // rounded, because half-up rounding would give 5.00.
        d.back().click("cashierLayout").cashSale(BREAD);
        JsonObject order = host.server.store.table("order").get(0);
        assertEquals("4.00", Rows.str(order, "payAmt"));
    }

    @Test
    public void defaultPayMethodIsOfferedFirst() {
        d.click("settingLayout").click("payTypeLayout");
        assertTrue(d.is("PayTypeSettingActivity"));
        d.check("cashRb");
        // The pay-method choices are exclusive, so checking cash must clear scan.
        assertFalse(((android.widget.Checkable) d.view("scanRb")).isChecked());
        // Pressing submit right after checkout pays with the preselected method. No method is
        // picked by hand.
        d.back().click("cashierLayout").cart(BREAD).checkout().click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
        JsonObject pay = Rows.objs(host.server.store.table("order").get(0), "payOrders").get(0);
        assertEquals("CASH", Rows.str(pay, "payWayGid"));
    }

    @Test
    public void ownPasswordIsChangedWithTheOldOne() {
        // 123456 is the password the default signIn used. The server compares hashes, so the
        // stored value is checked as a hash below.
        openPasswordDialog().type("oldPasswordEdit", "123456").type("passwordEdit", "654321").type("passwordAgainEdit", "654321").click("submitBtn");
        assertTrue(d.waitFor(() -> "修改成功".equals(d.latestToast()), 20000));
        assertEquals(Rows.hash("654321"), Rows.str(host.server.store.find("user", "phonenumber", "13800000000"), "password"));
    }

    @Test
    public void passwordChangeRules() {
        openPasswordDialog().type("oldPasswordEdit", "123456").type("passwordEdit", "654321").type("passwordAgainEdit", "654322").click("submitBtn");
        assertEquals("两次密码填写不一致", d.latestToast());
        // This relies on type replacing a field's text. If type appended, the two fields would
        // still differ and the mismatch toast would show again.
        d.type("passwordEdit", "65432").type("passwordAgainEdit", "65432").click("submitBtn");
        // The mismatch and length rules are checked on the device before any request, so these
        // toasts are asserted without waiting.
        assertEquals("密码不能少于6位", d.latestToast());
        d.type("oldPasswordEdit", "111111").type("passwordEdit", "654321").type("passwordAgainEdit", "654321").click("submitBtn");
        // Only the old password is checked by the server. Its reply comes asynchronously, and the
        // stored hash must stay the old one.
        assertTrue(d.waitFor(() -> "原密码错误".equals(d.latestToast()), 20000));
        assertEquals(Rows.hash("123456"), Rows.str(host.server.store.find("user", "phonenumber", "13800000000"), "password"));
    }

    @Test
    public void addedOperatorWithAPermissionGroupCanSignIn() {
        openOperators().click("addBtn").type("phoneEdit", "13900000002").type("nameEdit", "小王").type("passwordEdit", "888888").click("submitBtn");
        // The list grows to two entries: the signed-in owner and the new operator.
        assertTrue(d.waitFor(() -> d.items("operatorList") == 2, 20000));
        assertNotNull(host.server.store.find("user", "phonenumber", "13900000002"));
        // Once the new operator is saved, the permission screen opens for that account.
        assertTrue(d.waitFor(() -> "13900000002".equals(d.text("accountEdit")), 20000));
        d.row("permissionList", 0).click("saveBtn");
        assertTrue(d.waitFor(() -> "修改成功".equals(d.latestToast()), 20000));
        // Permission row 0 saves as group id "1", stored as a JSON array on the user row.
        assertEquals("[\"1\"]", host.server.store.find("user", "phonenumber", "13900000002").get("groups").toString());
        // Handing over the shift returns to sign-in, where the new operator's phone and password
        // must work.
        d.back().click("turnOverLayout").click("turnOverBtn").signIn("13900000002", "888888");
        assertEquals("13900000002", UserInfo.getUserName());
    }

    @Test
    public void operatorRules() {
        // The password length is checked before the phone number, locally, so nothing is sent.
        openOperators().click("addBtn").type("phoneEdit", "13900000002").type("nameEdit", "小王").type("passwordEdit", "88888").click("submitBtn");
        assertEquals("密码不能少于6位", d.latestToast());
        // The phone number already belongs to the signed-in owner. The server refuses it, and the
        // user table keeps only its single seeded row.
        d.type("phoneEdit", "13800000000").type("passwordEdit", "888888").click("submitBtn");
        assertTrue(d.waitFor(() -> "该手机号已被使用".equals(d.latestToast()), 20000));
        assertEquals(1, host.server.store.table("user").size());
    }

    @Test
    public void updateCheckTellsTheVersionIsCurrentOrOffersTheNewOne() {
        d.click("settingLayout").row("typeList", 5).click("updateBtn");
        // The seeded version row matches the installed build, so the first check reports it as
        // current.
        assertTrue(d.waitFor(() -> "当前安装版本即为最新版本".equals(d.latestToast()), 20000));
        JsonObject v = host.server.store.find("appVersion", "appId", "com.braberia.huishop.pos");
        // The row is edited in place and the server reads it again on the next request. The test
        // relies on 41 being newer than the installed build.
        v.addProperty("lastAppVersionCode", 41);
        v.addProperty("remark", "修复若干问题");
        d.click("updateBtn");
        assertTrue(d.waitFor(() -> d.viewWithText("修复若干问题") != null, 20000));
    }

    private Driver openOperators() {
        // Row 3 of the settings type list holds the account entries: operators and password
        // change.
        d.click("settingLayout").row("typeList", 3).click("operatorLayout");
        assertTrue(d.is("OperatorActivity"));
        return d;
    }

    private Driver openPasswordDialog() {
        return d.click("settingLayout").row("typeList", 3).click("changePasswordLayout");
    }
}
