/*
 * Drives the app through sign-in and account screens using a Driver, and checks both what the
 * screens show and what the in-process server's store holds afterwards. Each test gets a fresh
 * Host from setUp, already waiting on the login screen, and tearDown stops it. The helpers
 * register and sms chain together: register asks the server for a code, sms waits until that code
 * appears as a captcha row and reads it, and registration must then reach the add-shop screen.
 * Session state is checked through the MMKV keys for the access token and sync time, next to the
 * server's token rows.
 */
package com.renlanex.pos.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.google.gson.JsonObject;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.constant.BaseParams;
import com.renlanex.pos.constant.UserInfo;
import com.tencent.mmkv.MMKV;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Driver;
import stub.server.Host;
import stub.server.Rows;

/** Register, forgotten password, add shop, lock, token refresh, sync by hand, help; and their rules. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Phone number with no account in the seed; registration tests create its user row and shop,
     * while sign-in and reset tests use the seeded 13800000000 account.
     */
    private static final String PHONE = "13900000001";
    private Host host;
    private Driver d;

    @Before
    public void setUp() {
        host = Host.start();
        d = host.launch();
        // Launching can be slow under Robolectric, so every test starts only after the login
        // screen is up, waiting at most 20 s.
        assertTrue(d.waitFor(() -> d.is("LoginActivity"), 20000));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void registerBySmsCode() {
        register(PHONE, "654321");
        assertTrue(d.is("AddShopActivity"));
        JsonObject user = host.server.store.find("user", "phonenumber", PHONE);
        // The password is stored as Rows.hash of what was typed, so comparing against the plain
        // text would fail.
        assertEquals(Rows.hash("654321"), Rows.str(user, "password"));
    }

    @Test
    public void registerRefusesAWrongCode() {
        d.click("registerText").type("phoneEdit", PHONE).click("sendCodeBtn");
        // Picks a code that is certain to differ from the one sent: 111111 when the sent code is
        // 000000, otherwise 000000.
        d.type("captchaEdit", "000000".equals(sms(PHONE)) ? "111111" : "000000")
                .type("passwordEdit", "654321").type("passwordAgainEdit", "654321").check("protolCheck").click("registerBtn");
        assertTrue(d.waitFor(() -> "验证码错误或已过期".equals(d.latestToast()), 20000));
        assertTrue(d.is("RegisterActivity"));
        assertTrue(d.view("registerBtn").isEnabled());
        // A refused code must leave the register button usable and must create no user row for the
        // number.
        assertNull(host.server.store.find("user", "phonenumber", PHONE));
    }

    @Test
    public void addShopAfterRegisterThenLogIn() {
        register(PHONE, "654321");
        // Spinner index 2 is the industry the test expects to be stored as retailFormat "fresh".
        d.type("nameEdit", "新店").type("addressEdit", "科技园1号").select("industrySpinner", 2);
        // AMap gives no fix here (an empty region): creating waits for a region, picked by hand.
        d.click("createBtn");
        // The first create is refused with a toast because no region is known yet; picking
        // province, city and district by hand supplies it.
        assertEquals("请等待定位或手动选择街道", d.latestToast());
        d.click("districtText").pick("广东省").pick("深圳市").pick("南山区");
        d.click("createBtn");
        assertTrue(d.waitFor(() -> d.is("LoginActivity"), 20000));
        JsonObject shop = host.server.store.find("shop", "shopName", "新店");
        assertEquals("深圳市", Rows.str(shop, "city"));
        assertEquals("南山区", Rows.str(shop, "district"));
        // City and district come from the hand-picked region, and retailFormat comes from the
        // spinner choice.
        assertEquals("fresh", Rows.str(shop, "retailFormat"));
        d.signIn(PHONE, "654321");
        assertEquals("新店", d.text("titleText"));
    }

    @Test
    public void loginWithoutShopOpensAddShopAndLeavesLoginUsable() {
        register(PHONE, "654321");
        // Backing out of add-shop returns to the login screen, where the new account signs in
        // without a shop.
        d.back();
        d.type("nameEdit", PHONE).type("passwordEdit", "654321").click("loginBtn");
        assertTrue(d.waitFor(() -> d.is("AddShopActivity"), 20000));
        d.back();
        assertTrue(d.is("LoginActivity"));
        Button login = (Button) d.view("loginBtn");
        // After add-shop is dismissed, the login button must be enabled, clickable and showing its
        // normal label again, not left in a busy state.
        assertTrue(login.isEnabled() && login.isClickable());
        assertEquals("登录", login.getText().toString());
    }

    @Test
    public void resetForgottenPassword() {
        d.click("forgetPwdText").type("phoneEdit", "13800000000").click("sendCodeBtn");
        d.type("captchaEdit", sms("13800000000")).type("passwordEdit", "abc123").type("passwordAgainEdit", "abc123").click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("LoginActivity"), 20000));
        // The old seed password 123456 must now be refused, and the final signIn proves that
        // abc123 works.
        d.type("nameEdit", "13800000000").type("passwordEdit", "123456").click("loginBtn");
        assertTrue(d.waitFor(() -> "账号或密码错误".equals(d.latestToast()), 20000));
        d.signIn("13800000000", "abc123");
    }

    @Test
    public void nameSuggestionShowsOncePerKey() {
        MMKV.defaultMMKV().putString("key_user_name", "13800000000");
        // The window gains focus again after each dialog or popup.
        d.current().onWindowFocusChanged(true);
        d.current().onWindowFocusChanged(true);
        d.type("nameEdit", "138");
        assertEquals(1, d.count("existNameText"));
    }

    @Test
    public void lockAndUnlockWithOwnPassword() {
        d.signIn();
        d.click("lockScreenLayout");
        assertTrue(d.is("LockScreenActivity"));
        assertEquals("13800000000", d.text("nameText"));
        d.back();
        // Back does not leave the lock screen; only the signed-in user's own password unlocks it.
        assertTrue(d.is("LockScreenActivity"));
        d.type("passwordEdit", "999999").click("submitBtn");
        assertTrue(d.waitFor(() -> "账号或密码错误".equals(d.latestToast()), 20000));
        assertTrue(d.is("LockScreenActivity"));
        d.type("passwordEdit", "123456").click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 20000));
    }

    @Test
    public void expiredTokenIsRefreshed() {
        d.signIn();
        String old = MMKV.defaultMMKV().decodeString("key_access_token");
        // Setting expires to 0 marks the session's token row as expired on the server, so the next
        // request must refresh it.
        host.server.store.find("token", "token", old).addProperty("expires", 0L);
        syncByHand();
        assertTrue(d.is("MainActivity"));
        String now = MMKV.defaultMMKV().decodeString("key_access_token");
        // A refreshed session stores a new token locally, and the server holds a row for that new
        // token.
        assertNotEquals(old, now);
        assertNotNull(host.server.store.find("token", "token", now));
    }

    @Test
    public void refusedRefreshGoesBackToLogin() {
        d.signIn();
        JsonObject t = host.server.store.find("token", "token", MMKV.defaultMMKV().decodeString("key_access_token"));
        t.addProperty("expires", 0L);
        // With both the access and refresh expiries set to 0, refreshing is refused and the app
        // must return to login.
        t.addProperty("refreshExpires", 0L);
        // This is the same path as syncByHand, but it does not wait for MainActivity, because the
        // expected end here is the login screen.
        d.click("settingLayout").row("typeList", 4).click("synchronizeLayout");
        assertTrue(d.waitFor(() -> d.is("LoginActivity"), 20000));
        // The refused refresh also clears key_access_token from MMKV.
        assertNull(MMKV.defaultMMKV().decodeString("key_access_token"));
    }

    @Test
    public void syncByHandDownloadsNewRowsAndShowsTime() {
        d.signIn();
        JsonObject cat = new JsonObject();
        cat.addProperty("shopGid", "S1001");
        cat.addProperty("id", "C9001");
        cat.addProperty("name", "冷饮");
        cat.addProperty("parentId", "0");
        cat.addProperty("level", 1);
        cat.addProperty("dataFlag", "E");
        // bumpVersion gives the new row a version above the last download, so an incremental sync
        // picks it up.
        cat.addProperty("version", host.server.store.bumpVersion());
        host.server.store.table("category").add(cat);
        long before = MMKV.defaultMMKV().decodeLong("key_syn_time");
        syncByHand();
        assertEquals("冷饮", PosApp.get(d.current()).mAppDatabase.skuDao().queryCategoryById("C9001", UserInfo.getShopId()).name);
        long after = MMKV.defaultMMKV().decodeLong("key_syn_time");
        // key_syn_time must move forward, and the label shows it formatted to the second with the
        // same pattern.
        assertTrue(after > before);
        assertEquals("上次同步时间：" + new DateTime(after).toString("yyyy-MM-dd HH:mm:ss"), d.text("synchronizeTimeText"));
    }

    @Test
    public void recreatedMainKeepsItsTab() {
        d.signIn();
        // The settings tab must survive recreate: its typeList is still present afterwards.
        d.click("settingLayout").recreate();
        assertNotNull(d.view("typeList"));
    }

    @Test
    public void openHelp() {
        d.signIn();
        d.click("helpLayout");
        assertTrue(d.is("HelpActivity"));
        // The help page shows BaseParams.HELP_URL as text.
        assertNotNull(d.viewWithText(BaseParams.HELP_URL));
        d.back();
        assertTrue(d.is("MainActivity"));
    }

    /** Settings › data › synchronize, back to the data page. */
    private void syncByHand() {
        // Opens the data page only when synchronizeLayout is not already on screen, so repeated
        // calls don't tap settings twice.
        if (d.view("synchronizeLayout") == null) d.click("settingLayout").row("typeList", 4);
        d.click("synchronizeLayout");
        // A full sync can take long, so this waits up to 60 s for the main screen.
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 60000));
    }

    private void register(String phone, String password) {
        d.click("registerText").type("phoneEdit", phone).click("sendCodeBtn");
        d.type("captchaEdit", sms(phone)).type("passwordEdit", password).type("passwordAgainEdit", password)
                .check("protolCheck").click("registerBtn");
        // A correct code, matching passwords and the ticked agreement lead straight to add-shop.
        assertTrue(d.waitFor(() -> d.is("AddShopActivity"), 20000));
    }

    /** The code the stand-in texted (it logs it and keeps it in its store). */
    private String sms(String mobile) {
        // The captcha row appears only after the server handles send-code, so this waits for it
        // before reading its code.
        assertTrue(d.waitFor(() -> host.server.store.find("captcha", "mobile", mobile) != null, 20000));
        return Rows.str(host.server.store.find("captcha", "mobile", mobile), "code");
    }
}
