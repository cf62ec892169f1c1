package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.Rows.*;

/** SynchronizeProtocol: device, user info, versioned downloads, full lists and the uploads. */
public class SyncApi {

    public static void register(BackOffice s) {
        s.route("v1/device/add", c -> {
            JsonObject d = first(s.store.table("device"), r -> is(r, "deviceId", c.param("deviceId")) && is(r, "shopGid", shopGid(c)));
            if (d == null) {
                d = c.body().deepCopy();
                // device ids are long: the app keys its sync cursors on their last 6 characters (RandomGUID.getGId)
                d.addProperty("id", String.format("D%011d", s.store.nextId()));
                d.addProperty("shopGid", shopGid(c));
                s.store.table("device").add(d);
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", str(d, "id"));
            return r;
        });
        s.route("v1/user/info", c -> {
            JsonObject u = c.user(), shop = c.shop();
            if (shop == null) throw new ApiError("2005", "请先创建店铺");
            JsonObject r = new JsonObject();
            r.addProperty("userId", str(u, "userGid"));
            r.addProperty("shopId", str(shop, "shopGid"));
            r.addProperty("merchantId", str(shop, "merchantGid"));
            r.addProperty("shopName", str(shop, "shopName"));
            r.addProperty("merchantName", str(s.store.find("merchant", "merchantGid", str(shop, "merchantGid")), "merchantName"));
            JsonArray p = new JsonArray();
            for (String x : permissions(s, u)) p.add(x);
            r.add("permission", p);
            return r;
        });
        String[][] downloads = {{"v1/category/download", "category"}, {"v1/sku/download", "sku"}, {"v1/sku/barcode/download", "barcode"},
                {"v1/label/modelDownload", "labelModel"}, {"v1/label/contentDownload", "labelContent"},
                {"v1/promotion/promotionDown", "promotion"}, {"v1/promotion/skuDown", "promotionSku"},
                {"v1/promotion/shopDown", "promotionShop"}, {"v1/promotion/ruleDown", "promotionRule"},
                {"v1/organization/download", "organization"}};
        for (String[] d : downloads) s.route(d[0], c -> datas(download(s, c, d[1])));
        s.route("v1/creditbill/download", c -> creditBills(s, c));
        s.route("v1/brand/down", c -> datas(merchantRows(s, c, "brand")));
        s.route("v1/supplier/down", c -> datas(merchantRows(s, c, "supplier")));
        s.route("v1/user/listPayWay", c -> datas(merchantRows(s, c, "payWay")));
        s.route("v1/unit/down", c -> {
            List<String> names = new ArrayList<>();
            for (JsonObject u : merchantRows(s, c, "unit")) names.add(str(u, "name"));
            return datas(names);
        });
        s.route("v1/shop/down", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sh : merchantRows(s, c, "shop")) {
                JsonObject o = new JsonObject();
                o.addProperty("shopGid", str(sh, "shopGid"));
                o.addProperty("shopName", str(sh, "shopName"));
                l.add(o);
            }
            return datas(l);
        });
        s.route("v1/order/upload", c -> {
            for (JsonObject o : objs(c.body(), "datas")) OrderApi.save(s, c, o, 1);
            return null;
        });
        s.route("v1/organization/upload", c -> {
            for (JsonObject o : objs(c.body(), "datas")) {
                JsonObject row = upsert(s, "organization", "id", str(o, "id"), o);
                row.addProperty("shopGid", shopGid(c));
                row.addProperty("version", s.store.bumpVersion());
            }
            return null;
        });
        s.route("v1/creditbill/upload", c -> {
            for (JsonObject b : objs(c.body(), "datas")) {
                JsonObject row = upsert(s, "creditBill", "creditGid", str(b, "creditGid"), b);
                row.addProperty("shopGid", shopGid(c));
                row.addProperty("version", s.store.bumpVersion());
            }
            return null;
        });
        s.route("v1/order/refundUpload", c -> {
            for (JsonObject r : objs(c.body(), "datas")) {
                if (s.store.find("refund", "refundGid", str(r, "orderGid")) != null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("refundGid", str(r, "orderGid"));
                row.addProperty("type", "goods");
                row.addProperty("shopGid", shopGid(c));
                row.addProperty("refundTime", lng(r, "refundTime"));
                row.addProperty("amount", money(dec(r, "refundTotal").abs()));
                row.addProperty("operatorGid", str(r, "refundOperateUserGid"));
                row.addProperty("operatorName", str(r, "refundOperateUserName"));
                row.addProperty("remark", str(r, "remark"));
                row.add("items", arr(r, "orderItems"));
                row.add("pays", arr(r, "refundOrders"));
                row.addProperty("tradeStatus", "SUCCESS");
                s.store.table("refund").add(row);
                for (JsonObject i : objs(r, "orderItems")) SkuApi.moveStock(s, shopGid(c), str(i, "barcode"), lng(i, "quantity"));
            }
            return null;
        });
        s.route("v1/order/posPayCallBack", c -> {
            for (JsonObject p : objs(c.body(), "datas")) {
                String key = str(p, "sessionId") + "/" + str(p, "outTradeNo") + "/" + str(p, "tradeStatus");
                if (s.store.find("pluginPay", "key", key) != null) continue;
                JsonObject row = p.deepCopy();
                row.addProperty("key", key);
                row.addProperty("shopGid", shopGid(c));
                s.store.table("pluginPay").add(row);
                JsonObject t = s.store.find("trade", "sessionId", str(p, "sessionId"));
                if (t == null || !is(t, "status", "WAITING")) continue;
                t.addProperty("channelTradeNo", str(p, "outTradeNo"));
                if (str(p, "productCode") != null) t.addProperty("productCode", str(p, "productCode"));
                PayApi.settle(s, t, "SUCCESS".equals(str(p, "tradeStatus")) ? "SUCCESS" : "FAIL", null);
            }
            return null;
        });
    }

