package stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static stub.server.Rows.*;

/** Little helpers shared by the member, card, inventory, express and library groups. */
class GroupKit {
    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static int num(JsonObject o, String f) {
        String s = str(o, f);
        return empty(s) ? 0 : new BigDecimal(s).intValue();
    }

    static BigDecimal dec(String s) {
        return empty(s) ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static boolean contains(JsonObject o, String word, String... fields) {
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.contains(word)) return true;
        }
        return false;
    }

    /** Fails the call with a business error unless ok. */
    static void check(boolean ok, String msg) {
        if (!ok) throw new ApiError("1001", msg);
    }

    static <T> T found(T row, String msg) {
        check(row != null, msg);
        return row;
    }

    /** Rows of the table matching the filter, newest first when reversed. */
    static List<JsonObject> rows(BackOffice s, String table, boolean newestFirst, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.store.table(table)) if (p.test(o)) out.add(newestFirst ? 0 : out.size(), o);
        return out;
    }

    /** {datas: list of rows copied to the listed fields}. */
    static JsonObject list(List<JsonObject> rows, String... fields) {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (JsonObject r : rows) a.add(pick(r, fields));
        JsonObject o = new JsonObject();
        o.add("datas", a);
        return o;
    }

    /** A row of key, value pairs (String, Number or Boolean values). */
    static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    static JsonObject pick(JsonObject r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (r.has(f)) o.add(f, r.get(f));
        return o;
    }

    static String shopGid(Call c) {
        JsonObject u = c.user();
        String g = str(u, "shopGid");
        return g == null ? "" : g;
    }

    static String operator(Call c) {
        JsonObject u = c.user();
        String n = str(u, "nickName");
        if (empty(n)) n = str(u, "userName");
        return empty(n) ? str(u, "phonenumber") : n;
    }

    static String newNo(BackOffice s, String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.store.nextId();
    }

    /**
     * Pays for the pending row p (kept in the table named kind, key "ref") through a trade of that kind (PayApi): offline
     * done at once, plugin waiting for v1/order/posPayCallBack, online charged by the customer's pay code. The kind's work
     * (s.onPaid) runs when the trade succeeds. Returns PayApi's answer (tradeStatus, outTradeNo, sessionId, ...).
     */
    static JsonObject pay(BackOffice s, Call c, String kind, JsonObject p, BigDecimal amount) {
        s.store.table(kind).add(p);
        JsonObject t = PayApi.trade(s, c, kind, str(p, "ref"));
        String type = c.param("posPayType");
        if ("online".equals(type) || type == null) {
            PayApi.charge(s, t, c.body().has("onlinePayOrder") ? c.body().getAsJsonObject("onlinePayOrder") : null);
        } else {
            boolean plugin = "plugin".equals(type);
            t.addProperty("payWay", plugin ? c.param("pluginPayWay") : c.param("payWayGid"));
            t.addProperty("productCode", plugin ? c.param("pluginPayWay") : c.param("payWayGid"));
            t.addProperty("amount", money(amount));
            if (plugin) {
                t.addProperty("sessionId", "SE" + s.store.nextId());
                t.addProperty("status", "WAITING");
            } else {
                PayApi.settle(s, t, "SUCCESS", null);
            }
        }
        return PayApi.answer(t);
    }

    /** The pending row of a trade of kind (see pay). */
    static JsonObject pending(BackOffice s, JsonObject trade) {
        return s.store.find(str(trade, "kind"), "ref", str(trade, "ref"));
    }
}
