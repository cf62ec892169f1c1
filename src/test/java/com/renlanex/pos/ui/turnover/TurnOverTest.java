/*
 * These tests check the shift summary and the hand-over. setUp only starts the host; each test
 * launches and signs in itself. Results are read from the screen, from the printer output kept by
 * Devices, from the local database via db(), and from MMKV.
 */
package com.renlanex.pos.ui.turnover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.AppDatabase;
import com.renlanex.stub.device.Devices;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Driver;
import stub.server.Host;

/** The shift summary since sign-in and the hand-over. */
@RunWith(RobolectricTestRunner.class)
public class TurnOverTest {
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
    public void shiftSummaryCountsSalesAndRefunds() {
        // Two cash sales of 2.00 and one cash refund give 4.00 received in 2 orders and 2.00
        // refunded. Net is 4.00 − 2.00 = 2.00, all of it cash.
        Driver d = host.launch().signIn().cashSale(WATER).cashSale(WATER).refundOrder("cashBtn");
        d.click("turnOverLayout");
        assertEquals("￥ 4.00", d.text("receivingText"));
        assertEquals("2笔  |  ", d.text("receivingNumberText"));
        assertEquals("￥ 2.00", d.text("refundText"));
        assertEquals("￥ 2.00", d.text("realText"));
        assertEquals("￥ 2.00", d.text("cashRealText"));
        d.click("receivingDetailText");
        assertEquals("收款明细", d.text("titleText"));
        assertNotNull(d.viewWithText("现金(元)"));
    }

    /** Parked orders go, the slip prints each part under its own heading, the data syncs, Login follows. */
    @Test
    public void handOverPrintsSyncsAndReturnsToLogin() {
        Driver d = host.launch().signIn().cashSale(WATER).refundOrder("cashBtn");
        // The parked order is left pending so that the hand-over has one to clear.
        d.click("cashierLayout").cart(WATER).click("restingOrderBtn");
        assertEquals(1, db().orderDao().queryRestingOrder().size());
        // This is read before the hand-over, so the shift can still be looked up for this user
        // after Login shows.
        String user = UserInfo.getUserId();
        // Earlier sales printed slips, so the output is cleared first to leave only the hand-over
        // slip.
        Devices.clearPrinted();
        d.click("turnOverLayout").click("turnOverBtn").click("submitBtn");
        assertTrue(d.waitFor(() -> d.is("LoginActivity"), 60000));
        String slip = Devices.printed();
        assertTrue(slip.contains("交班记录"));
        assertTrue(slip.contains("退单退款"));
        // This shift had no part of this kind, so its heading must be absent.
        assertFalse(slip.contains("挂账收款"));
        assertTrue(db().orderDao().queryRestingOrder().isEmpty());
        assertNull(db().workDao().getLastWork(user)); // the shift is closed
        // The default of -1 tells a missing key apart from the reset value 0.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("PRINT_ID", -1));
    }

    private static AppDatabase db() {
        // This reads through the application rather than a Driver, so it works after the hand-over
        // has left the main screen.
        return PosApp.get(RuntimeEnvironment.getApplication()).mAppDatabase;
    }
}
