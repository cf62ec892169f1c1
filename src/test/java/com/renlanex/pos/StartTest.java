/*
 * Runs the app under Robolectric against a stub server Host that is started before each test and
 * stopped after it. One pass through the launcher is checked at each stage. The checks are: the
 * order in which activities start; that the saved access token exists in the server's token table;
 * the main screen's title and member view; the number of SKU, category and promotion rows the
 * first sync wrote; and that a sync time was recorded.
 */
package com.renlanex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stub.server.Driver;
import stub.server.Host;

/** The launcher's splash, login with the seed account, the first sync, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void launcherLeadsThroughLoginAndSyncToMain() {
        Driver d = host.launch().signIn();
        assertEquals(Arrays.asList("SplashActivity", "LoginActivity", "SynchronizeActivity", "MainActivity"), d.started);
        assertNotNull(host.server.store.find("token", "token", MMKV.defaultMMKV().decodeString("key_access_token")));
        assertEquals("示例门店", d.text("titleText"));
        assertNotNull(d.view("memberLayout"));
        assertEquals(3, count("select count(*) from Sku where shopId='S1001'"));
        assertEquals(3, count("select count(*) from Category"));
        assertEquals(1, count("select count(*) from Promotion"));
        assertTrue(MMKV.defaultMMKV().decodeLong("key_syn_time") > 0);
    }

    /**
     * Runs raw SQL on the app's Room database and returns the first column of the first row.
     * try-with-resources closes the cursor.
     */
    private static int count(String sql) {
        try (Cursor c = PosApp.get(RuntimeEnvironment.getApplication()).mAppDatabase.query(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
