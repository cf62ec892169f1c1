/*
 * These tests cover the goods tab: filtering the list by the category tree and by scanned codes,
 * category changes and their limits, and adding then editing a product with a cropped photo. setUp
 * signs in and opens the tab, so every test starts there. Each change is checked on both sides: in
 * the server store through category() and find, and in the app's local database through the
 * SkuDao. Adds and deletes reach the local database only after the server round trip, so the
 * helpers wait for them.
 */
package com.renlanex.pos.ui.sku;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.dao.SkuDao;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.database.entity.sku.Sku;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;

import stub.server.Driver;
import stub.server.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The SKU tab, its category tree and SkuDetailActivity, against the back-office stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SkuJobsTest {
    private Host host;
    private Driver d;
    private SkuDao dao;

    @Before
    public void setUp() {
        host = Host.start();
        d = host.launch().signIn();
        // The DAO reads the app's own database, so tests can see whether server changes were
        // synced back to the device.
        dao = PosApp.get(host.app).mAppDatabase.skuDao();
        d.click("skuLayout");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private int skuRows() {
        // This counts the adapter's items rather than the laid-out children, so rows scrolled out
        // of view still count.
        return ((RecyclerView) d.view("skuList")).getAdapter().getItemCount();
    }

    private JsonObject category(String name) {
        return host.server.store.find("category", "name", name);
    }

    private Category local(String name) {
        // This is a linear scan of the shop's local categories by name. It gives null when the
        // name is absent, which the add, rename and delete waits rely on.
        for (Category c : dao.queryCategory(UserInfo.getShopId())) if (c.name.equals(name)) return c;
        return null;
    }

    /** Taps the tree row or list item of this name once the list has laid it out. */
    private Driver pick(String name) {
        // If the wait times out, fail throws with the Driver's dump of the screen. The assertion
        // therefore never sees false, and a failure shows what was on screen.
        assertTrue(name, d.waitFor(() -> d.viewWithText(name) != null, 5000) || fail(d.dump()));
        return d.pick(name);
    }

    /**
     * This never returns. The boolean return type only lets it sit inside the || expression above.
     */
    private static boolean fail(String s) { throw new AssertionError(s); }

    /** Taps the arrow that opens or closes the tree row of this name. */
    private void toggle(String name) {
        assertTrue(name, d.waitFor(() -> d.viewWithText(name) != null, 5000));
        // The arrow is a sibling of the name's text view in the same row, so it is found through
        // the parent.
        Driver.press(((View) d.viewWithText(name).getParent()).findViewById(R.id.arrowLayout));
        d.settle();
    }

    private void addCategory(String name) {
        d.click("addCategoryBtn").type("nameEdit", name).click("submitBtn");
        // Up to 10 s for the new category to reach the local database after the server accepts it.
        assertTrue(d.waitFor(() -> local(name) != null, 10000));
    }

    @Test
    public void browseByTreeScanAndSearchInCategory() {
        // The seed holds three products across all categories.
        assertEquals(3, skuRows());
        pick("生鲜");
        assertEquals(1, skuRows());
        d.scan("69012");
        // A search stays inside the picked category: the partial code matches nothing under the
        // fresh category but two products under the other one.
        assertEquals(0, skuRows());
        pick("食品饮料");
        d.scan("69012");
        assertEquals(2, skuRows());
        d.click("allSkuLayout");
        // After returning to all products, a scanned code fills the search box and finds one
        // product.
        d.scan("16901234567899");
        assertEquals("16901234567899", d.text("searchEdit"));
        assertEquals(1, skuRows());
        assertTrue(d.waitFor(() -> d.viewWithText("矿泉水550ml") != null, 5000));
    }

    @Test
    public void categoriesAddRenameDeleteAndPin() {
        addCategory("酒水");
        // A category added with nothing picked is a root, level 1. Each pick before adding puts
        // the next category one level deeper.
        assertEquals(1L, category("酒水").get("level").getAsLong());
        pick("酒水");
        addCategory("啤酒");
        assertEquals(category("酒水").get("id").getAsString(), category("啤酒").get("parentId").getAsString());
        pick("啤酒");
        addCategory("精酿");
        assertEquals(3, local("精酿").level);
        assertEquals(3L, category("精酿").get("level").getAsLong());

        pick("酒水").click("updateCategoryBtn").type("nameEdit", "酒类").click("submitBtn");
        assertTrue(d.waitFor(() -> local("酒类") != null, 10000));
        // The rename is checked on the server through the id of the local row.
        assertEquals("酒类", host.server.store.find("category", "id", local("酒类").id).get("name").getAsString());

        // The third-level category is laid out only while its parent row is expanded.
        toggle("啤酒");
        pick("精酿").click("deleteCatelogyBtn");
        assertTrue(d.waitFor(() -> local("精酿") == null, 10000));
        // Deleting removes the local row, but the server keeps it with dataFlag "D".
        assertEquals("D", category("精酿").get("dataFlag").getAsString());

        assertTrue(d.waitFor(() -> d.viewWithText("生鲜") != null, 5000));
        // Pressing the pin text moves the category to the front of the local query and gives it a
        // positive sort value.
        Driver.press(((View) d.viewWithText("生鲜").getParent()).findViewById(R.id.topText));
        d.settle();
        assertEquals("生鲜", dao.queryCategory(UserInfo.getShopId()).get(0).name);
        assertTrue(local("生鲜").sort > 0);
    }

    @Test
    public void categoryRules() {
        addCategory("酒水");
        pick("酒水");
        addCategory("啤酒");
        pick("啤酒");
        addCategory("精酿");
        toggle("啤酒");
        pick("精酿").click("addCategoryBtn");
        // Level 3 is the deepest allowed: adding below it shows a toast and opens no name dialog.
        assertEquals("最小级分类下不能再添加分类了", d.latestToast());
        assertNull(d.view("nameEdit"));

        pick("食品饮料").click("deleteCatelogyBtn");
        assertEquals("有商品的目录不能删除", d.latestToast());
        d.waitMs(1100).pick("临时分类").click("deleteCatelogyBtn");
        assertEquals("临时分类不能删除", d.latestToast());
        // Neither refused delete changed the server rows; both still carry "E".
        assertEquals("E", category("食品饮料").get("dataFlag").getAsString());
        assertEquals("E", category("临时分类").get("dataFlag").getAsString());
    }

    /** A product photo on the device, as the image chooser hands it back. */
    private File photo() throws IOException {
        // A blank 400×300 PNG in a temp file, removed when the JVM exits. It is given back to the
        // app as a file Uri.
        File f = File.createTempFile("sku", ".png");
        f.deleteOnExit();
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void addThenEditSku() throws IOException {
        pick("生鲜").click("addSkuBtn");
        assertTrue(d.is("SkuDetailActivity"));
        d.type("barcodeEdit", "6909990001112").type("nameEdit", "香蕉").type("priceEdit", "3.50").click("pluAutoText");
        // The PLU button fills the field asynchronously from the app's side, hence the wait.
        assertTrue(d.waitFor(() -> "00002".equals(d.text("pluEdit")), 10000));
        d.click("imageLayout");
        // While the chooser is open the app has no current activity. answer then delivers the
        // photo as the chooser's result.
        assertTrue(d.waitFor(() -> d.current() == null, 5000));
        d.answer(Activity.RESULT_OK, Uri.fromFile(photo()));
        assertTrue(d.waitFor(() -> d.is("CropImageActivity"), 5000));
        d.menu("item_done");
        assertTrue(d.waitFor(() -> d.is("SkuDetailActivity") && d.view("skuImage") != null, 10000));
        d.menu("action_save");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 10000));
        JsonObject sku = host.server.store.find("sku", "barcode", "6909990001112");
        assertEquals("香蕉", sku.get("skuName").getAsString());
        // The product lands in the category picked before pressing add.
        assertEquals("C1003", sku.get("categoryGid").getAsString());
        assertEquals("00002", sku.get("pluCode").getAsString());
        assertTrue(sku.get("imgUrl").getAsString().contains("/image/"));
        // The photo was uploaded exactly once, and the product's image URL points at it.
        assertEquals(1, host.server.store.table("image").size());
        Sku local = dao.queryByBarcode("6909990001112", UserInfo.getShopId());
        assertEquals("香蕉", local.name);
        // The price is compared with compareTo so that scale does not matter: 3.5 equals 3.50.
        assertEquals(0, new BigDecimal("3.50").compareTo(local.price));

        d.scan("6909990001112");
        assertEquals(1, skuRows());
        d.waitMs(1100).click("editText");
        assertTrue(d.waitFor(() -> "香蕉".equals(d.text("nameEdit")), 10000));
        // When editing, the barcode is fixed, so only the other fields can change.
        assertFalse(d.view("barcodeEdit").isEnabled());
        d.type("priceEdit", "4.20").menu("action_save");
        assertTrue(d.waitFor(() -> d.is("MainActivity"), 10000));
        assertEquals("4.20", host.server.store.find("sku", "barcode", "6909990001112").get("price").getAsString());
        assertEquals(0, new BigDecimal("4.20").compareTo(dao.queryByBarcode("6909990001112", UserInfo.getShopId()).price));
    }
}
