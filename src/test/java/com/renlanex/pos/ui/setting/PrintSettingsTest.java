/*
 * Opens the print settings page after sign-in, edits receipt, card, kitchen and label layouts, and
 * checks the stub printers' output after test prints and price-label prints. setUp only launches
 * the app; sign-in happens in openPrintSettings, so openPrintSettingsWithoutCards can change the
 * stored user first. The image choosers are answered with PNG files written to the cache by
 * picture.
 */
package com.renlanex.pos.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.NetPrinter;
import com.renlanex.pos.utils.ZxingUtils;
import com.renlanex.stub.device.Devices;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import stub.server.Driver;
import stub.server.Host;

/** Receipt, card ticket, kitchen ticket, label template, price labels (layouts and test prints); and their rules. */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingsTest {
    private Host host;
    private Driver d;

    @Before
    public void setUp() {
        host = Host.start();
        // Sign-in is deferred to openPrintSettings, so a test can edit the user record before it.
        d = host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void receiptWithHeaderLogoQrAndFootersIsTestPrinted() throws IOException {
        openPrintSettings();
        d.click("headerText").type("headerEdit", "好邻居便利店");
        d.click("footerText").type("footer3Edit", "谢谢惠顾").type("footer5Edit", "欢迎再来").select("footerBlankSpinner", 2);
        // Choosing spinner entry 1 opens the image chooser. The answer hands back the black
        // picture, which then goes to cropping.
        d.select("headerImageSpinner", 1).answer(Activity.RESULT_OK, picture(black(), "logo.png"));
        assertTrue(d.is("CropImageActivity"));
        // Confirming the crop returns to Main with the logo set.
        d.menu("item_done");
        assertTrue(d.waitFor(() -> d.is("MainActivity") && d.view("logoImage") != null, 20000));
        d.click("commonText").select("commonQrcodeSpinner", 1).answer(Activity.RESULT_OK, picture(ZxingUtils.zxing("https://shop.example/q", 300, 300), "qr.png"));
        d.menu("item_done");
        assertTrue(d.waitFor(() -> d.is("MainActivity") && d.view("qrcodeImage") != null, 20000));
        d.click("testBtn");
        assertTrue(d.waitFor(() -> Devices.printed().contains("[cut]"), 20000));
        String ticket = Devices.printed();
        // The 200x200 source picture is printed as a 160x160 image right after the header.
        assertTrue(ticket, ticket.startsWith("==== woyou printer ====\n好邻居便利店\n\n[image 160x160]"));
        assertTrue(ticket, ticket.contains("[QR:https://shop.example/q]\n谢谢惠顾\n欢迎再来\n"));
        // 5 is only the fallback if nothing was stored; selecting entry 2 must have stored 2.
        assertEquals(2, MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_FOOTER_BLANK", 5));
    }

    @Test
    public void cardTicketIsTestPrinted() {
        openPrintSettings();
        d.click("cardBtn").click("headerText").type("headerEdit", "好邻居会员中心");
        d.click("footerText").type("edit_footer_1", "储值卡请妥善保管");
        d.click("testBtn");
        assertTrue(d.waitFor(() -> Devices.printed().contains("储值卡请妥善保管"), 20000));
        String ticket = Devices.printed();
        assertTrue(ticket, ticket.contains("预付卡充值\n好邻居会员中心"));
        // The card number comes from the stub's data.
        assertTrue(ticket, ticket.contains("卡号：4897913187"));
    }

    @Test
    public void kitchenTicketGoesToTheKitchenPrinterAtTheSetAddress() {
        String port = MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_PORT", null);
        // As in the device settings: 1 is stored and the kept port is typed back on the screen.
        MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_PORT", "1");
        openPrintSettings();
        d.click("kitchenBtn").click("commonText").type("ipEdit", "127.0.0.1").type("portEdit", port).check("enableSwitch");
        // The switch must persist the kitchen printer as enabled.
        assertTrue(MMKV.defaultMMKV().decodeBool("KITCHEN_PRINT_KEY_ENABLE", false));
        d.click("footerText").type("footer1Edit", "少辣");
        d.click("testBtn");
        assertTrue(d.waitFor(() -> Devices.printed().contains("==== kitchen printer ===="), 20000));
        assertTrue(Devices.printed(), Devices.printed().contains("12号"));
        assertTrue(Devices.printed(), Devices.printed().contains("少辣"));
    }

    @Test
    public void kitchenTestPrintGoesToAnAddressChangedWhileConnected() throws IOException {
        String port = MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_PORT", null);
        // A local socket on a free port stands in as the kitchen printer's old address.
        // try-with-resources closes it after the test.
        try (ServerSocket old = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_PORT", String.valueOf(old.getLocalPort()));
            openPrintSettings();
            // Waits until a NetPrinter is connected to that socket before the address is changed.
            assertTrue(d.waitFor(() -> DeviceUtils.printer.stream().anyMatch(p -> p instanceof NetPrinter && p.isConnected()), 20000));
            // The real kitchen port is typed while the old connection is open, and the test print
            // must still reach the kitchen printer.
            d.click("kitchenBtn").click("commonText").type("portEdit", port).click("testBtn");
            assertTrue(d.waitFor(() -> Devices.printed().contains("==== kitchen printer ===="), 20000));
        }
    }

    @Test
    public void labelTemplateIsTestPrintedOnTheLabelPrinter() {
        openPrintSettingsWithoutCards();
        d.click("labelBtn");
        // The label page opens on the 40x30 price-label model.
        assertEquals("价签40x30", ((android.widget.Spinner) d.view("modelSpinner")).getSelectedItem());
        d.click("testBtn");
        assertTrue(d.waitFor(() -> Devices.printed().contains("==== label printer ===="), 20000));
        assertTrue(Devices.printed(), Devices.printed().contains("可口可乐无糖可乐一条"));
    }

    @Test
    public void priceLabelsArePrintedForTheChosenSkus() {
        openPrintSettingsWithoutCards();
        d.click("labelBtn").click("printLabelBtn");
        assertTrue(d.is("PrintLabelActivity"));
        // Enter runs the search and adds the item to the print list.
        d.type("searchEdit", "6901234567892").enter("searchEdit");
        d.click("printBtn");
        assertTrue(d.waitFor(() -> Devices.printed().contains("==== label printer ===="), 20000));
        assertTrue(Devices.printed(), Devices.printed().contains("矿泉水550ml"));
    }

    @Test
    public void priceLabelsTakeOneScanAfterAnother() {
        openPrintSettingsWithoutCards();
        // Two scans in a row must both be added, giving two rows.
        d.click("labelBtn").click("printLabelBtn").scan("6901234567892").scan("6901234567809");
        assertEquals(2, d.items("skuList"));
    }

    @Test
    public void priceLabelRules() {
        openPrintSettingsWithoutCards();
        d.click("labelBtn").click("printLabelBtn").click("printBtn");
        // Printing with no items shows a toast instead of printing.
        assertEquals("请添加商品", d.latestToast());
        d.type("searchEdit", "6900000000000").enter("searchEdit");
        // An unknown barcode offers to create the item.
        assertNotNull(d.viewWithText("没有找到此商品，是否创建？"));
        // Neither step may reach the label printer.
        assertFalse(Devices.printed().contains("label printer"));
    }

    private void openPrintSettings() {
        d.signIn().click("settingLayout").row("typeList", 1);
        // Cleared after sign-in, so only this test's prints are in the log.
        Devices.clearPrinted();
    }

    /** The label pages show for a user without the prepaid-card permission group (4). */
    private void openPrintSettingsWithoutCards() {
        // The seeded user with phone 13800000000 is made a non-owner in groups 1–3 and 5–7,
        // leaving out group 4, before signing in.
        JsonObject owner = host.server.store.find("user", "phonenumber", "13800000000");
        JsonArray groups = new JsonArray();
        for (String g : new String[]{"1", "2", "3", "5", "6", "7"}) groups.add(g);
        owner.addProperty("owner", false);
        owner.add("groups", groups);
        openPrintSettings();
    }

    private static Bitmap black() {
        // A 200x200 all-black picture used as the receipt logo.
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLACK);
        return b;
    }

    /** A picture in the gallery, as the system image chooser hands it back. */
    private Uri picture(Bitmap b, String name) throws IOException {
        File png = new File(host.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 has no effect on PNG, which is lossless.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file Uri in the app's cache dir, as the answer to the chooser.
        return Uri.fromFile(png);
    }
}
