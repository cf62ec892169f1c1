/*
 * Serves order lists and details and credit bills with status 1 from the stored rows, filtered by
 * the caller's shop. save merges posted fields into the stored row, but a row whose status is
 * already nonzero is returned unchanged. paid sets status 1 and takes stock out only once, using
 * the "stocked" flag. model builds the response from the stored order. Its discountAmt is totalAmt
 * minus payAmt plus the promotions' offPrice sum: for example, 100 − 80 + 5 gives 25. Its skuCount
 * counts a priceMode 1 item as one, whatever its quantity.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Rows.*;

/** OrderProtocol: order list and detail from the stored orders, credit bill repayments; also the order store used by uploads and payments. */
public class OrderApi {

    public static void register(BackOffice s) {
        s.route("v1/order/query", c -> {
            JsonObject b = c.body();
            // times come to the second: the end second counts whole
            long from = b.has("startTime") ? parse(str(b, "startTime")) : 0, to = b.has("endTime") ? parse(str(b, "endTime")) + 999 : Long.MAX_VALUE;
            String gid = str(b, "orderGid"), barcode = str(b, "barcode");
            List<JsonObject> l = where(s.store.table("order"), o -> is(o, "shopGid", SyncApi.shopGid(c))
                    && lng(o, "createTime") >= from && lng(o, "createTime") <= to
                    && (gid == null || gid.isEmpty() || str(o, "orderGid").contains(gid))
                    && (barcode == null || barcode.isEmpty() || first(objs(o, "orderItems"), i -> is(i, "barcode", barcode)) != null));
            l.sort(Comparator.comparingLong((JsonObject o) -> lng(o, "createTime")).reversed());
            List<JsonObject> models = new ArrayList<>();
            for (JsonObject o : page(l, (int) lng(b, "page"), (int) lng(b, "rows"))) models.add(model(s, o));
            return datas(models);
        });
        s.route("v1/order/query/{orderGid}", c -> {
            JsonObject o = s.store.find("order", "orderGid", c.param("orderGid"));
            if (o == null || !is(o, "shopGid", SyncApi.shopGid(c))) throw new ApiError("3004", "订单不存在");
            return model(s, o);
        });
        s.route("v1/creditbill/queryRepay", c -> {
            List<JsonObject> l = where(s.store.table("creditBill"), b -> is(b, "shopGid", SyncApi.shopGid(c)) && lng(b, "status") == 1);
            l.sort(Comparator.comparingLong((JsonObject b) -> lng(b, "repayTime")).reversed());
            List<JsonObject> models = new ArrayList<>();
            for (JsonObject b : page(l, (int) lng(c.body(), "page"), (int) lng(c.body(), "rows"))) {
                JsonObject m = new JsonObject();
                m.addProperty("creditBillGid", str(b, "creditGid"));
                m.addProperty("createTime", time(lng(b, "createTime")));
                m.addProperty("repayTime", time(lng(b, "repayTime")));
                m.addProperty("borrowOperator", userName(s, str(b, "borrowOperateUserGid")));
                m.addProperty("repayOperator", userName(s, str(b, "repayOperateUserGid")));
                m.addProperty("organizationName", str(s.store.find("organization", "id", str(b, "organizationGid")), "name"));
                m.addProperty("amount", money(dec(b, "amount")));
                m.addProperty("payWay", payWayName(s, str(b, "payWayGid")));
                models.add(m);
            }
            return datas(models);
        });
    }

    /** Stores a posted order (SynOrderModel / OnlinePayRequest) once; a settled order is left as it is. Status 1 marks it paid. */
    static JsonObject save(BackOffice s, Call c, JsonObject o, int status) {
        JsonObject row = s.store.find("order", "orderGid", str(o, "orderGid"));
        if (row != null && lng(row, "status") != 0) return row;
        if (row == null) {
            row = new JsonObject();
            s.store.table("order").add(row);
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) row.add(e.getKey(), e.getValue());
        row.addProperty("shopGid", SyncApi.shopGid(c));
        if (str(row, "cashierUserName") == null) row.addProperty("cashierUserName", str(c.user(), "userName"));
        row.addProperty("status", 0);
        if (status == 1) paid(s, row);
        return row;
    }

