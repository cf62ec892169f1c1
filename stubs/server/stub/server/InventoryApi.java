/*
 * Serves the inventory routes from in-memory rows. Query and view read the caller's shop's sku
 * rows and add a value of stock times average cost; bill/make changes those rows, then stores a
 * bill with its lines and totals. The bill type picks the path: stock-taking sets the counted
 * stock, incoming types add stock and re-average the cost from the line total, and the other types
 * take stock away. A transfer also adds the stock to the receiving shop's live sku of that
 * barcode, when one exists. Requisitions and losses are valued at the current average cost. A
 * billGid that is already stored returns null and changes nothing.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stub.server.GroupKit.*;
import static stub.server.Rows.*;

/**
 * Stock (InventoryProtocol) kept on the shop's sku rows ("stock", in thousandths for weighed goods, and "avgCost"):
 * bills move stock; goods coming in re-average the cost; requisitions and losses go out at that cost; stock-taking sets the counted stock.
 */
public class InventoryApi {
    static final Set<String> IN = new HashSet<>(Arrays.asList("QUICK_IN", "PURCHASE"));
    static final Set<String> OUT = new HashSet<>(Arrays.asList("QUICK_OUT", "REFUND_PURCHASE", "TRANSFER_OUT", "REQUISITION", "LOSS"));

