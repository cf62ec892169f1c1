/*
 * Serves the library routes over in-memory tables, and seeds a settings row, a shelf, two
 * categories and two books with copies into whichever of those tables are empty. To borrow, the
 * reader's deposit must reach the settings deposit, the borrow limit must hold, and each copy must
 * be in (status 1); the copies are then marked lent and get open borrow rows due term days ahead.
 * Returning through editBookBorrowHistory needs a zero late fee, while a late-fee pay closes the
 * listed borrows once the onPaid hook applies it. A late fee is the number of calendar days past
 * the due date, in the system zone, times the daily fee, so a book due one evening and returned
 * the next morning counts one day. Repair and loss orders move copies between statuses and keep a
 * maintenance row, and the reports count borrows from their stored times.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stub.server.GroupKit.*;
import static stub.server.Rows.*;

/**
 * The library (LiberaryProtocol, paths "pos/..."): readers, books and their copies (status 1 in, 2 lent, 3 in repair,
 * 4 lost), borrow and return with due dates and late fees per the settings, repair and loss orders, shelves, categories,
 * deposit and late-fee pays (trades in the shared "trade" table) and reports computed from the borrows. Times are the
 * back office's clock (BackOffice.now), which moves on with the device's.
 */
public class LibraryApi {
    static final long DAY = 24L * 3600 * 1000;
    static final String[] READER = {"id", "readerName", "cardNo", "borrowMax", "deposit", "lateFee", "remark", "phone", "createTime", "updateTime"};
    static final String[] BOOK = {"id", "isbn", "skuName", "author", "press", "translator", "bookCategoryid", "imgUrl", "bookPack",
            "bookshelfCode", "price", "firstEdition", "bookSize", "bookPage", "quantity", "createTime", "updateTime"};