    /** Marks the order paid and takes its goods out of stock (once). */
    static void paid(BackOffice s, JsonObject order) {
        order.addProperty("status", 1);
        if (order.has("stocked")) return;
        order.addProperty("stocked", true);
        for (JsonObject i : objs(order, "orderItems")) SkuApi.moveStock(s, str(order, "shopGid"), str(i, "barcode"), -lng(i, "quantity"));
    }

    /** The order as OrderModel / QueryOneOrderResponse. */
    static JsonObject model(BackOffice s, JsonObject o) {
        JsonObject m = new JsonObject();
        m.addProperty("orderGid", str(o, "orderGid"));
        m.addProperty("status", lng(o, "status"));
        m.addProperty("orderTime", time(lng(o, "createTime")));
        m.addProperty("totalAmt", money(dec(o, "totalAmt")));
        m.addProperty("payAmt", money(dec(o, "payAmt")));
        BigDecimal promo = BigDecimal.ZERO;
        JsonArray promotions = new JsonArray();
        for (JsonObject p : objs(o, "orderPromotions")) {
            promo = promo.add(dec(p, "offPrice"));
            JsonObject pr = s.store.find("promotion", "gid", str(p, "promotionGid"));
            JsonObject x = p.deepCopy();
            x.addProperty("promotionTitle", str(pr, "title"));
            x.addProperty("promotionType", str(pr, "promotionType"));
            promotions.add(x);
        }
        m.addProperty("discountAmt", money(dec(o, "totalAmt").subtract(dec(o, "payAmt")).add(promo)));
        m.addProperty("cashierUserName", str(o, "cashierUserName"));
        if (o.has("refundTime")) m.addProperty("refundTime", time(lng(o, "refundTime")));
        m.addProperty("refundOperateUserName", str(o, "refundOperateUserName"));
        long count = 0;
        JsonArray skus = new JsonArray();
        for (JsonObject i : objs(o, "orderItems")) {
            JsonObject sku = SkuApi.find(s, str(o, "shopGid"), str(i, "barcode"));
            JsonObject x = new JsonObject();
            x.addProperty("barcode", str(i, "barcode"));
            x.addProperty("skuName", str(i, "skuName") != null ? str(i, "skuName") : str(sku, "skuName"));
            x.addProperty("unitName", str(i, "unitName") != null ? str(i, "unitName") : str(sku, "unitName"));
            x.addProperty("price", dec(i, "price"));
            x.addProperty("total", dec(i, "total"));
            x.addProperty("offPrice", str(i, "offPrice"));
            x.addProperty("quantity", lng(i, "quantity"));
            x.addProperty("priceMode", lng(i, "priceMode"));
            x.addProperty("cartItemType", lng(i, "cartItemType"));
            x.addProperty("promotionGid", str(i, "promotionGid"));
            skus.add(x);
            count += lng(i, "priceMode") == 1 ? 1 : lng(i, "quantity");
        }
        m.addProperty("skuCount", String.valueOf(count));
        m.add("skuList", skus);
        JsonArray pays = new JsonArray();
        for (JsonObject p : objs(o, "payOrders")) {
            JsonObject x = p.deepCopy();
            JsonObject way = payWay(s, str(p, "payWayGid"));
            x.addProperty("payWayName", way != null ? str(way, "payWayName") : is(p, "payWayGid", "CASH_CHANGE") ? "找零" : str(p, "payWayGid"));
            if (way != null && ("IC".equals(str(way, "type")) || "MAGNETIC".equals(str(way, "type")))) x.addProperty("type", str(way, "type"));
            pays.add(x);
        }
        m.add("payWayList", pays);
        m.add("orderPromotions", promotions);
        JsonObject member = s.store.find("member", "memberGid", str(o, "memberGid"));
        if (member != null) {
            JsonObject x = member.deepCopy();
            if (o.has("beforeBalance")) x.add("beforeBalance", o.get("beforeBalance"));
            if (o.has("afterBalance")) x.add("afterBalance", o.get("afterBalance"));
            m.add("member", x);
        }
        return m;
    }

    static JsonObject payWay(BackOffice s, String gid) {
        return s.store.find("payWay", "gid", gid);
    }

    static String payWayName(BackOffice s, String gid) {
        JsonObject w = payWay(s, gid);
        return w == null ? gid : str(w, "payWayName");
    }

    static String userName(BackOffice s, String userGid) {
        JsonObject u = s.store.find("user", "userGid", userGid);
        return u == null ? userGid : str(u, "nickName");
    }
}