    static String shopGid(Call c) {
        return str(c.user(), "shopGid");
    }

    static String merchantGid(Call c) {
        return str(c.user(), "merchantGid");
    }

    /** All permission strings of the user: every group's for an owner, else those of the user's groups. */
    static Set<String> permissions(BackOffice s, JsonObject u) {
        Set<String> p = new LinkedHashSet<>();
        Set<String> own = new LinkedHashSet<>();
        for (JsonElement g : arr(u, "groups")) own.add(g.getAsString());
        for (JsonObject g : s.store.table("permGroup")) {
            if (u.has("owner") && u.get("owner").getAsBoolean() || own.contains(str(g, "posPermissionGroupId")))
                for (JsonElement x : arr(g, "permissions")) p.add(x.getAsString());
        }
        return p;
    }

    /** Rows of the merchant of the signed-in user. */
    static List<JsonObject> merchantRows(BackOffice s, Call c, String table) {
        return where(s.store.table(table), r -> is(r, "merchantGid", merchantGid(c)));
    }

    /** Whether a versioned row belongs to the user: by its shop, else by its merchant, else it is shared. */
    static boolean mine(Call c, JsonObject r) {
        if (r.has("shopGid")) return is(r, "shopGid", shopGid(c));
        return !r.has("merchantGid") || is(r, "merchantGid", merchantGid(c));
    }

    /** The user's rows with version above the request's, ascending, at most rows of them. */
    static List<JsonObject> download(BackOffice s, Call c, String table) {
        long v = lng(c.body(), "version");
        int rows = c.param("rows") == null ? 30 : (int) lng(c.body(), "rows");
        List<JsonObject> l = where(s.store.table(table), r -> mine(c, r) && lng(r, "version") > v);
        l.sort(Comparator.comparingLong(r -> lng(r, "version")));
        return page(l, 1, rows);
    }

    /** Bills above the version, grouped by organization with the organization's open total and count. */
    static JsonObject creditBills(BackOffice s, Call c) {
        List<JsonObject> bills = download(s, c, "creditBill");
        Map<String, JsonObject> orgs = new LinkedHashMap<>();
        for (JsonObject b : bills) {
            String org = str(b, "organizationGid");
            JsonObject o = orgs.get(org);
            if (o == null) {
                List<JsonObject> open = where(s.store.table("creditBill"), x -> is(x, "organizationGid", org) && lng(x, "status") == 0);
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject x : open) total = total.add(dec(x, "amount"));
                o = new JsonObject();
                o.addProperty("organizationGid", org);
                o.addProperty("totalAmt", money(total));
                o.addProperty("count", open.size());
                o.add("bills", new JsonArray());
                orgs.put(org, o);
            }
            JsonObject bill = b.deepCopy();
            JsonObject order = s.store.find("order", "orderGid", str(b, "orderGid"));
            if (order != null) bill.add("orderItems", arr(order, "orderItems"));
            o.getAsJsonArray("bills").add(bill);
        }
        return datas(new ArrayList<>(orgs.values()));
    }

    /** The row of table whose key field equals key, updated with the fields of o, or o's copy added. */
    static JsonObject upsert(BackOffice s, String table, String key, String value, JsonObject o) {
        JsonObject row = s.store.find(table, key, value);
        if (row == null) {
            row = new JsonObject();
            s.store.table(table).add(row);
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) row.add(e.getKey(), e.getValue());
        return row;
    }
}