    public static void register(BackOffice s) {
        seed(s);
        s.route("pos/book/readerInfo/addReaderInfo", c -> editReader(s, c, true));
        s.route("pos/book/readerInfo/editReaderInfo", c -> editReader(s, c, false));
        s.route("pos/book/readerInfo/getReaderInfoList", c -> {
            String w = c.param("searchWord");
            boolean exact = !empty(w) && s.store.find("reader", "cardNo", w) != null;
            return readers(s, page(rows(s, "reader", true, x -> empty(w) || (exact ? is(x, "cardNo", w)
                    : contains(x, w, "cardNo", "readerName", "phone"))), num(c.body(), "page"), num(c.body(), "rows")));
        });
        s.route("pos/book/readerInfo/getReaderInfo", c -> readers(s, Arrays.asList(found(s.store.find("reader", "id", c.param("id")), "读者不存在"))));
        s.route("pos/book/readerInfo/getReaderBorrowInfoNow", c -> {
            List<JsonObject> a = new ArrayList<>();
            for (JsonObject b : open(s, str(reader(s, c.param("cardNo")), "cardNo"))) a.add(view(s, b, null));
            return datas(a);
        });
        s.route("pos/book/info/addBookInfo", c -> {
            JsonObject info = c.body().getAsJsonObject("bookInfo");
            JsonObject sku = c.body().has("skuDataVo") ? c.body().getAsJsonObject("skuDataVo") : new JsonObject();
            check(info != null && !empty(str(info, "isbn")) && s.store.find("book", "isbn", str(info, "isbn")) == null, "ISBN为空或已存在");
            for (String f : new String[]{"skuName", "price", "imgUrl"}) if (str(info, f) == null) info.add(f, sku.get(f));
            addBook(s, info, num(info, "bookNum") > 0 ? num(info, "bookNum") : num(info, "quantity"));
            bookSku(s, c, str(info, "isbn"));
            return null;
        });
        s.route("pos/book/info/editBookInfo", c -> {
            JsonObject info = found(c.body().getAsJsonObject("bookInfo"), "书籍信息为空"), b = book(s, str(info, "isbn"));
            for (String f : BOOK) if (info.has(f) && !f.equals("id") && !f.equals("createTime")) b.add(f, info.get(f));
            b.addProperty("updateTime", time(s.now()));
            bookSku(s, c, str(b, "isbn"));
            return null;
        });
        s.route("pos/book/info/getBookInfoList", c -> {
            String w = c.param("searchWord"), cat = c.param("bookCategoryid");
            List<JsonObject> a = new ArrayList<>();
            for (JsonObject b : page(rows(s, "book", true, b -> (empty(w) || contains(b, w, "skuName", "isbn", "author", "press"))
                    && (empty(cat) || under(s, str(b, "bookCategoryid"), cat))), num(c.body(), "page"), num(c.body(), "rows"))) {
                a.add(bookView(s, b, false));
            }
            return datas(a);
        });
        s.route("pos/book/info/getBookInfo", c -> {
            JsonObject o = new JsonObject();
            o.add("datas", bookView(s, book(s, c.param("isbn")), true));
            return o;
        });
        s.route("pos/book/info/deletedBookInfo", c -> {
            JsonObject b = book(s, c.param("isbn"));
            List<JsonObject> copies = copies(s, b);
            for (JsonObject k : copies) check(num(k, "bookStatus") != 2, "有未归还的馆藏，不能删除");
            s.store.table("bookCopy").removeAll(copies);
            s.store.table("book").remove(b);
            return null;
        });
        s.route("pos/book/status/addBookStatus", c -> {
            JsonObject b = book(s, c.param("isbn"));
            String shelf = empty(c.param("bookshelfCode")) ? str(b, "bookshelfCode") : c.param("bookshelfCode");
            found(s.store.find("bookshelf", "bookshelfCode", shelf), "书架不存在");
            addCopy(s, b, shelf);
            return null;
        });
        s.route("pos/book/status/deletedBookStatus", c -> {
            JsonObject k = copy(s, c.param("identificationCode"));
            check(num(k, "bookStatus") != 2, "该书已借出，不能删除");
            s.store.table("bookCopy").remove(k);
            return null;
        });
        s.route("pos/book/status/getBookBorrowStatusInfo", c -> status(s, c, "该书不在馆，不能借阅", 1));
        s.route("pos/book/status/getBookRepairStatusInfo", c -> status(s, c, "该书不在馆，不能报修", 1));
        s.route("pos/book/status/getBookRepairedStatusInfo", c -> status(s, c, "该书不在维修中", 3));
        s.route("pos/book/status/getBookLoseStatusInfo", c -> status(s, c, "该书不能报失", 1, 3));
        s.route("pos/book/status/getBookReturnStatusInfo", c -> {
            JsonObject b = found(first(s.store.table("borrow"), x -> num(x, "status") == 0
                    && is(x, "identificationCode", c.param("identificationCode"))
                    && (empty(c.param("cardNo")) || is(x, "cardNo", c.param("cardNo")))), "没有该读者借阅此书的记录");
            JsonObject o = new JsonObject();
            o.add("data", view(s, b, null));
            return o;
        });
        s.route("pos/book/borrowHistory/addBookBorrowHistory", c -> borrow(s, c));
        s.route("pos/book/borrowHistory/editBookBorrowHistory", c -> {
            List<JsonObject> borrows = borrows(s, c.param("cardNo"), objs(c.body(), "bookBorrowInfoList"));
            for (JsonObject b : borrows) check(fee(s, b).signum() == 0, "请先缴纳滞纳金");
            for (JsonObject b : borrows) close(s, b, BigDecimal.ZERO, str(c.user(), "userGid"), operator(c));
            return null;
        });
        s.route("pos/book/maintenance/addBookMaintenanceRepair", c -> maintain(s, c, "repair", 3, 1));
        s.route("pos/book/maintenance/editBookMaintenance", c -> maintain(s, c, "repaired", 1, 3));
        s.route("pos/book/maintenance/addBookMaintenanceLose", c -> maintain(s, c, "lose", 4, 1, 3));
        s.route("pos/book/maintenance/getBookRepairHistory", c -> history(s, c, "repair", "repaired"));
        s.route("pos/book/maintenance/getBookLosedHistory", c -> history(s, c, "lose"));
        s.route("pos/book/maintenance/getBookInfoByOrderNum", c -> {
            List<JsonObject> a = new ArrayList<>();
            JsonObject m = found(s.store.find("maintenance", "orderNum", c.param("orderNum")), "单号不存在");
            for (JsonObject i : objs(m, "items")) a.add(view(s, i, num(i, "status")));
            return datas(a);
        });
        s.route("pos/bookshelf/info/getBookshelfInfoList", c -> {
            List<JsonObject> a = new ArrayList<>();
            for (JsonObject sh : s.store.table("bookshelf")) {
                JsonObject o = pick(sh, "id", "bookshelfCode", "createTime", "updateTime");
                o.addProperty("bookNum", rows(s, "bookCopy", false, k -> is(k, "bookshelfCode", str(sh, "bookshelfCode"))).size());
                a.add(o);
            }
            return datas(a);
        });
        s.route("pos/bookshelf/info/addBookshelfInfo", c -> {
            shelfCode(s, c.param("bookshelfCode"), null);
            String now = time(s.now());
            s.store.table("bookshelf").add(row("id", String.valueOf(s.store.nextId()), "bookshelfCode", c.param("bookshelfCode"),
                    "createTime", now, "updateTime", now));
            return null;
        });
        s.route("pos/bookshelf/info/editBookshelfInfo", c -> {
            JsonObject sh = found(s.store.find("bookshelf", "id", c.param("id")), "书架不存在");
            String old = str(sh, "bookshelfCode"), neu = c.param("bookshelfCode");
            shelfCode(s, neu, str(sh, "id"));
            for (String t : new String[]{"bookCopy", "book"}) {
                for (JsonObject k : s.store.table(t)) if (is(k, "bookshelfCode", old)) k.addProperty("bookshelfCode", neu);
            }
            sh.addProperty("bookshelfCode", neu);
            sh.addProperty("updateTime", time(s.now()));
            return null;
        });
        s.route("pos/bookshelf/info/deletedBookshelfInfo", c -> {
            JsonObject sh = found(s.store.find("bookshelf", "bookshelfCode", c.param("bookshelfCode")), "书架不存在");
            check(first(s.store.table("bookCopy"), k -> is(k, "bookshelfCode", str(sh, "bookshelfCode"))) == null, "书架上还有书籍，不能删除");
            s.store.table("bookshelf").remove(sh);
            return null;
        });
        s.route("pos/book/category/getBookCategoryList", c -> {
            String id = c.param("id");
            return list(rows(s, "libCategory", false, x -> empty(id) || "0".equals(id) || is(x, "id", id) || under(s, str(x, "id"), id)),
                    "id", "categoryName", "parentId", "level", "ancestors", "ancestorsName", "remark", "createTime", "updateTime");
        });
        s.route("pos/book/category/addBookCategory", c -> {
            String p = c.param("parentId");
            category(s, c.param("categoryName"), empty(p) || "0".equals(p) ? null : found(s.store.find("libCategory", "id", p), "上级分类不存在"));
            return null;
        });
        s.route("pos/book/category/editBookCategory", c -> {
            JsonObject x = found(s.store.find("libCategory", "id", c.param("id")), "分类不存在");
            check(!empty(c.param("categoryName")), "分类名称不能为空");
            x.addProperty("categoryName", c.param("categoryName"));
            x.addProperty("updateTime", time(s.now()));
            return null;
        });
        s.route("pos/book/category/deletedBookCategory", c -> {
            JsonObject x = found(s.store.find("libCategory", "id", c.param("id")), "分类不存在");
            check(s.store.find("libCategory", "parentId", str(x, "id")) == null, "请先删除下级分类");
            check(s.store.find("book", "bookCategoryid", str(x, "id")) == null, "该分类下还有书籍");
            s.store.table("libCategory").remove(x);
            return null;
        });
        s.route("pos/book/set/getBookSet", c -> {
            JsonObject o = new JsonObject();
            o.add("data", setting(s).deepCopy());
            return o;
        });
        s.route("pos/book/set/editBookSet", c -> {
            check(dec(c.body(), "deposit").signum() >= 0 && dec(c.body(), "lateFee").signum() >= 0 && num(c.body(), "borrowMax") > 0
                    && num(c.body(), "term") > 0, "设置不正确");
            JsonObject set = setting(s);
            set.addProperty("deposit", money(dec(c.body(), "deposit")));
            set.addProperty("lateFee", money(dec(c.body(), "lateFee")));
            set.addProperty("borrowMax", num(c.body(), "borrowMax"));
            set.addProperty("term", num(c.body(), "term"));
            return null;
        });
        s.route("pos/book/capitalFlow/payDeposit", c -> pay(s, c, "deposit"));
        s.route("pos/book/capitalFlow/payLateFeeForBook", c -> pay(s, c, "lateFee"));
        s.route("pos/book/capitalFlow/returnDeposit", c -> {
            JsonObject x = reader(s, c.param("cardNo"));
            check(dec(x, "deposit").signum() > 0, "该读者没有押金");
            check(open(s, str(x, "cardNo")).isEmpty(), "请先归还所有书籍");
            s.store.table("libraryPay").add(row("kind", "returnDeposit", "cardNo", str(x, "cardNo"), "payAmount", str(x, "deposit"),
                    "operatorName", operator(c), "time", s.now()));
            x.addProperty("deposit", "0.00");
            return null;
        });
        s.route("pos/v1/pay/query", c -> PayApi.answer(found(s.store.find("trade", "outTradeNo", c.param("outTradeNo")), "交易不存在")));
        s.route("pos/v1/pay/queryByChannelTradeNo", c -> PayApi.answer(found(first(s.store.table("trade"),
                t -> is(t, "outTradeNo", c.param("outTradeNo")) && is(t, "channelTradeNo", c.param("channelTradeNo"))), "交易不存在")));
        s.route("pos/book/report/getBookBorrowReport", c -> borrowReport(s, c));
        s.route("pos/book/report/getReaderSumReport", c -> {
            long[] range = range(c);
            List<JsonObject> fresh = rows(s, "reader", true, x -> in(range, lng(x, "time")));
            JsonObject d = readers(s, page(fresh, num(c.body(), "page"), num(c.body(), "rows")));
            d.add("bookReaderInfoList", d.remove("datas"));
            d.addProperty("readerAllSum", s.store.table("reader").size());
            d.addProperty("newReaderSum", fresh.size());
            JsonObject o = new JsonObject();
            o.add("datas", d);
            return o;
        });
        s.route("pos/book/report/getBookBorrowHistoryReport", c -> {
            long[] range = range(c);
            int st = num(c.body(), "status");
            List<JsonObject> a = new ArrayList<>();
            for (JsonObject b : rows(s, "borrow", false, b -> is(b, "isbn", c.param("isbn")))) {
                for (int e = 0; e < 2; e++) {
                    long t = lng(b, e == 0 ? "borrowTime" : "returnTime");
                    if (t == 0 || !in(range, t) || st != 2 && st != e) continue;
                    a.add(row("status", e, "adjustDate", time(t), "readerName", str(b, "readerName"), "cardNo", str(b, "cardNo"),
                            "identificationCode", str(b, "identificationCode"), "operatorId", str(b, e == 0 ? "operatorId" : "returnOperatorId"),
                            "operatorName", str(b, e == 0 ? "operatorName" : "returnOperatorName"), "time", t));
                }
            }
            a.sort((x, y) -> Long.compare(lng(y, "time"), lng(x, "time")));
            return list(page(a, num(c.body(), "page"), num(c.body(), "rows")), "status", "adjustDate", "readerName", "cardNo",
                    "identificationCode", "operatorId", "operatorName");
        });
        s.onPaid.put("libraryPay", t -> applyPay(s, pending(s, t)));
    }

