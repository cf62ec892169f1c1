/*
 * Drives the app's library screens end to end under Robolectric, against a stub back-office host
 * started fresh for each test. Each test seeds or reads rows in the host's in-memory store, acts
 * through a Driver that types, scans, clicks and waits, and then checks the store rows, the
 * printer and drawer stubs and the screen. The static helpers take the host and driver as
 * arguments, so other test classes can reuse them; lendTo is public for that. Every wait goes
 * through until, which fails with a dump of the screen after 30 seconds.
 */
package com.renlanex.pos.ui.liberary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlanex.pos.R;
import com.renlanex.stub.device.Devices;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.Driver;
import stub.server.Host;
import stub.server.Rows;

/** Lending, returns, readers and deposits, the catalogue (categories, books, copies, labels, shelves), repairs, losses, rules. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * ISBNs of two books the host's seed data already holds. On the book screen DREAM sits at row
     * 1 of bookList, which is why the detail and label tests open that row and then read
     * copies(host, DREAM).
     */
    public static final String DREAM = "9787020002207", SOLITUDE = "9787544253994";
    /**
     * Positions of the entries in the library tab's typeList menu, passed to open.
     */
    private static final int BORROW = 0, RETURN = 1, READERS = 2, BOOKS = 3, SHELVES = 4, REPAIR = 5, LOSS = 6, SETTING = 7;
    private Host host;
    private Driver d;

    @Before
    public void setUp() {
        // A new host per test, so store rows one test adds or changes never reach the next.
        host = Host.start();
        d = host.launch().signIn();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A reader the back office already holds (as addReaderInfo stores it), with this deposit. */
    static JsonObject reader(Host host, String card, String name, String deposit) {
        JsonObject x = new JsonObject();
        // The id comes from the store's own counter, so readers seeded in a loop each get a
        // distinct id.
        x.addProperty("id", String.valueOf(host.server.store.nextId()));
        x.addProperty("readerName", name);
        x.addProperty("cardNo", card);
        x.addProperty("phone", "13700000000");
        x.addProperty("borrowMax", 5);
        // Deposits are two-decimal strings because tests compare them as text: "50.00" lets a
        // reader borrow, while "0.00" makes Borrow refuse with a toast (lendingNeedsTheDeposit).
        x.addProperty("deposit", deposit);
        x.addProperty("lateFee", "0.00");
        x.addProperty("remark", "");
        x.addProperty("createTime", Rows.time(System.currentTimeMillis()));
        x.addProperty("time", System.currentTimeMillis());
        // The row goes straight into the reader table without the UI, and the same object is
        // returned, so tests read the app's later changes to it through x.
        host.server.store.table("reader").add(x);
        return x;
    }

    /** The identification codes of the book's copies. */
    static List<String> copies(Host host, String isbn) {
        List<String> l = new ArrayList<>();
        // Keeps table order, so get(0) is the first copy the store holds; the list is empty when
        // the book has no copies.
        for (JsonObject k : Rows.where(host.server.store.table("bookCopy"), k -> Rows.is(k, "isbn", isbn))) l.add(Rows.str(k, "identificationCode"));
        return l;
    }

    static JsonObject copy(Host host, String code) {
        // Null once the copy's row has been removed, which the delete tests assert.
        return host.server.store.find("bookCopy", "identificationCode", code);
    }

    /** Opens the library tab at menu entry n. */
    static void open(Driver d, int n) {
        d.click("liberaryLayout").row("typeList", n);
    }

    /** Through the borrow screen: the reader found by card number, the copies scanned, Borrow. */
    static void lend(Driver d, String card, String... codes) {
        open(d, BORROW);
        // Finds the reader by card number; the wait below on idText makes sure the reader is
        // loaded before any copy is scanned.
        d.type("searchEdit", card).enter("searchEdit");
        until(d, () -> ("卡号：" + card).equals(d.text("idText")));
        for (int i = 0; i < codes.length; i++) {
            // A per-iteration final copy for the lambda, so each scan must add exactly one row
            // before the next; the second scan waits for 2 items.
            int n = i + 1;
            d.scan(codes[i]);
            until(d, () -> d.items("bookList") == n);
        }
        d.click("borrowBtn");
        // Borrow shows a completion dialog, and submitBtn then dismisses it, leaving the borrow
        // screen.
        until(d, () -> d.viewWithText("借阅完成") != null);
        d.click("submitBtn");
    }

    /** A new reader with the deposit paid borrows the first copy of each book on the borrow screen. */
    public static void lendTo(Host host, Driver d, String card, String... isbns) {
        // Always the name 张三 with a paid 50.00 deposit; get(0) below throws if a book has no
        // copies.
        reader(host, card, "张三", "50.00");
        String[] codes = new String[isbns.length];
        for (int i = 0; i < isbns.length; i++) codes[i] = copies(host, isbns[i]).get(0);
        lend(d, card, codes);
    }

    private List<JsonObject> openBorrows(String card) {
        // Status 0 marks a borrow still out, and returns set it to 1 (see the return tests).
        return Rows.where(host.server.store.table("borrow"), b -> Rows.is(b, "cardNo", card) && Rows.lng(b, "status") == 0);
    }

    private void waitToast(String text) {
        // Matches the latest toast exactly, not by substring.
        until(() -> text.equals(d.latestToast()));
    }

    private void until(BooleanSupplier condition) {
        until(d, condition);
    }

    static void until(Driver d, BooleanSupplier condition) {
        // waitFor polls for up to 30000 ms; on timeout the assertion message is the driver's dump
        // of the screen.
        assertTrue(d.dump(), d.waitFor(condition, 30000));
    }

    @Test
    public void lendBooksToAReader() {
        reader(host, "R100", "张三", "50.00");
        List<String> codes = copies(host, DREAM);
        lend(d, "R100", codes.get(0), copies(host, SOLITUDE).get(0));
        // One open borrow row per lent copy.
        assertEquals(2, openBorrows("R100").size());
        // A lent copy's bookStatus is 2; the return tests see it go back to 1.
        assertEquals(2, Rows.lng(copy(host, codes.get(0)), "bookStatus"));
    }

    @Test
    public void takeABookBackWithALateFeePaidInCash() {
        reader(host, "R100", "张三", "50.00");
        String code = copies(host, DREAM).get(0);
        lend(d, "R100", code);
        // Back 35 days later for the 30-day term: 5 days late at 0.10 a day.
        JsonObject b = openBorrows("R100").get(0);
        // The L suffix matters: 35 × 86400000 is 3,024,000,000 ms, more than an int holds.
        d.later(35 * 86400000L);
        open(d, RETURN);
        d.click("readerBtn");
        until(() -> d.items("readerList") == 1);
        // Picks the only reader in the list, which fills the return screen with R100.
        d.row("readerList", 0);
        assertEquals("卡号：R100", d.text("readerCardText"));
        d.scan(code);
        until(() -> "总计：0.50".equals(d.text("totalText")));
        // Drawer count and printer log are reset or recorded here, so the later checks see only
        // this return's effects.
        int drawer = Devices.drawerOpenings();
        Devices.clearPrinted();
        d.click("submitBtn");
        // With a fee due, submit opens the settlement screen; with none it finishes in place
        // (aBookBackInTimeNeedsNoPayment).
        assertTrue(d.is("BookSettlementActivity"));
        // 1.00 tendered: 0.50 change, so the drawer opens.
        d.click("cashPayBtn").type("payEdit", "1.00");
        d.click("submitBtn");
        until(() -> d.is("MainActivity"));
        // 1 on the borrow row marks it returned, and the late fee is stored on that row.
        assertEquals(1, Rows.lng(b, "status"));
        assertEquals("0.50", Rows.str(b, "lateFee"));
        assertEquals(1, Rows.lng(copy(host, code), "bookStatus"));
        assertTrue(Devices.drawerOpenings() > drawer);
        assertTrue(Devices.printed(), Devices.printed().contains("0.50"));
        assertNotNull(d.viewWithText("归还完成"));
    }

    @Test
    public void addAReaderWhoThenPaysTheDepositAndEditIt() {
        open(d, READERS);
        d.click("addBtn");
        assertTrue(d.is("ReaderEditActivity"));
        d.type("nameEdit", "李四").type("phoneEdit", "13712345678").type("cardEdit", "R200").type("maxCountEdit", "3")
                .type("remarkEdit", "老读者").menu("action_save");
        // A new reader goes on to the deposit payment.
        until(() -> d.is("BookSettlementActivity"));
        // The reader row exists as soon as the save succeeds, before any deposit is paid.
        JsonObject x = host.server.store.find("reader", "cardNo", "R200");
        assertEquals("李四", Rows.str(x, "readerName"));
        assertEquals(3, Rows.lng(x, "borrowMax"));
        // Leaving the settlement keeps the reader but no deposit.
        d.back();
        until(() -> d.is("MainActivity") && d.items("readerList") == 1);
        d.row("readerList", 0).click("editBtn");
        assertEquals("老读者", d.text("remarkEdit"));
        // Only the phone is changed; the remark must survive the save unchanged.
        d.type("phoneEdit", "13787654321").menu("action_save");
        until(() -> d.is("MainActivity"));
        assertEquals("13787654321", Rows.str(x, "phone"));
        assertEquals("老读者", Rows.str(x, "remark"));
    }

    @Test
    public void takeAReadersDepositByTheCustomersPayCode() {
        // A zero deposit makes the reader screen offer payment rather than a refund.
        JsonObject x = reader(host, "R100", "张三", "0.00");
        openDeposit();
        Devices.clearPrinted();
        // A full-length pay code is accepted, whereas the short code in aBadPayCodeTakesNoDeposit
        // is refused.
        d.scan("134567890123456789");
        until(() -> d.is("MainActivity"));
        assertEquals("50.00", Rows.str(x, "deposit"));
        // A successful scan leaves a trade row of kind libraryPay with status SUCCESS.
        assertEquals("SUCCESS", Rows.str(host.server.store.find("trade", "kind", "libraryPay"), "status"));
        assertTrue(Devices.printed(), Devices.printed().contains("50.00"));
        until(() -> d.items("readerList") == 1);
        d.row("readerList", 0);
        // Once paid, the same button turns into the refund action.
        assertEquals("退还押金", d.text("depositBtn"));
    }

    @Test
    public void aBadPayCodeTakesNoDeposit() {
        JsonObject x = reader(host, "R100", "张三", "0.00");
        openDeposit();
        d.scan("1234");
        until(() -> d.viewWithText("支付失败，原因：付款码无效，请刷新付款码后重试") != null);
        assertTrue(d.is("BookSettlementActivity"));
        assertEquals("0.00", Rows.str(x, "deposit"));
    }

    /** The reader screen's deposit button on the only reader, who has paid none: the settlement for the configured deposit. */
    private void openDeposit() {
        open(d, READERS);
        until(() -> d.items("readerList") == 1);
        d.row("readerList", 0);
        assertEquals("支付押金", d.text("depositBtn"));
        d.click("depositBtn");
        assertTrue(d.is("BookSettlementActivity"));
        // The settlement price comes from the library settings, 50.00 here, not from the reader
        // row.
        assertEquals("50.00", d.text("priceText"));
    }

    @Test
    public void returnAReadersDeposit() {
        JsonObject x = reader(host, "R100", "张三", "50.00");
        open(d, READERS);
        until(() -> d.items("readerList") == 1);
        d.row("readerList", 0);
        assertEquals("退还押金", d.text("depositBtn"));
        Devices.clearPrinted();
        // Clicking the deposit button and then confirming refunds at once, without a settlement
        // screen.
        d.click("depositBtn").click("submitBtn");
        waitToast("退押金成功");
        assertEquals("0.00", Rows.str(x, "deposit"));
        // The refund is recorded as a libraryPay row of kind returnDeposit.
        assertNotNull(host.server.store.find("libraryPay", "kind", "returnDeposit"));
        assertTrue(Devices.printed(), Devices.printed().contains("50.00"));
        assertEquals("支付押金", d.text("depositBtn"));
    }

    @Test
    public void keepTheBookCategoryTree() {
        open(d, BOOKS);
        // With no category picked, the new one is top level, stored with parentId "0".
        d.click("addCategoryBtn").type("nameEdit", "科幻").click("submitBtn");
        // The dialog has closed (nameEdit gone) and the tree shows the new name.
        until(() -> d.view("nameEdit") == null && d.viewWithText("科幻") != null);
        JsonObject top = category("科幻");
        assertEquals("0", Rows.str(top, "parentId"));
        // Picking 科幻 first makes the new category its child at level 2.
        d.pick("科幻").click("addCategoryBtn").type("nameEdit", "太空").click("submitBtn");
        until(() -> d.view("nameEdit") == null && d.viewWithText("科幻") != null);
        assertEquals(Rows.str(top, "id"), Rows.str(category("太空"), "parentId"));
        assertEquals(2, Rows.lng(category("太空"), "level"));
        // Renaming updates the same row, so top reflects the new name.
        d.pick("科幻").click("updateCategoryBtn").type("nameEdit", "科幻小说").click("submitBtn");
        until(() -> d.view("nameEdit") == null && d.viewWithText("科幻小说") != null);
        assertEquals("科幻小说", Rows.str(top, "categoryName"));
        // A category with a sub-category can't go.
        d.pick("科幻小说").click("deleteCatelogyBtn");
        waitToast("请先删除下级分类");
        assertNotNull(category("科幻小说"));
    }

    private JsonObject category(String name) {
        return host.server.store.find("libCategory", "categoryName", name);
    }

    @Test
    public void browseABookItsCopiesAndHistory() {
        reader(host, "R100", "张三", "50.00");
        lend(d, "R100", copies(host, DREAM).get(0));
        open(d, BOOKS);
        // Two seeded books; row 1 is DREAM, one of whose two copies is now lent.
        until(() -> d.items("bookList") == 2);
        d.row("bookList", 1);
        // Shows copies in the library over all copies, so 1/2 while one is out.
        until(() -> d.is("BookDetailActivity") && "在馆数/馆藏数：1/2".equals(d.text("numberText")));
        // Adds a new copy that is in the library: 2/3.
        d.click("addBtn");
        until(() -> "在馆数/馆藏数：2/3".equals(d.text("numberText")));
        assertEquals(3, copies(host, DREAM).size());
        // The added copy is third in table order, and row 2 of the detail screen's copy list.
        String last = copies(host, DREAM).get(2);
        // Deletes the new copy and also brings the count to 1/2.
        Driver.press(row("bookList", 2).findViewById(R.id.deleteImage));
        until(() -> "在馆数/馆藏数：1/2".equals(d.text("numberText")));
        assertNull(copy(host, last));
        d.click("historyBtn");
        // One history row for the earlier loan, showing the borrower's name.
        until(() -> d.is("BookHistoryActivity") && d.items("historyList") == 1);
        assertNotNull(d.viewWithText("张三"));
    }

    @Test
    public void printLabelsOfTheTickedCopies() {
        open(d, BOOKS);
        until(() -> d.items("bookList") == 2);
        // Opens DREAM's detail screen, whose bookList shows its two copies; the wait below is for
        // that list.
        d.row("bookList", 1);
        until(() -> d.items("bookList") == 2);
        Devices.clearPrinted();
        d.click("printBtn");
        // Every copy starts ticked; the first is unticked.
        Driver.press(row("bookList", 0).findViewById(R.id.bookCheck));
        d.click("submitBtn");
        // The label printer's output appears in the printer log once printing is done.
        until(() -> Devices.printed().contains("label printer"));
        List<String> codes = copies(host, DREAM);
        assertTrue(Devices.printed(), Devices.printed().contains(codes.get(1)));
        // Only the ticked second copy is printed, not the unticked first.
        assertFalse(Devices.printed().contains(codes.get(0)));
    }

    @Test
    public void addEditAndDeleteABook() {
        open(d, BOOKS);
        d.click("addSkuBtn");
        assertTrue(d.is("BookEditActivity"));
        // An inventory of 2 makes the save create two copies of the new book.
        d.type("isbnEdit", "9787536692930").type("nameEdit", "三体").type("priceEdit", "23.00").type("inventoryEdit", "2")
                .menu("action_save");
        until(() -> d.is("MainActivity"));
        JsonObject b = host.server.store.find("book", "isbn", "9787536692930");
        assertEquals("三体", Rows.str(b, "skuName"));
        assertEquals(2, copies(host, "9787536692930").size());
        // The new book is listed as a third row, at position 0.
        until(() -> d.items("bookList") == 3);
        d.row("bookList", 0);
        until(() -> d.is("BookDetailActivity") && d.text("nameText") != null && d.text("nameText").contains("三体"));
        d.click("editBtn");
        until(() -> "三体".equals(d.text("nameEdit")));
        d.type("priceEdit", "25.00").menu("action_save");
        until(() -> d.is("BookDetailActivity"));
        assertEquals("25.00", Rows.str(b, "price"));
        d.click("editBtn");
        until(() -> "三体".equals(d.text("nameEdit")));
        // Delete from the edit screen's menu, confirmed; it removes the book row and all of its
        // copies.
        d.menuTitled("删除").click("submitBtn");
        until(() -> d.is("MainActivity"));
        assertNull(host.server.store.find("book", "isbn", "9787536692930"));
        assertTrue(copies(host, "9787536692930").isEmpty());
    }

    @Test
    public void addRenameAndDeleteABookshelf() {
        open(d, SHELVES);
        // One seeded shelf.
        until(() -> d.items("bookshelfList") == 1);
        d.click("addBtn").type("nameEdit", "B02").click("submitBtn");
        until(() -> d.items("bookshelfList") == 2);
        JsonObject shelf = host.server.store.find("bookshelf", "bookshelfCode", "B02");
        assertNotNull(shelf);
        // The new shelf is row 1; its edit control opens the rename dialog.
        Driver.press(row("bookshelfList", 1).findViewById(R.id.editText));
        // settle lets the dialog appear before typing into it.
        d.settle().type("nameEdit", "B03").click("submitBtn");
        until(() -> d.view("nameEdit") == null && d.viewWithText("B03") != null);
        assertEquals("B03", Rows.str(shelf, "bookshelfCode"));
        // Delete drops the shelf row under its new code.
        Driver.press(row("bookshelfList", 1).findViewById(R.id.deleteText));
        until(() -> d.items("bookshelfList") == 1);
        assertNull(host.server.store.find("bookshelf", "bookshelfCode", "B03"));
    }

    @Test
    public void reportARepairThenTheRepairAndSeeTheHistory() {
        String code = copies(host, DREAM).get(0);
        open(d, REPAIR);
        // Reporting a repair sets the copy's bookStatus to 3.
        maintain(code, "封面破损");
        assertEquals(3, Rows.lng(copy(host, code), "bookStatus"));
        // Switches the screen's mode before the second bill, after which the same steps bring the
        // status back to 1.
        d.click("typeBtn").click("editText");
        maintain(code, "已修好");
        assertEquals(1, Rows.lng(copy(host, code), "bookStatus"));
        d.click("historyBtn");
        // Both bills show in the history; opening the second lists the copy's code.
        until(() -> d.is("BookMaintenanceHistoryActivity") && d.items("maintenanceList") == 2);
        d.row("maintenanceList", 1);
        until(() -> d.viewWithText(code) != null);
    }

    @Test
    public void reportALostBookAndSeeTheHistory() {
        // The second copy of SOLITUDE, so it is not the one other tests lend.
        String code = copies(host, SOLITUDE).get(1);
        open(d, LOSS);
        maintain(code, "读者遗失");
        // A loss sets bookStatus to 4, and its maintenance row is of kind lose.
        assertEquals(4, Rows.lng(copy(host, code), "bookStatus"));
        assertEquals("lose", Rows.str(host.server.store.table("maintenance").get(0), "kind"));
        d.click("historyBtn");
        until(() -> d.is("BookMaintenanceHistoryActivity") && d.items("maintenanceList") == 1);
    }

    @Test
    public void setTheLibraryRules() {
        open(d, SETTING);
        // The deposit is typed as 80 and stored as "80.00".
        d.type("depositEdit", "80").type("lateFeeEdit", "0.20").type("limitEdit", "14").type("maxCountEdit", "3").click("saveBtn");
        JsonObject set = host.server.store.table("libSetting").get(0);
        // The save is asynchronous, so the test waits for the store before reading the other
        // fields.
        until(() -> "80.00".equals(Rows.str(set, "deposit")));
        assertEquals("0.20", Rows.str(set, "lateFee"));
        assertEquals(14, Rows.lng(set, "term"));
        assertEquals(3, Rows.lng(set, "borrowMax"));
        // The settings are also cached locally in MMKV under GET_LIBERARY.
        until(() -> MMKV.defaultMMKV().decodeString("GET_LIBERARY", "").contains("80"));
    }

    @Test
    public void lendingNeedsTheDeposit() {
        reader(host, "R100", "张三", "0.00");
        String code = copies(host, DREAM).get(0);
        open(d, BORROW);
        d.type("searchEdit", "R100").enter("searchEdit");
        until(() -> "卡号：R100".equals(d.text("idText")));
        d.scan(code);
        until(() -> d.items("bookList") == 1);
        d.click("borrowBtn");
        // Borrow is refused with a toast asking for the deposit; no borrow row is written and the
        // copy keeps status 1.
        waitToast("请先缴纳押金");
        assertTrue(host.server.store.table("borrow").isEmpty());
        assertEquals(1, Rows.lng(copy(host, code), "bookStatus"));
    }

    @Test
    public void aSearchMatchingTwoReadersLendsToNoOne() {
        reader(host, "R100", "张三", "50.00");
        reader(host, "R101", "张三丰", "50.00");
        open(d, BORROW);
        // 张三 matches both 张三 and 张三丰, so no reader is loaded and a failure toast shows.
        d.type("searchEdit", "张三").enter("searchEdit");
        waitToast("加载会员数据失败");
        d.scan(copies(host, DREAM).get(0));
        until(() -> d.items("bookList") == 1);
        d.click("borrowBtn");
        // Read at once without waiting: Borrow with no reader refuses and asks for a borrower.
        assertEquals("请添加借阅人", d.latestToast());
        assertTrue(host.server.store.table("borrow").isEmpty());
    }

    @Test
    public void aBookBackInTimeNeedsNoPayment() {
        reader(host, "R100", "张三", "50.00");
        String code = copies(host, DREAM).get(0);
        lend(d, "R100", code);
        open(d, RETURN);
        d.click("readerBtn");
        until(() -> d.items("readerList") == 1);
        d.row("readerList", 0).scan(code);
        // Returned on the day of lending, so nothing is owed.
        until(() -> "总计：0.00".equals(d.text("totalText")));
        // With a zero total, submit completes the return on the main screen without settlement.
        d.click("submitBtn");
        until(() -> d.viewWithText("归还完成") != null);
        assertTrue(d.is("MainActivity"));
        assertEquals(1, Rows.lng(host.server.store.table("borrow").get(0), "status"));
        assertEquals(1, Rows.lng(copy(host, code), "bookStatus"));
    }

    @Test
    public void aScannedSearchOnTheReaderScreenHoldsForEveryPage() {
        // Cards 8801 to 8825 and 9901 to 9905 make 30 readers, more than one page.
        for (int i = 1; i <= 25; i++) reader(host, String.valueOf(8800 + i), "读者" + i, "0.00");
        for (int i = 1; i <= 5; i++) reader(host, String.valueOf(9900 + i), "访客" + i, "0.00");
        open(d, READERS);
        // The first page holds 20 readers.
        until(() -> d.items("readerList") == 20);
        // A scanned 88 fills the search box and matches only the 25 readers whose cards begin with
        // 88.
        d.scan("88");
        until(() -> d.items("readerList") == 20 && "88".equals(d.text("searchEdit")));
        d.scrollToEnd("readerList");
        // Scrolling loads the second page, the remaining 5 matches, under the same filter.
        until(() -> d.items("readerList") == 25);
        // A further scroll must add nothing: 25 rows remain and the search text is kept.
        d.scrollToEnd("readerList").waitMs(500);
        assertEquals(25, d.items("readerList"));
        assertEquals("88", d.text("searchEdit"));
    }

    @Test
    public void noCopyTickedPrintsNoLabel() {
        open(d, BOOKS);
        until(() -> d.items("bookList") == 2);
        d.row("bookList", 1);
        until(() -> d.items("bookList") == 2);
        Devices.clearPrinted();
        d.click("printBtn");
        Driver.press(row("bookList", 0).findViewById(R.id.bookCheck));
        // Both copies are now unticked.
        Driver.press(row("bookList", 1).findViewById(R.id.bookCheck));
        // There is no event to wait for, so a fixed pause gives any print time to happen.
        d.click("submitBtn").waitMs(1000);
        assertTrue(d.is("BookDetailActivity"));
        assertFalse(Devices.printed(), Devices.printed().contains("[barcode:"));
    }

    @Test
    public void printOfABookWithNoCopyPrintsNothing() {
        open(d, BOOKS);
        until(() -> d.items("bookList") == 2);
        // Copies are removed after the book list has loaded but before the detail opens, so the
        // detail shows 0/0.
        host.server.store.table("bookCopy").removeIf(k -> Rows.is(k, "isbn", DREAM));
        d.row("bookList", 1);
        until(() -> d.is("BookDetailActivity") && "在馆数/馆藏数：0/0".equals(d.text("numberText")));
        Devices.clearPrinted();
        // Printing with no copies stays on the detail screen and never reaches the label printer.
        d.click("printBtn").click("submitBtn").waitMs(1000);
        assertTrue(d.is("BookDetailActivity"));
        assertFalse(Devices.printed(), Devices.printed().contains("label printer"));
    }

    /** Scans the copy on the repair/loss screen, gives the remark and submits the one-copy bill. */
    private void maintain(String code, String remark) {
        // Scanning the copy opens the remark entry.
        d.scan(code);
        until(() -> d.view("remarkEdit") != null);
        d.type("remarkEdit", remark).click("submitBtn");
        // The first submit adds the copy to the bill, count 1; the second below submits the bill.
        until(() -> "数量：1".equals(d.text("numberText")));
        // Counted here so the wait below sees exactly one new maintenance row from this bill.
        int before = host.server.store.table("maintenance").size();
        d.click("submitBtn");
        until(() -> host.server.store.table("maintenance").size() == before + 1);
    }

    private android.view.View row(String list, int n) {
        RecyclerView r = (RecyclerView) d.view(list);
        // Scrolling and settling lays out row n; without a bound holder
        // findViewHolderForAdapterPosition returns null and the call below throws.
        r.scrollToPosition(n);
        d.settle();
        return r.findViewHolderForAdapterPosition(n).itemView;
    }
}
