package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stub.server.GroupKit.*;
import static stub.server.Rows.*;

/** Group-buy pick-up stock (ExpressProtocol, "groupon/" base): goods of the shop's skus come in and go out by bills. */
public class ExpressApi {
    static final String[] MODEL = {"inventoryId", "skuName", "barcode", "quantity", "noTakeQuantity", "unitName"};

    public static void register(BackOffice s) {
        s.route("groupon/v1/pos/skuQuery", c -> {
            String shop = shopGid(c), w = c.param("queryParameter");
            JsonArray a = new JsonArray();
            for (JsonObject k : page(rows(s, "sku", false, k -> shop.equals(str(k, "shopGid")) && !is(k, "dataFlag", "D")
                    && (empty(w) || contains(k, w, "barcode", "skuName", "shortName"))), num(c.body(), "page"), num(c.body(), "rows"))) {
                JsonObject o = pick(k, "skuName", "barcode", "unitName");
                o.addProperty("skuId", lng(stock(s, shop, k), "inventoryId"));
                o.addProperty("quantity", 0);
                a.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("datas", a);
            return r;
        });
        s.route("groupon/v1/pos/inventoryQuery", c -> {
            String shop = shopGid(c), w = c.param("queryParameter");
            return list(page(rows(s, "expressStock", false, e -> shop.equals(str(e, "shopGid")) && num(e, "quantity") + num(e, "noTakeQuantity") != 0
                    && (empty(w) || contains(e, w, "barcode", "skuName"))), num(c.body(), "page"), num(c.body(), "rows")), MODEL);
        });
        s.route("groupon/v1/pos/billMake", c -> {
            String shop = shopGid(c);
            int flag = num(c.body(), "flag");
            List<JsonObject> items = objs(c.body(), "datas");
            check(!items.isEmpty(), "请添加商品");
            for (JsonObject i : items) {
                JsonObject k = found(InventoryApi.sku(s, shop, str(i, "barcode")), "商品不存在：" + str(i, "barcode"));
                check(num(i, "quantity") > 0, "数量不正确：" + str(k, "skuName"));
                check(flag == 1 || num(stock(s, shop, k), "quantity") >= num(i, "quantity"), "库存不足：" + str(k, "skuName"));
            }
            JsonArray lines = new JsonArray();
            for (JsonObject i : items) {
                JsonObject e = stock(s, shop, InventoryApi.sku(s, shop, str(i, "barcode")));
                e.addProperty("quantity", num(e, "quantity") + (flag == 1 ? 1 : -1) * num(i, "quantity"));
                JsonObject line = pick(e, MODEL);
                line.add("quantity", i.get("quantity"));
                lines.add(line);
            }
            JsonObject b = new JsonObject();
            b.addProperty("shopGid", shop);
            b.addProperty("flag", flag);
            b.addProperty("operator", c.param("operator"));
            b.addProperty("remark", c.param("remark"));
            b.addProperty("createTime", System.currentTimeMillis());
            b.add("billItems", lines);
            s.store.table("expressBill").add(b);
            return null;
        });
        s.route("groupon/v1/pos/billQuery", c -> {
            String shop = shopGid(c);
            int flag = num(c.body(), "flag");
            long from = lng(c.body(), "beginTime"), to = lng(c.body(), "endTime");
            return list(page(rows(s, "expressBill", true, b -> shop.equals(str(b, "shopGid")) && num(b, "flag") == flag
                            && (from <= 0 || lng(b, "createTime") >= from) && (to <= 0 || lng(b, "createTime") <= to)),
                    num(c.body(), "page"), num(c.body(), "rows")), "createTime", "operator", "remark", "billItems", "flag");
        });
    }

    /** The shop's express stock row of a sku (made empty on first use). */
    private static JsonObject stock(BackOffice s, String shop, JsonObject k) {
        JsonObject e = first(s.store.table("expressStock"), r -> is(r, "shopGid", shop) && is(r, "barcode", str(k, "barcode")));
        if (e == null) {
            e = pick(k, "barcode", "skuName", "unitName");
            e.addProperty("inventoryId", s.store.nextId());
            e.addProperty("shopGid", shop);
            e.addProperty("quantity", 0);
            e.addProperty("noTakeQuantity", 0);
            s.store.table("expressStock").add(e);
        }
        return e;
    }
}