    private static void seed(BackOffice s) {
        String now = time(s.now());
        if (s.store.table("libSetting").isEmpty()) {
            s.store.table("libSetting").add(row("deposit", "50.00", "borrowMax", 5, "term", 30, "lateFee", "0.10"));
        }
        if (s.store.table("bookshelf").isEmpty()) {
            s.store.table("bookshelf").add(row("id", String.valueOf(s.store.nextId()), "bookshelfCode", "A01", "createTime", now, "updateTime", now));
        }
        if (s.store.table("libCategory").isEmpty()) {
            category(s, "临时分类", null);
            category(s, "文学", null);
        }
        if (s.store.table("book").isEmpty()) {
            String cat = str(s.store.table("libCategory").get(s.store.table("libCategory").size() - 1), "id");
            String shelf = str(s.store.table("bookshelf").get(0), "bookshelfCode");
            addBook(s, row("isbn", "9787020002207", "skuName", "红楼梦", "author", "曹雪芹", "press", "人民文学出版社", "price", "59.70",
                    "bookCategoryid", cat, "bookshelfCode", shelf, "bookPack", "平装", "bookPage", 1606, "bookSize", 32, "firstEdition", "1982-03"), 2);
            addBook(s, row("isbn", "9787544253994", "skuName", "百年孤独", "author", "加西亚·马尔克斯", "translator", "范晔", "press", "南海出版公司",
                    "price", "39.50", "bookCategoryid", cat, "bookshelfCode", shelf, "bookPack", "精装", "bookPage", 360, "bookSize", 32,
                    "firstEdition", "2011-06"), 2);
        }
    }

