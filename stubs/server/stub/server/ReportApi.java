package stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Rows.*;

/** ReportProtocol: figures computed from the shop's stored orders and refunds in the requested days. */
public class ReportApi {
    static final long DAY = 24 * 60 * 60 * 1000L;
    static final BigDecimal HUNDRED = new BigDecimal(100);

    public static void register(BackOffice s) {
        s.route("v2/report/profile", c -> {
            long from = parse(c.param("startDate")), to = parse(c.param("endDate")) + DAY;
            Map<String, BigDecimal> cur = profile(s, c, from, to), pre = profile(s, c, from - (to - from), from);
            JsonObject r = new JsonObject();
            for (Map.Entry<String, BigDecimal> e : cur.entrySet()) {
                BigDecimal a = e.getValue(), b = pre.get(e.getKey());
                boolean amount = !e.getKey().endsWith("Quantity");
                JsonObject m = new JsonObject();
                m.addProperty("current", amount ? money(a) : a.toPlainString());
                m.addProperty("previous", amount ? money(b) : b.toPlainString());
                m.addProperty("difference", amount ? money(a.subtract(b)) : a.subtract(b).toPlainString());
                m.addProperty("trend", a.compareTo(b) > 0 ? 1 : a.compareTo(b) < 0 ? -1 : 2);
                r.add(e.getKey(), m);
            }
            return r;
        });
        s.route("v2/report/incomeStats", c -> {
            long from = parse(c.param("startDate")), to = parse(c.param("endDate")) + DAY;
            Map<String, BigDecimal[]> in = new LinkedHashMap<>(), out = new LinkedHashMap<>();
            for (JsonObject o : orders(s, c, from, to)) for (JsonObject p : objs(o, "payOrders")) add(in, payWay(p), dec(p, "amount"));
            for (JsonObject r : refunds(s, c, from, to)) for (JsonObject p : objs(r, "pays")) add(out, payWay(p), dec(p, "amount").abs());
            JsonObject r = new JsonObject();
            r.addProperty("incomeTotal", money(total(in)));
            r.addProperty("refundTotal", money(total(out)));
            r.add("incomeList", s.gson.toJsonTree(incomeList(s, in)));
            r.add("refundList", s.gson.toJsonTree(incomeList(s, out)));
            return r;
        });
        s.route("v2/report/skuSalesTop10", c -> sales(s, c, false, true));
        s.route("v2/report/categorySalesTop10", c -> sales(s, c, true, true));
        s.route("v2/report/skuSalesList", c -> sales(s, c, false, false));
        s.route("v2/report/categorySalesList", c -> sales(s, c, true, false));
    }

    /** Paid or refunded orders of the shop made in [from, to). */
    static List<JsonObject> orders(BackOffice s, Call c, long from, long to) {
        return where(s.store.table("order"), o -> is(o, "shopGid", SyncApi.shopGid(c)) && (lng(o, "status") == 1 || lng(o, "status") == 3)
                && lng(o, "createTime") >= from && lng(o, "createTime") < to);
    }

    static List<JsonObject> refunds(BackOffice s, Call c, long from, long to) {
        return where(s.store.table("refund"), r -> is(r, "shopGid", SyncApi.shopGid(c)) && lng(r, "refundTime") >= from && lng(r, "refundTime") < to);
    }

