/*
 * Opens the device pages of the settings screen and checks that printer, scale and barcode choices
 * are stored in MMKV and take effect. Printers appear after a refresh, the scale's weight is read
 * on the chosen port and protocol, and a scale-label barcode is priced at the cashier. There is no
 * @Before: each test starts its own host, since the scale test needs one started with arguments,
 * and tearDown stops whichever was started.
 */
package com.renlanex.pos.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Driver;
import stub.server.Host;

/** Printer list, scale port and protocol with a live reading, scale-label barcode rule. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    private Host host;
    private Driver d;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void printerListShowsTheConnectedPrintersAndRefreshFindsTheKitchenOne() {
        host = Host.start();
        // The host's kitchen port is kept and 1 is stored in its place. The kept port is then
        // typed on the screen, so the printer is found only if the screen's entry is saved and
        // used.
        String port = MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_PORT", null);
        MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_PORT", "1");
        d = host.launch().signIn().click("settingLayout").row("typeList", 1).click("kitchenBtn").click("commonText").type("portEdit", port);
        d.row("typeList", 2);
        assertNotNull(d.viewWithText("本地打印机"));
        assertNotNull(d.viewWithText("TSC label printer"));
        // Before a refresh the kitchen printer's address is not listed.
        assertNull(d.viewWithText("127.0.0.1"));
        d.click("refreshBtn");
        assertTrue(d.waitFor(() -> d.viewWithText("127.0.0.1") != null, 20000));
        assertNotNull(d.viewWithText("厨房打印"));
    }

    @Test
    public void refreshReconnectsTheKitchenPrinterToANewAddress() {
        host = Host.start();
        MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_IP", "localhost");
        d = host.launch().signIn().click("settingLayout").row("typeList", 2);
        assertTrue(d.waitFor(() -> d.viewWithText("localhost") != null, 20000));
        d.row("typeList", 1).click("kitchenBtn").click("commonText").type("ipEdit", "127.0.0.1");
        d.row("typeList", 2).click("refreshBtn");
        assertTrue(d.waitFor(() -> d.viewWithText("127.0.0.1") != null, 20000));
    }

    @Test
    public void scaleOnTheChosenPortAndProtocolShowsItsWeight() {
        host = Host.start("P2", "generic", "generic");
        d = host.launch().signIn().check("scaleCheck").click("settingLayout").row("typeList", 2).click("scaleBtn");
        Spinner ports = (Spinner) d.view("positionSpinner");
        // Picks the spinner position of Host.SCALE_TTY from the adapter, rather than a fixed
        // index.
        d.select("positionSpinner", ((ArrayAdapter<String>) ports.getAdapter()).getPosition(Host.SCALE_TTY)).select("typeSpinner", 1);
        assertEquals("已切换顶尖协议", d.latestToast());
        assertEquals(Host.SCALE_TTY, MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_ADDRESS", null));
        // A reading of 1250 must be shown as 1.250.
        d.click("testBtn").weight(1250);
        assertTrue(d.waitFor(() -> "1.250".equals(d.text("weightText")), 20000));
    }

    @Test
    public void scaleLabelBarcodeIsReadByTheSetRule() {
        host = Host.start();
        d = host.launch().signIn().click("settingLayout").row("typeList", 2).click("barcodeBtn");
        d.type("ffEdit", "22").select("ruleSpinner", 1);
        // Choosing rule 1 with flag 22 stores this pattern.
        assertEquals("FFWWWWWEEEEEC", MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_BARCODE_TYPE", null));
        // Split by the pattern, 2200001016000 gives 22, 00010, 16000 and 0. The cart shows the
        // apple at a total of 16.00.
        d.click("cashierLayout").cart("2200001016000");
        assertNotNull(d.viewWithText("红富士苹果"));
        assertEquals("总计  16.00", d.text("totalPriceText"));
    }
}
