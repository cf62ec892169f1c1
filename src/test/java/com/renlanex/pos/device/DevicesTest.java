/*
 * Signs in through the stub Host before each test and drives the UI through Driver. Device output
 * is read from Devices, which records printed text and cash drawer openings. Results that arrive
 * asynchronously are awaited with waitFor and a 20-second limit. The customer display is found as
 * the window on a non-default display. Worked prices follow from APPLE costing 12.80 for 1.000 kg
 * and WATER costing 2.00.
 */
package com.renlanex.pos.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.stub.device.Devices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Driver;
import stub.server.Host;

/** Kitchen ticket per sale, cash box, scale at the till, customer display, IC card reader, scanner routing. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    private static final String WATER = "6901234567892", APPLE = "2000001";
    private Host host;
    private Driver d;

    @Before
    public void setUp() {
        host = Host.start();
        d = host.launch().signIn();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void kitchenTicketPrintsForEachSaleOnceSwitchedOn() {
        d.cashSale(WATER);
        // Before the switch is on, a sale prints no kitchen section.
        assertFalse(Devices.printed().contains("kitchen printer"));
        d.click("settingLayout").row("typeList", 1).click("kitchenBtn").click("commonText").check("enableSwitch");
        d.click("cashierLayout").cashSale(WATER);
        assertTrue(d.waitFor(() -> Devices.printed().contains("==== kitchen printer ===="), 20000));
        // Only the text from the kitchen header onward is checked, so earlier printouts can't
        // satisfy the assertion.
        String kitchen = Devices.printed().substring(Devices.printed().indexOf("==== kitchen printer ===="));
        assertTrue(kitchen, kitchen.contains("矿泉水550ml"));
    }

    @Test
    public void cashBoxOpensFromTheMainButton() {
        int before = Devices.drawerOpenings();
        d.click("cashboxLayout");
        assertTrue(d.waitFor(() -> Devices.drawerOpenings() > before, 20000));
    }

    @Test
    public void scaleWeighsTheGoodsAndZeroesAtTheTill() {
        d.check("scaleCheck").weight(1250);
        // The scale reports grams, which are shown in kilograms to three decimals: 1250 becomes
        // 1.250.
        assertTrue(d.waitFor(() -> "1.250".equals(d.text("weightText")), 20000));
        d.click("clearScaleBtn");
        assertTrue(d.waitFor(() -> "0.000".equals(d.text("weightText")), 20000));
        d.weight(2250);
        // Zeroing at 1250 makes that the offset, so a reading of 2250 shows 1.000.
        assertTrue(d.waitFor(() -> "1.000".equals(d.text("weightText")), 20000));
        d.cart(APPLE);
        // 1.000 kg of APPLE is priced at 12.80.
        assertEquals("总计  12.80", d.text("totalPriceText"));
    }

    @Test
    public void customerDisplayShowsTheCartAndThePayment() {
        d.cart(WATER);
        assertEquals("总计  2.00", d.displayText("totalPriceText"));
        d.cashSale();
        assertTrue(d.waitFor(() -> "支付已完成".equals(d.displayText("messageText")), 20000));
    }

    @Test
    public void customerDisplayShowsAWeighedLineInKilogramsCountedOnceAndTheTotalInCents() {
        d.check("scaleCheck").weight(750);
        assertTrue(d.waitFor(() -> "0.750".equals(d.text("weightText")), 20000));
        d.cart(APPLE, WATER, WATER);
        // The weighed line counts as one item next to 2 WATER, so the count is 3.
        assertEquals("共3件", d.displayText("quantityText"));
        // 0.750×12.80 = 9.60, plus 2×2.00, gives 13.60.
        assertEquals("总计  13.60", d.displayText("totalPriceText"));
        View display = d.windows().stream().filter(w -> w.getDisplay().getDisplayId() != Display.DEFAULT_DISPLAY).findFirst().get();
        RecyclerView list = display.findViewById(R.id.cashierList);
        View apple = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("0.750", ((TextView) apple.findViewById(R.id.quantityText)).getText().toString());
    }

    @Test
    public void customerDisplayRowTakesNoQuantityTapInRefundMode() {
        d.click("refundBtn").cart(WATER);
        View display = d.windows().stream().filter(w -> w.getDisplay().getDisplayId() != Display.DEFAULT_DISPLAY).findFirst().get();
        RecyclerView list = display.findViewById(R.id.cashierList);
        // performClick returns false when no click listener is set, so in refund mode the display
        // row's plus control has none.
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.plusLayout).performClick());
    }

    @Test
    public void paymentPromptShowsOnTheCustomerDisplay() {
        d.cart(WATER).checkout().click("cashPayBtn");
        assertEquals("请进行支付", d.displayText("payText"));
    }

    @Test
    public void scaleReportsANegativeNetWeight() {
        d.check("scaleCheck").weight(830).click("clearScaleBtn").weight(0);
        // Zeroing at 830 and then reading 0 gives 0 − 830 = −0.830.
        assertTrue(d.waitFor(() -> "-0.830".equals(d.text("weightText")), 20000));
    }

    @Test
    public void icCardIsReadAtTheCardTab() {
        d.click("cardLayout").click("readBtn").card("A1B2C3D4");
        assertTrue(d.waitFor(() -> d.is("CardInfoActivity"), 20000));
        // The expected card number is looked up in the server store by the card's UID.
        String cardNo = host.server.store.find("aimCard", "cardUid", "A1B2C3D4").get("cardNo").getAsString();
        assertEquals("卡号：" + cardNo, d.text("idText"));
    }

    @Test
    public void scannerFeedsTheOpenModule() {
        d.cart(WATER);
        assertNotNull(d.viewWithText("矿泉水550ml"));
        // After WATER is in the cart, opening the SKU module routes the same scan into its search
        // box, and the list filters to one row.
        d.click("skuLayout").scan(WATER);
        assertEquals(WATER, d.text("searchEdit"));
        assertTrue(d.waitFor(() -> d.items("skuList") == 1, 20000));
    }
}