    public static void register(BackOffice s) {
        s.route("v1/inventory/query", c -> {
            String shop = shopGid(c), w = c.param("barcode"), cat = c.param("categoryGid"), sup = c.param("supplierGid");
            JsonArray a = new JsonArray();
            for (JsonObject k : page(rows(s, "sku", false, k -> shop.equals(str(k, "shopGid")) && !is(k, "dataFlag", "D")
                    && (empty(w) || contains(k, w, "barcode", "skuName", "shortName", "mnemonicCode"))
                    && (empty(cat) || is(k, "categoryGid", cat) || is(k, "categoryGid2", cat) || is(k, "categoryGid3", cat))
                    && (empty(sup) || is(k, "supplierGId", sup))), num(c.body(), "page"), num(c.body(), "rows"))) {
                JsonObject o = new JsonObject();
                o.addProperty("barcode", str(k, "barcode"));
                o.addProperty("name", str(k, "skuName"));
                o.addProperty("price", str(k, "purchasePrice"));
                o.addProperty("unitName", str(k, "unitName"));
                o.addProperty("quantity", lng(k, "stock"));
                o.addProperty("averagePrice", money(dec(k, "avgCost")));
                o.addProperty("sellPrice", str(k, "price"));
                o.addProperty("balance", money(value(k, lng(k, "stock"), dec(k, "avgCost"))));
                o.addProperty("priceMode", num(k, "priceMode"));
                a.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("datas", a);
            return r;
        });
        s.route("v1/inventory/view", c -> {
            JsonObject k = found(sku(s, shopGid(c), c.param("barcode")), "商品不存在");
            JsonObject o = new JsonObject();
            o.addProperty("barcode", str(k, "barcode"));
            o.addProperty("name", str(k, "skuName"));
            o.addProperty("price", money(dec(k, "avgCost")));
            o.addProperty("unitName", str(k, "unitName"));
            o.addProperty("quantity", lng(k, "stock"));
            o.addProperty("total", money(value(k, lng(k, "stock"), dec(k, "avgCost"))));
            return o;
        });
        s.route("v1/inventory/bill/make", c -> make(s, c));
        s.route("v1/inventory/bill/query", c -> {
            String shop = shopGid(c), type = c.param("billType"), no = c.param("billNo"), sup = c.param("supplierGid");
            long from = lng(c.body(), "beginTime"), to = lng(c.body(), "endTime");
            return list(page(rows(s, "inventoryBill", true, b -> shop.equals(str(b, "shopGid")) && (empty(type) || is(b, "billType", type))
                            && (empty(no) || str(b, "billNo").contains(no)) && (empty(sup) || is(b, "supplierGid", sup))
                            && (from <= 0 || lng(b, "billTime") >= from) && (to <= 0 || lng(b, "billTime") <= to)),
                    num(c.body(), "page"), num(c.body(), "rows")), "billNo", "billTime", "totalCategory", "totalQuantity", "totalPrice",
                    "remark", "userName", "supplierName", "transferStatus", "inShopName", "stockTakingType", "items");
        });
    }

    /** The shop's live sku of a barcode or of one of its extra barcodes. */
    static JsonObject sku(BackOffice s, String shop, String barcode) {
        JsonObject extra = first(s.store.table("barcode"), b -> is(b, "shopGid", shop) && is(b, "barcode", barcode) && !is(b, "dataFlag", "D"));
        String code = extra != null ? str(extra, "parentBarcode") : barcode;
        return first(s.store.table("sku"), k -> is(k, "shopGid", shop) && is(k, "barcode", code) && !is(k, "dataFlag", "D"));
    }

    /** Money of a quantity (thousandths of the unit for weighed goods) at a unit price. */
    static BigDecimal value(JsonObject k, long quantity, BigDecimal price) {
        return price.multiply(num(k, "priceMode") == 1 ? BigDecimal.valueOf(quantity, 3) : BigDecimal.valueOf(quantity));
    }

    private static Object make(BackOffice s, Call c) {
        String shop = shopGid(c), type = c.param("billType"), gid = c.param("billGid");
        if (!empty(gid) && s.store.find("inventoryBill", "billGid", gid) != null) return null;
        check(IN.contains(type) || OUT.contains(type) || "STOCK_TAKING".equals(type), "单据类型不正确");
        List<JsonObject> items = objs(c.body(), "datas");
        check(!items.isEmpty(), "单据没有商品");
        boolean transfer = "TRANSFER_OUT".equals(type), atCost = "REQUISITION".equals(type) || "LOSS".equals(type);
        check(!transfer || !empty(c.param("inShopGid")) && !shop.equals(c.param("inShopGid")), "调入门店不正确");
        JsonArray lines = new JsonArray();
        Set<String> codes = new HashSet<>();
        long quantity = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject i : items) {
            JsonObject k = found(sku(s, shop, str(i, "barcode")), "商品不存在：" + str(i, "barcode"));
            long q = lng(i, "quantity"), stock = lng(k, "stock");
            BigDecimal avg = dec(k, "avgCost"), price = !atCost && str(i, "purchasePrice") != null ? dec(i, "purchasePrice") : avg;
            BigDecimal sum = !atCost && str(i, "total") != null ? dec(i, "total") : value(k, q, price);
            JsonObject line = i.deepCopy();
            line.addProperty("barcode", str(k, "barcode"));
            line.addProperty("name", str(k, "skuName"));
            line.addProperty("unitName", str(k, "unitName"));
            line.addProperty("priceMode", num(k, "priceMode"));
            if ("STOCK_TAKING".equals(type)) {
                line.addProperty("stock", stock);
                sum = value(k, q - stock, avg);
                k.addProperty("stock", q);
            } else if (IN.contains(type)) {
                k.addProperty("avgCost", money(stock <= 0 || stock + q <= 0 ? price : value(k, stock, avg).add(sum)
                        .divide(value(k, stock + q, BigDecimal.ONE), 2, RoundingMode.HALF_UP)));
                k.addProperty("stock", stock + q);
            } else {
                k.addProperty("stock", stock - q);
                JsonObject to = transfer ? sku(s, c.param("inShopGid"), str(k, "barcode")) : null;
                if (to != null) {
                    long toStock = lng(to, "stock");
                    to.addProperty("avgCost", money(toStock <= 0 ? avg : value(to, toStock, dec(to, "avgCost")).add(value(to, q, avg))
                            .divide(value(to, toStock + q, BigDecimal.ONE), 2, RoundingMode.HALF_UP)));
                    to.addProperty("stock", toStock + q);
                }
            }
            line.addProperty("purchasePrice", money(price));
            line.addProperty("total", money(sum));
            lines.add(line);
            codes.add(str(k, "barcode"));
            quantity += q;
            total = total.add(sum);
        }
        JsonObject b = new JsonObject();
        b.addProperty("billNo", newNo(s, "IB"));
        b.addProperty("billGid", gid);
        b.addProperty("billType", type);
        b.addProperty("shopGid", shop);
        b.addProperty("billTime", System.currentTimeMillis());
        b.addProperty("supplierGid", c.param("supplierGid"));
        b.addProperty("supplierName", str(s.store.find("supplier", "supplierGid", c.param("supplierGid")), "name"));
        b.addProperty("inShopGid", c.param("inShopGid"));
        b.addProperty("inShopName", str(s.store.find("shop", "shopGid", c.param("inShopGid")), "shopName"));
        b.addProperty("remark", c.param("remark"));
        b.addProperty("userName", operator(c));
        b.addProperty("totalCategory", codes.size());
        b.addProperty("totalQuantity", quantity);
        b.addProperty("totalPrice", money(total));
        if (transfer) b.addProperty("transferStatus", "OUT");
        if ("STOCK_TAKING".equals(type)) b.addProperty("stockTakingType", "SPOT");
        b.add("items", lines);
        s.store.table("inventoryBill").add(b);
        return null;
    }
}
