/*
 * Before each test, signs in and turns on auto sync from settings, then confirms the stored flag.
 * d.later advances time, and ShadowAlarmManager shows the scheduled alarm. The tests check three
 * things: an hourly run pulls a new server category and re-arms a single alarm at least an hour
 * later; returning to the main screen leaves the alarm time unchanged; and expired tokens during a
 * background run send the app to login and clear the token.
 */
package com.renlanex.pos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import com.google.gson.JsonObject;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.constant.UserInfo;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import stub.server.Driver;
import stub.server.Host;

/** The hourly background sync (switch → timer service → alarm → receiver → job service), and its rules. */
@RunWith(RobolectricTestRunner.class)
public class AutoSyncTest {
    /**
     * 60×60×1000 = 3,600,000 ms.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private Host host;
    private Driver d;

    @Before
    public void setUp() {
        host = Host.start();
        d = host.launch().signIn();
        d.click("settingLayout").row("typeList", 4).check("synchronizeAutoSwitch");
        assertTrue(MMKV.defaultMMKV().decodeBool("SYNCHRONIZE_SETTING_KEY_AUTO", false));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void hourlySyncDownloadsNewRowsAndArmsTheNextHour() {
        JsonObject cat = new JsonObject();
        cat.addProperty("shopGid", "S1001");
        cat.addProperty("id", "C9002");
        cat.addProperty("name", "冷饮");
        cat.addProperty("parentId", "0");
        cat.addProperty("level", 1);
        cat.addProperty("dataFlag", "E");
        cat.addProperty("version", host.server.store.bumpVersion());
        host.server.store.table("category").add(cat);
        // The alarm time is taken before time moves on, so the re-armed alarm can be compared with
        // it.
        long due = alarms().peekNextScheduledAlarm().getTriggerAtMs();
        d.later(HOUR);
        assertTrue(d.waitFor(() -> PosApp.get(d.current()).mAppDatabase.skuDao().queryCategoryById("C9002", UserInfo.getShopId()) != null, 30000));
        assertEquals(1, alarms().getScheduledAlarms().size());
        // Exactly one alarm remains, at least one hour after the one that just fired.
        assertTrue(alarms().peekNextScheduledAlarm().getTriggerAtMs() >= due + HOUR);
    }

    @Test
    public void resumingMainDoesNotPostponeTheAlarm() {
        long due = alarms().peekNextScheduledAlarm().getTriggerAtMs();
        d.later(10 * 60 * 1000L);
        d.click("helpLayout").back();
        assertTrue(d.is("MainActivity"));
        assertEquals(1, alarms().getScheduledAlarms().size());
        // Ten minutes in, leaving MainActivity and resuming it keeps the same single alarm at the
        // same time.
        assertEquals(due, alarms().peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void sessionEndedDuringBackgroundSyncLeadsToLogin() {
        JsonObject t = host.server.store.find("token", "token", MMKV.defaultMMKV().decodeString("key_access_token"));
        // Both expiry times are set to zero, so neither the access token nor the refresh token is
        // still valid.
        t.addProperty("expires", 0L);
        t.addProperty("refreshExpires", 0L);
        d.later(HOUR);
        assertTrue(d.waitFor(() -> d.is("LoginActivity"), 30000));
        // Landing on LoginActivity also clears the stored access token.
        assertNull(MMKV.defaultMMKV().decodeString("key_access_token"));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(host.app.getSystemService(AlarmManager.class));
    }
}
