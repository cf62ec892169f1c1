/*
 * Sells on the cashier tab and checks the totals and item counts that the cart shows, plus what is
 * saved in the local database. Seed prices follow from the asserted totals: water 2.00, bread 4.50
 * on promotion and 5.50 without, apple 12.80 per kg. Because the cart refreshes in the background,
 * checks go through sees, which polls for the text for up to 5 s. Fixtures seeds members and
 * settles orders, and Db reads single values back.
 */
package com.renlanex.pos.ui.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Driver;
import stub.server.Host;

/** Selling on the cashier tab (CashierFragment), and rules of it: an unknown barcode, the member search. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    // Tiles of the seed catalogue: 0 search, 1 temporary item, 2 apple (weighed), 3 bread (on promotion), 4 water.
    static final int APPLE = 2, BREAD = 3, WATER = 4;
    private Host host;
    private Driver d;

    @Before
    public void setUp() {
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Driver start() {
        return d = host.launch().signIn();
    }

    /** The text is on the screen, once the cart's background refresh has reached it. */
    private void sees(String text) {
        assertTrue(text + " not on screen:\n" + d.dump(), d.waitFor(() -> d.viewWithText(text) != null, 5000));
    }

    @Test
    public void sellByTileScanAndSearchWithLineEdits() {
        // Two water taps: 2 × 2.00 = 4.00; plus makes 6.00, and the two reduces bring it back to
        // one item.
        start().row("skuList", WATER).row("skuList", WATER);
        sees("总计  4.00");
        d.rowClick("cashierList", 0, "plusLayout");
        sees("总计  6.00");
        d.rowClick("cashierList", 0, "reduceLayout");
        sees("总计  4.00");
        d.rowClick("cashierList", 0, "reduceLayout");
        sees("共1件");
        d.scan("6901234567892");
        sees("共2件");
        d.row("skuList", 0).type("searchEdit", "面包").enter("searchEdit").row("skuSearchList", 0).click("cancelBtn");
        // 8.50 is water 2 × 2.00 plus bread 4.50, so the scanned barcode added to the water line.
        sees("总计  8.50");
        d.row("cashierList", 0).type("quantityEdit", "5").type("priceEdit", "1.50").click("submitBtn");
        sees("总计  12.00");
        d.rowClick("cashierList", 1, "deleteLayout");
        sees("共5件");
        d.click("remarkBtn").type("remarkEdit", "少冰").click("submitBtn");
        d.check("printCheck").check("scaleCheck");
        // Ticking printCheck stores false under CASHIER_PRINT_KEY_ENABLE, and ticking scaleCheck
        // stores true under the scale key.
        assertFalse(MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_ENABLE", true));
        assertTrue(MMKV.defaultMMKV().decodeBool("DEVICE_SETTING_KEY_SCALE_ENABLE"));
        Fixtures.settle(d);
        assertEquals("少冰", Db.one("select remark from `order`"));
        d.back().click("clearBtn");
        sees("共0件");
    }

    @Test
    public void sellWeighedGoodsByScaleTypedWeightAndLabel() {
        // Labels "21" + PLU 00001 + amount 016.00 + check digit, as set on the device settings page.
        start().click("settingLayout").row("typeList", 2).click("barcodeBtn").select("ruleSpinner", 1).click("cashierLayout");
        d.check("scaleCheck").weight(1250).row("skuList", APPLE);
        // 1250 g × 12.80/kg = 16.00; typed 0.500 kg adds 6.40, making 22.40.
        sees("总计  16.00");
        d.weight(0).row("skuList", APPLE).type("quantityEdit", "0.500").click("submitBtn");
        sees("总计  22.40");
        d.scan("2100001016000");
        // The label carries its own amount of 16.00, so 22.40 + 16.00 = 38.40, across 3 lines.
        sees("总计  38.40");
        sees("共3件");
    }

    @Test
    public void weighedItemTakesATypedDecimalDiscount() {
        start().row("skuList", APPLE).type("quantityEdit", "0.500").type("discountEdit", "50.5").click("submitBtn");
        // 0.500 kg of apple is 6.40 before the typed 50.5 discount.
        sees("总计  3.20");
    }

    @Test
    public void sellTemporaryItem() {
        start().row("skuList", 1).type("priceEdit", "3.50").type("quantityEdit", "2").click("submitBtn");
        sees("临时商品");
        // 3.50 × 2 = 7.00.
        sees("总计  7.00");
    }

    @Test
    public void memberGetsMemberPrice() {
        Fixtures.member(host, "13900000001", "0.00", false);
        Fixtures.chooseMember(start().row("skuList", WATER));
        // Gold member discount 0.90 × 2.00 = 1.80.
        sees("总计  1.80");
        Fixtures.settle(d);
        assertEquals("MB13900000001", Db.one("select memberId from `order`"));
        assertEquals("会员电话：13900000001", d.text("memberPhoneText"));
    }

    @Test
    public void promotionSwitchedOffAndOn() {
        start().row("skuList", BREAD);
        sees("总计  4.50");
        d.click("promotionBtn").rowClick("promotionList", 0, "promotionCheck").click("submitBtn");
        // Unticking the promotion brings bread back to 5.50; ticking it again gives 4.50.
        sees("总计  5.50");
        d.click("promotionBtn").rowClick("promotionList", 0, "promotionCheck").click("submitBtn");
        sees("总计  4.50");
    }

    @Test
    public void parkOrderAndTakeItBackWithItsMember() {
        Fixtures.member(host, "13900000002", "0.00", false);
        Fixtures.chooseMember(start()).row("skuList", WATER).row("skuList", BREAD);
        // Member water 1.80 + bread 4.50 = 6.30.
        sees("总计  6.30");
        d.click("restingOrderBtn");
        sees("共0件");
        assertEquals("1", Db.one("select count(*) from RestingOrder"));
        d.click("takeOrderBtn").rowClick("orderList", 0, "takeOrderBtn");
        sees("总计  6.30");
        assertTrue(d.text("memberContentText").startsWith("会员：13900000002"));
        // Taking the order back restores its lines and member, and removes its RestingOrder row.
        assertEquals("0", Db.one("select count(*) from RestingOrder"));
    }

    // ---- rules ----

    /** A decimal quantity typed on a line is not taken, and does not crash the line dialog (CashierDialog). */
    @Test
    public void decimalQuantityOnALineIsNotTaken() {
        start().row("skuList", WATER);
        sees("总计  2.00");
        d.row("cashierList", 0).type("quantityEdit", "1.5").type("quantityEdit", "3").click("submitBtn");
        // 1.5 is not taken; the later 3 gives 3 × 2.00 = 6.00.
        sees("总计  6.00");
    }

    @Test
    public void unknownBarcodeOffersToCreateTheSku() {
        start().scan("6900000000001");
        d.click("submitBtn");
        assertTrue(d.is("SkuDetailActivity"));
        // The unknown barcode is passed to the new SKU screen as its barcode extra.
        assertEquals("6900000000001", d.current().getIntent().getStringExtra("barcode"));
    }

    @Test
    public void newMemberSearchPagesOnAfterAnEndedOne() {
        // Seeds 21 members (10 to 30), one more than the first page of 20.
        for (int i = 10; i < 31; i++) Fixtures.member(host, "139000000" + i, "0.00", false);
        start().click("memberBtn");
        assertTrue(d.waitFor(() -> members() >= 20, 10000));
        scrollMembersToEnd();
        assertEquals(21, members());
        d.type("searchEdit", "1390000").enter("searchEdit");
        // A new search starts again from one page of 20, and scrolling loads the 21st.
        assertTrue(d.waitFor(() -> members() == 20, 5000));
        scrollMembersToEnd();
        assertEquals(21, members());
    }

    private int members() {
        return Fixtures.listed(d, "memberList");
    }

    /** Scrolls the member list to its end a few times, letting each next page load. */
    private void scrollMembersToEnd() {
        for (int i = 0; i < 3; i++) {
            ((RecyclerView) d.view("memberList")).scrollToPosition(members() - 1);
            d.waitMs(500);
        }
    }
}