    static JsonObject setting(BackOffice s) {
        return s.store.table("libSetting").get(0);
    }

    private static JsonObject reader(BackOffice s, String cardNo) {
        return found(s.store.find("reader", "cardNo", cardNo), "读者不存在");
    }

    private static JsonObject book(BackOffice s, String isbn) {
        return found(s.store.find("book", "isbn", isbn), "书籍不存在");
    }

    private static JsonObject copy(BackOffice s, String code) {
        return found(s.store.find("bookCopy", "identificationCode", code), "馆藏识别码不存在：" + code);
    }

    private static List<JsonObject> copies(BackOffice s, JsonObject b) {
        return rows(s, "bookCopy", false, k -> is(k, "isbn", str(b, "isbn")));
    }

    /** The reader's borrows not yet returned. */
    private static List<JsonObject> open(BackOffice s, String cardNo) {
        return rows(s, "borrow", false, b -> num(b, "status") == 0 && is(b, "cardNo", cardNo));
    }

    /** The reader's open borrows of the listed copies. */
    private static List<JsonObject> borrows(BackOffice s, String cardNo, List<JsonObject> list) {
        check(!list.isEmpty(), "请添加书籍");
        Set<JsonObject> out = new LinkedHashSet<>();
        for (JsonObject i : list) {
            out.add(found(first(open(s, str(reader(s, cardNo), "cardNo")), b -> is(b, "identificationCode", str(i, "identificationCode"))),
                    "该读者没有借阅此书：" + str(i, "identificationCode")));
        }
        return new ArrayList<>(out);
    }