    /** Quantity as sold: pieces, or kilograms of weighed goods (their quantity is in grams). */
    static BigDecimal quantity(JsonObject item) {
        BigDecimal q = dec(item, "quantity").abs();
        return lng(item, "priceMode") == 1 ? q.divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP) : q;
    }

    static Map<String, BigDecimal> profile(BackOffice s, Call c, long from, long to) {
        BigDecimal income = BigDecimal.ZERO, refund = BigDecimal.ZERO, cost = BigDecimal.ZERO, qty = BigDecimal.ZERO, refundQty = BigDecimal.ZERO;
        List<JsonObject> orders = orders(s, c, from, to);
        for (JsonObject o : orders) {
            income = income.add(dec(o, "payAmt"));
            for (JsonObject i : objs(o, "orderItems")) {
                cost = cost.add(quantity(i).multiply(SkuApi.cost(SkuApi.find(s, str(o, "shopGid"), str(i, "barcode")))));
                qty = qty.add(lng(i, "priceMode") == 1 ? BigDecimal.ONE : quantity(i));
            }
        }
        for (JsonObject r : refunds(s, c, from, to)) {
            refund = refund.add(dec(r, "amount"));
            for (JsonObject i : objs(r, "items")) {
                cost = cost.subtract(quantity(i).multiply(SkuApi.cost(SkuApi.find(s, str(r, "shopGid"), str(i, "barcode")))));
                refundQty = refundQty.add(lng(i, "priceMode") == 1 ? BigDecimal.ONE : quantity(i));
            }
        }
        BigDecimal net = income.subtract(refund), gross = net.subtract(cost);
        Map<String, BigDecimal> m = new LinkedHashMap<>();
        m.put("totalIncome", income);
        m.put("refundAmount", refund);
        m.put("netIncome", net);
        m.put("grossProfit", gross);
        m.put("grossProfitRate", net.signum() == 0 ? BigDecimal.ZERO : gross.multiply(HUNDRED).divide(net, 2, RoundingMode.HALF_UP));
        m.put("pricePerOrder", orders.isEmpty() ? BigDecimal.ZERO : income.divide(new BigDecimal(orders.size()), 2, RoundingMode.HALF_UP));
        m.put("totalQuantity", qty.stripTrailingZeros());
        m.put("refundQuantity", refundQty.stripTrailingZeros());
        m.put("netProfit", gross);
        m.put("orderQuantity", new BigDecimal(orders.size()));
        return m;
    }

    static String payWay(JsonObject p) {
        return "CASH_CHANGE".equals(str(p, "payWayGid")) ? "CASH" : str(p, "payWayGid");
    }

    static void add(Map<String, BigDecimal[]> m, String key, BigDecimal amount) {
        BigDecimal[] v = m.computeIfAbsent(key, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
        v[0] = v[0].add(amount);
        v[1] = v[1].add(BigDecimal.ONE);
    }

    static BigDecimal total(Map<String, BigDecimal[]> m) {
        BigDecimal t = BigDecimal.ZERO;
        for (BigDecimal[] v : m.values()) t = t.add(v[0]);
        return t;
    }

    static List<JsonObject> incomeList(BackOffice s, Map<String, BigDecimal[]> m) {
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> e : m.entrySet()) {
            JsonObject x = new JsonObject();
            x.addProperty("payWayGid", e.getKey());
            x.addProperty("payWayName", OrderApi.payWayName(s, e.getKey()));
            x.addProperty("subtotal", money(e.getValue()[0]));
            x.addProperty("count", e.getValue()[1].intValue());
            l.add(x);
        }
        return l;
    }

    /** Sales and refunds grouped by sku or by category of the requested level, largest amount first. */
    static JsonObject sales(BackOffice s, Call c, boolean byCategory, boolean top10) {
        long from = parse(c.param("startDate")), to = parse(c.param("endDate")) + DAY;
        List<JsonObject> sold = new ArrayList<>(), back = new ArrayList<>();
        for (JsonObject o : orders(s, c, from, to)) sold.addAll(objs(o, "orderItems"));
        for (JsonObject r : refunds(s, c, from, to)) back.addAll(objs(r, "items"));
        int dataType = c.param("dataType") == null ? 3 : (int) lng(c.body(), "dataType");
        int page = top10 ? 1 : (int) lng(c.body(), "page"), rows = top10 ? 10 : (int) lng(c.body(), "rows");
        JsonObject r = new JsonObject();
        if (dataType != 2) r.add("salesDatas", s.gson.toJsonTree(page(group(s, c, sold, byCategory), page, rows)));
        if (dataType != 1) r.add("refundDatas", s.gson.toJsonTree(page(group(s, c, back, byCategory), page, rows)));
        return r;
    }

    static List<JsonObject> group(BackOffice s, Call c, List<JsonObject> items, boolean byCategory) {
        int level = c.param("level") == null || lng(c.body(), "level") == 0 ? 1 : (int) lng(c.body(), "level");
        String levelField = level == 1 ? "categoryGid" : "categoryGid" + level, filter = c.param("categoryGid");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        BigDecimal allAmount = BigDecimal.ZERO, allQty = BigDecimal.ZERO;
        for (JsonObject i : items) {
            JsonObject sku = SkuApi.find(s, SyncApi.shopGid(c), str(i, "barcode"));
            if (filter != null && !filter.isEmpty() && !is(sku, levelField, filter)) continue;
            String categoryGid = str(sku, byCategory ? levelField : "categoryGid");
            String key = byCategory ? String.valueOf(categoryGid) : str(i, "barcode");
            JsonObject g = groups.get(key);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("categoryGid", categoryGid);
                g.addProperty("categoryName", str(SkuApi.categoryById(s, categoryGid), "name"));
                if (!byCategory) {
                    g.addProperty("barcode", str(i, "barcode"));
                    g.addProperty("skuName", sku != null ? str(sku, "skuName") : str(i, "skuName"));
                }
                g.addProperty("subtotalAmount", "0");
                g.addProperty("subtotalQuantity", "0");
                groups.put(key, g);
            }
            BigDecimal amount = dec(i, "total").abs(), qty = quantity(i);
            g.addProperty("subtotalAmount", dec(g, "subtotalAmount").add(amount).toPlainString());
            g.addProperty("subtotalQuantity", dec(g, "subtotalQuantity").add(qty).toPlainString());
            allAmount = allAmount.add(amount);
            allQty = allQty.add(qty);
        }
        List<JsonObject> l = new ArrayList<>(groups.values());
        for (JsonObject g : l) {
            BigDecimal amount = dec(g, "subtotalAmount"), qty = dec(g, "subtotalQuantity");
            g.addProperty("subtotalAmount", money(amount));
            g.addProperty("subtotalQuantity", qty.stripTrailingZeros().toPlainString());
            g.addProperty("amountRate", allAmount.signum() == 0 ? "0.00" : money(amount.multiply(HUNDRED).divide(allAmount, 2, RoundingMode.HALF_UP)));
            g.addProperty("quantityRate", allQty.signum() == 0 ? "0.00" : money(qty.multiply(HUNDRED).divide(allQty, 2, RoundingMode.HALF_UP)));
        }
        l.sort((a, b) -> dec(b, "subtotalAmount").compareTo(dec(a, "subtotalAmount")));
        return l;
    }
}
