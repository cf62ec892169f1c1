/*
 * Sells or lends through the app's screens, opens one row of the report menu, and checks the
 * figures the back office computed and what the printer received. setUp starts a fresh host and
 * signs in, so each test begins on Main with empty tables. sellAndOpen makes the sale and opens a
 * report, until waits for a condition, and print checks that a report printout arrived. The
 * printer log is cleared after the sale, so the sale's receipt can't satisfy a print check.
 */
package com.renlanex.pos.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renlanex.pos.ui.liberary.LibraryTest;
import com.renlanex.stub.device.Devices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stub.server.Driver;
import stub.server.Host;

/** The reports, computed by the back office from the sales and loans made on the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private static final String WATER = "6901234567892", BREAD = "6901234567809";
    /**
     * Positions of the report types in typeList, as row() selects them.
     */
    private static final int PROFILE = 0, INCOME = 1, SKU = 2, CATEGORY = 3, BORROWS = 4, READERS = 5;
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

    /** Two bottles of water (cost 1.00 each, 2.00) and a bread on offer (cost 3.20, 4.50 instead of 5.50): 8.50 in cash. */
    private void sellAndOpen(int report) {
        d.cashSale(WATER, WATER, BREAD);
        // The report is opened only once the back office holds the order, so it can't load before
        // the sale arrives.
        until(() -> host.server.store.table("order").size() == 1);
        Devices.clearPrinted();
        d.click("reportLayout").row("typeList", report);
    }

    private void until(BooleanSupplier condition) {
        // The wait is up to 30 s. On timeout, d.dump() becomes the failure message, showing the
        // screen as it stood.
        assertTrue(d.dump(), d.waitFor(condition, 30000));
    }

    private void print() {
        d.click("printBtn");
        // The 结束日期 line marks a report printout, as opposed to a receipt.
        until(() -> Devices.printed().contains("结束日期"));
    }

    @Test
    public void profitAgainstThePreviousPeriod() {
        sellAndOpen(PROFILE);
        until(() -> "8.50".equals(d.text("incomeText")));
        assertEquals("3", d.text("quantityText"));
        assertEquals("1", d.text("customQuantityText"));
        // 8.50 minus costs of 2.00 + 3.20 leaves 3.30. The rate 3.30 / 8.50 = 0.38823… is shown as
        // 38.82.
        assertEquals("3.30", d.text("grossProfitText"));
        assertEquals("38.82", d.text("grossProfitRateText"));
        assertEquals("8.50", d.text("netIncomeText"));
        // The previous period has no sales, so the rise is the whole 8.50.
        assertEquals("较上期：8.50↑", d.text("incomeBeforeText"));
    }

    @Test
    public void incomeByPayMethodPrinted() {
        sellAndOpen(INCOME);
        until(() -> "8.50".equals(d.text("incomeText")));
        assertEquals("0.00", d.text("refundText"));
        // The only pay method used is cash.
        assertEquals(1, d.items("payList"));
        print();
        assertTrue(Devices.printed(), Devices.printed().contains("现金：8.50"));
    }

    @Test
    public void skuSalesTop10AndListPrinted() {
        sellAndOpen(SKU);
        // Two distinct items, water and bread, make two rank rows.
        until(() -> d.items("rankList") == 2);
        d.click("listBtn");
        until(() -> d.view("listLayout") != null && d.items("rankList") == 2);
        print();
        String p = Devices.printed();
        assertTrue(p, p.contains("矿泉水550ml") && p.contains("4.00") && p.contains("全麦面包") && p.contains("4.50"));
    }

    @Test
    public void categorySalesTop10AndListPrinted() {
        sellAndOpen(CATEGORY);
        until(() -> d.items("rankList") == 1);
        d.click("listBtn");
        until(() -> d.view("listLayout") != null && d.items("rankList") == 1);
        print();
        assertTrue(Devices.printed(), Devices.printed().contains("食品饮料") && Devices.printed().contains("8.50"));
    }

    @Test
    public void libraryBorrowAndReaderReports() {
        LibraryTest.lendTo(host, d, "R100", LibraryTest.DREAM, LibraryTest.SOLITUDE);
        d.click("reportLayout").row("typeList", BORROWS);
        // Two books lent to reader R100 give 2 books and 1 reader, with none overdue.
        until(() -> "合计借阅图书数：2本/合计借书读者数：1人/合计逾期图书数：0本".equals(d.text("totalText")));
        assertEquals("截至目前未归还：2本", d.text("noReturnText"));
        assertEquals(2, d.items("rankList"));
        d.row("typeList", READERS);
        until(() -> "截至目前读者总数：1人".equals(d.text("bottomContent1Text")));
        assertEquals("新增读者数：1人", d.text("bottomContent2Text"));
        assertEquals(1, d.items("rankList"));
    }

    @Test
    public void anEmptyRangeLeavesNothingToPrint() {
        sellAndOpen(INCOME);
        until(() -> "8.50".equals(d.text("incomeText")));
        // Yesterday has no sales, so the range comes back empty.
        d.click("timeYesterdayText");
        // The empty view (layout_report_empty, root id mainLayout as the report menu's rows) comes up.
        until(() -> d.count("mainLayout") == d.items("typeList") + 1);
        d.click("printBtn");
        until(() -> "无法打印".equals(d.latestToast()));
        assertFalse(Devices.printed(), Devices.printed().contains("结束日期"));
    }

    /** A reload that fails leaves nothing to print, not the earlier range's figures under the new dates. */
    @Test
    public void aFailedReloadLeavesNothingToPrint() {
        sellAndOpen(INCOME);
        until(() -> "8.50".equals(d.text("incomeText")));
        // From here the income report's reload throws, so switching the range fails.
        host.server.route("v2/report/incomeStats", c -> {
            throw new IllegalStateException("back office down");
        });
        d.click("timeYesterdayText");
        until(() -> d.view("layoutNoContent") != null);
        d.click("printBtn");
        until(() -> "无法打印".equals(d.latestToast()));
        assertFalse(Devices.printed(), Devices.printed().contains("结束日期"));
    }
}