    private static JsonObject readers(BackOffice s, List<JsonObject> rows) {
        List<JsonObject> a = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject o = pick(x, READER);
            BigDecimal due = BigDecimal.ZERO;
            for (JsonObject b : open(s, str(x, "cardNo"))) due = due.add(fee(s, b));
            o.addProperty("payLateFee", money(due));
            a.add(o);
        }
        return datas(a);
    }

    private static Object editReader(BackOffice s, Call c, boolean add) {
        String card = c.param("cardNo"), now = time(s.now());
        check(!empty(c.param("readerName")) && !empty(card), "姓名和卡号不能为空");
        JsonObject x = add ? null : found(s.store.find("reader", "id", c.param("id")), "读者不存在"), other = s.store.find("reader", "cardNo", card);
        check(other == null || other == x, "该卡号已被使用");
        if (add) {
            x = row("id", String.valueOf(s.store.nextId()), "deposit", "0.00", "lateFee", "0.00", "createTime", now,
                    "time", s.now());
            s.store.table("reader").add(x);
        } else {
            for (JsonObject b : s.store.table("borrow")) if (is(b, "cardNo", str(x, "cardNo"))) b.addProperty("cardNo", card);
        }
        for (String f : new String[]{"readerName", "cardNo", "remark", "phone"}) x.addProperty(f, c.param(f));
        x.addProperty("borrowMax", num(c.body(), "borrowMax"));
        x.addProperty("updateTime", now);
        for (JsonObject b : open(s, card)) b.addProperty("readerName", c.param("readerName"));
        return null;
    }

    private static void addBook(BackOffice s, JsonObject info, int copies) {
        JsonObject b = pick(info, BOOK);
        String now = time(s.now());
        b.addProperty("id", String.valueOf(s.store.nextId()));
        b.addProperty("createTime", now);
        b.addProperty("updateTime", now);
        if (empty(str(b, "bookshelfCode"))) b.add("bookshelfCode", s.store.table("bookshelf").get(0).get("bookshelfCode"));
        s.store.table("book").add(b);
        for (int i = 0; i < copies; i++) addCopy(s, b, str(b, "bookshelfCode"));
    }

    /** Stores the book's goods part (skuDataVo) as the shop's sku of its isbn, the way v1/sku/add and v1/sku/edit do. */
    private static void bookSku(BackOffice s, Call c, String isbn) {
        if (!c.body().has("skuDataVo")) return;
        JsonObject vo = c.body().getAsJsonObject("skuDataVo"), k = SkuApi.find(s, SyncApi.shopGid(c), isbn);
        vo.addProperty("barcode", isbn);
        if (k == null) {
            k = row("shopGid", SyncApi.shopGid(c), "gid", "K" + s.store.nextId(), "stock", num(vo, "initStock"));
            s.store.table("sku").add(k);
        }
        SkuApi.write(s, new Call(s, c.path, vo, Collections.singletonMap("token", Collections.singletonList(c.header("token")))), k);
    }

    private static void addCopy(BackOffice s, JsonObject b, String shelf) {
        String now = time(s.now());
        long id = s.store.nextId();
        s.store.table("bookCopy").add(row("id", String.valueOf(id), "isbn", str(b, "isbn"), "identificationCode", String.format("%08d", id),
                "bookshelfCode", shelf, "bookStatus", 1, "createTime", now, "updateTime", now));
    }

    private static JsonObject bookView(BackOffice s, JsonObject b, boolean withCopies) {
        JsonObject o = pick(b, BOOK);
        o.addProperty("categoryName", str(s.store.find("libCategory", "id", str(b, "bookCategoryid")), "categoryName"));
        List<JsonObject> cs = copies(s, b);
        o.addProperty("bookNum", cs.size());
        o.addProperty("existence", rows(s, "bookCopy", false, k -> is(k, "isbn", str(b, "isbn")) && num(k, "bookStatus") == 1).size());
        if (withCopies) {
            List<JsonObject> a = new ArrayList<>();
            for (JsonObject k : cs) {
                JsonObject v = pick(k, "id", "isbn", "identificationCode", "bookStatus", "createTime", "updateTime");
                v.addProperty("disabled", num(k, "bookStatus") == 4);
                a.add(v);
            }
            o.add("bookStatusList", s.gson.toJsonTree(a));
        }
        return o;
    }

    /** A copy as a BorrowBook: the book's data, the copy's code and status, and for a borrow its dates and late fee. */
    private static JsonObject view(BackOffice s, JsonObject x, Integer status) {
        JsonObject o = pick(s.store.find("book", "isbn", str(x, "isbn")), "imgUrl", "skuName", "price", "author", "press", "isbn", "translator");
        o.addProperty("isbn", str(x, "isbn"));
        o.addProperty("identificationCode", str(x, "identificationCode"));
        JsonObject k = s.store.find("bookCopy", "identificationCode", str(x, "identificationCode"));
        o.addProperty("status", status != null ? status : k != null ? num(k, "bookStatus") : 0);
        if (x.has("borrowTime")) {
            long back = lng(x, "returnTime");
            o.addProperty("readerName", str(x, "readerName"));
            o.addProperty("borrowDate", time(lng(x, "borrowTime")));
            o.addProperty("returnDate", time(back > 0 ? back : lng(x, "dueTime")));
            o.addProperty("lateDay", lateDays(s, x));
            o.addProperty("payLatefee", money(fee(s, x)));
        }
        return o;
    }

    private static JsonObject status(BackOffice s, Call c, String msg, int... allowed) {
        JsonObject k = copy(s, c.param("identificationCode"));
        check(Arrays.stream(allowed).anyMatch(a -> a == num(k, "bookStatus")), msg);
        JsonObject o = new JsonObject();
        o.add("data", view(s, k, null));
        return o;
    }

    private static long lateDays(BackOffice s, JsonObject b) {
        ZoneId z = ZoneId.systemDefault();
        long end = lng(b, "returnTime") > 0 ? lng(b, "returnTime") : s.now();
        return Math.max(0, ChronoUnit.DAYS.between(Instant.ofEpochMilli(lng(b, "dueTime")).atZone(z).toLocalDate(),
                Instant.ofEpochMilli(end).atZone(z).toLocalDate()));
    }

    /** The late fee of a borrow: what was paid once returned, else the overdue days times the daily fee. */
    private static BigDecimal fee(BackOffice s, JsonObject b) {
        return num(b, "status") == 1 ? dec(b, "lateFee") : dec(setting(s), "lateFee").multiply(BigDecimal.valueOf(lateDays(s, b)));
    }

    private static Object borrow(BackOffice s, Call c) {
        JsonObject x = reader(s, c.param("cardNo")), set = setting(s);
        List<JsonObject> list = objs(c.body(), "bookBorrowInfoList");
        check(!list.isEmpty(), "请添加书籍");
        check(dec(x, "deposit").compareTo(dec(set, "deposit")) >= 0, "请先缴纳押金");
        int max = num(x, "borrowMax") > 0 ? num(x, "borrowMax") : num(set, "borrowMax");
        check(open(s, str(x, "cardNo")).size() + list.size() <= max, "超出最大借阅量" + max + "本");
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject i : list) {
            String code = str(i, "identificationCode");
            check(num(copy(s, code), "bookStatus") == 1 && codes.add(code), "该书不能借阅：" + code);
        }
        long now = s.now();
        for (String code : codes) {
            JsonObject k = copy(s, code);
            k.addProperty("bookStatus", 2);
            k.addProperty("updateTime", time(now));
            s.store.table("borrow").add(row("id", String.valueOf(s.store.nextId()), "cardNo", str(x, "cardNo"), "readerName", str(x, "readerName"),
                    "isbn", str(k, "isbn"), "identificationCode", code, "borrowTime", now, "dueTime", now + num(set, "term") * DAY, "returnTime", 0,
                    "status", 0, "operatorId", str(c.user(), "userGid"), "operatorName", operator(c)));
        }
        return null;
    }

    private static void close(BackOffice s, JsonObject b, BigDecimal fee, String operatorId, String operator) {
        b.addProperty("status", 1);
        b.addProperty("returnTime", s.now());
        b.addProperty("lateFee", money(fee));
        b.addProperty("returnOperatorId", operatorId);
        b.addProperty("returnOperatorName", operator);
        JsonObject k = s.store.find("bookCopy", "identificationCode", str(b, "identificationCode"));
        if (k != null && num(k, "bookStatus") == 2) k.addProperty("bookStatus", 1);
    }

    private static Object maintain(BackOffice s, Call c, String kind, int to, int... from) {
        List<JsonObject> list = objs(c.body(), "bookMaintenanceList");
        check(!list.isEmpty(), "请添加书籍");
        for (JsonObject i : list) {
            JsonObject k = copy(s, str(i, "identificationCode"));
            check(Arrays.stream(from).anyMatch(f -> f == num(k, "bookStatus")), "书籍状态不符：" + str(i, "identificationCode"));
        }
        JsonArray items = new JsonArray();
        for (JsonObject i : list) {
            JsonObject k = copy(s, str(i, "identificationCode"));
            k.addProperty("bookStatus", to);
            items.add(row("isbn", str(k, "isbn"), "identificationCode", str(k, "identificationCode"), "remark", str(i, "remark"), "status", to));
        }
        long now = s.now();
        JsonObject m = row("orderNum", newNo(s, "BM"), "kind", kind, "time", now, "createTime", time(now), "operatorId", str(c.user(), "userGid"),
                "operatorName", operator(c));
        m.add("items", items);
        s.store.table("maintenance").add(m);
        return null;
    }

    private static Object history(BackOffice s, Call c, String... kinds) {
        String w = c.param("searchWord");
        long from = lng(c.body(), "beginTime"), to = lng(c.body(), "endTime");
        List<JsonObject> a = new ArrayList<>();
        for (JsonObject m : page(rows(s, "maintenance", true, m -> Arrays.asList(kinds).contains(str(m, "kind"))
                && (from <= 0 || lng(m, "time") >= from) && (to <= 0 || lng(m, "time") <= to)
                && (empty(w) || str(m, "orderNum").contains(w) || first(objs(m, "items"), i -> contains(i, w, "identificationCode", "isbn")
                || contains(s.store.find("book", "isbn", str(i, "isbn")), w, "skuName")) != null)), num(c.body(), "page"), num(c.body(), "rows"))) {
            JsonObject i = objs(m, "items").get(0), o = pick(m, "orderNum", "createTime", "operatorName");
            o.addProperty("num", objs(m, "items").size());
            o.addProperty("identificationCode", str(i, "identificationCode"));
            o.addProperty("skuName", str(s.store.find("book", "isbn", str(i, "isbn")), "skuName"));
            a.add(o);
        }
        return datas(a);
    }

    private static void shelfCode(BackOffice s, String code, String id) {
        check(!empty(code), "书架号不能为空");
        JsonObject other = s.store.find("bookshelf", "bookshelfCode", code);
        check(other == null || is(other, "id", id), "书架号已存在");
    }

    private static void category(BackOffice s, String name, JsonObject parent) {
        check(!empty(name), "分类名称不能为空");
        String id = String.valueOf(s.store.nextId()), now = time(s.now());
        JsonObject x = row("id", id, "categoryName", name, "parentId", "0", "level", 1, "ancestors", "0", "ancestorsName", "", "createTime", now,
                "updateTime", now);
        if (parent != null) {
            String names = str(parent, "ancestorsName");
            x.addProperty("parentId", str(parent, "id"));
            x.addProperty("level", num(parent, "level") + 1);
            x.addProperty("ancestors", str(parent, "ancestors") + "," + str(parent, "id"));
            x.addProperty("ancestorsName", (empty(names) ? "" : names + ",") + str(parent, "categoryName"));
        }
        s.store.table("libCategory").add(x);
    }

    /** Whether category id is ancestor (or itself) of category child. */
    private static boolean under(BackOffice s, String child, String id) {
        if (id.equals(child)) return true;
        JsonObject x = s.store.find("libCategory", "id", child);
        return x != null && Arrays.asList(str(x, "ancestors").split(",")).contains(id);
    }

    private static Object pay(BackOffice s, Call c, String kind) {
        JsonObject x = reader(s, c.param("cardNo"));
        BigDecimal amount = dec(c.param("payAmount"));
        check(amount.signum() > 0, "支付金额不正确");
        JsonArray codes = new JsonArray();
        if (kind.equals("lateFee")) {
            for (JsonObject o : borrows(s, str(x, "cardNo"), objs(c.body(), "bookBorrowInfoList"))) codes.add(str(o, "identificationCode"));
        }
        JsonObject p = row("ref", newNo(s, "LP"), "kind", kind, "cardNo", str(x, "cardNo"), "payAmount", money(amount), "operatorId",
                str(c.user(), "userGid"), "operatorName", operator(c), "time", s.now());
        p.add("codes", codes);
        return GroupKit.pay(s, c, "libraryPay", p, amount);
    }

    private static void applyPay(BackOffice s, JsonObject p) {
        JsonObject x = s.store.find("reader", "cardNo", str(p, "cardNo"));
        if (is(p, "kind", "deposit")) {
            x.addProperty("deposit", money(dec(x, "deposit").add(dec(p, "payAmount"))));
            return;
        }
        x.addProperty("lateFee", money(dec(x, "lateFee").add(dec(p, "payAmount"))));
        for (JsonObject b : open(s, str(x, "cardNo"))) {
            for (JsonElement code : p.getAsJsonArray("codes")) {
                if (is(b, "identificationCode", code.getAsString())) close(s, b, fee(s, b), str(p, "operatorId"), str(p, "operatorName"));
            }
        }
    }

    /** [start of startDate, end of endDate] in ms; open ends when a date is missing. */
    private static long[] range(Call c) {
        String a = c.param("startDate"), b = c.param("endDate");
        return new long[]{empty(a) ? Long.MIN_VALUE : parse(a), empty(b) ? Long.MAX_VALUE : parse(b) + DAY - 1};
    }

    private static boolean in(long[] range, long t) {
        return t >= range[0] && t <= range[1];
    }

    private static Object borrowReport(BackOffice s, Call c) {
        long[] range = range(c);
        long now = s.now();
        String field = num(c.body(), "status") == 1 ? "returnTime" : "borrowTime";
        List<JsonObject> lent = rows(s, "borrow", true, b -> in(range, lng(b, "borrowTime")));
        Set<String> readers = new HashSet<>();
        int overdue = 0, openNow = 0, overdueNow = 0;
        for (JsonObject b : lent) {
            readers.add(str(b, "cardNo"));
            if ((lng(b, "returnTime") > 0 ? lng(b, "returnTime") : now) > lng(b, "dueTime")) overdue++;
        }
        for (JsonObject b : s.store.table("borrow")) {
            if (num(b, "status") != 0) continue;
            openNow++;
            if (now > lng(b, "dueTime")) overdueNow++;
        }
        List<JsonObject> a = new ArrayList<>();
        for (JsonObject b : page(rows(s, "borrow", true, b -> lng(b, field) > 0 && in(range, lng(b, field))), num(c.body(), "page"),
                num(c.body(), "rows"))) {
            a.add(view(s, b, null));
        }
        JsonObject d = row("noReturnBookNow", openNow, "overdueBookNow", overdueNow, "borrowBookSum", lent.size(), "borrowReaderSum", readers.size(),
                "borrowOverdueBookSum", overdue);
        d.add("bookBorrowInfoList", s.gson.toJsonTree(a));
        JsonObject o = new JsonObject();
        o.add("datas", d);
        return o;
    }
}
