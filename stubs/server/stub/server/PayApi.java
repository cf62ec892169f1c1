package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Consumer;

import static stub.server.Rows.*;

/**
 * PayProtocol, standing in for the payment channel too: a trade (table "trade", key outTradeNo) succeeds when the customer's
 * payment code is a valid one (16 to 24 digits, as the wallets' codes are) and fails otherwise; a valid code ending in 0000
 * (its wallet asks the customer for a password) and one without a code (bank card, face: the customer pays at the channel's
 * terminal) wait until the customer answers (customer()); plugin payments wait for their result through
 * v1/order/posPayCallBack. Refunds of whole orders.
 */
public class PayApi {
    public static void register(BackOffice s) {
        s.onPaid.put("order", t -> {
            JsonObject o = s.store.find("order", "orderGid", str(t, "ref"));
            JsonObject line = new JsonObject();
            line.addProperty("payWayGid", str(t, "payWay"));
            line.addProperty("amount", str(t, "amount"));
            line.addProperty("outTradeNo", str(t, "outTradeNo") != null ? str(t, "outTradeNo") : str(t, "channelTradeNo"));
            line.addProperty("productCode", str(t, "productCode"));
            if (!o.has("payOrders")) o.add("payOrders", new JsonArray());
            o.getAsJsonArray("payOrders").add(line);
            OrderApi.paid(s, o);
        });
        s.onPaid.put("credit", t -> {
            for (JsonObject b : objs(t, "bills")) {
                JsonObject row = SyncApi.upsert(s, "creditBill", "creditGid", str(b, "creditGid"), b);
                row.addProperty("shopGid", str(t, "shopGid"));
                row.addProperty("status", 1);
                row.addProperty("payWayGid", str(t, "payWay"));
                row.addProperty("repayTime", System.currentTimeMillis());
                row.addProperty("repayOperateUserGid", str(t, "userGid"));
                row.addProperty("outTradeNo", str(t, "outTradeNo"));
                row.addProperty("version", s.store.bumpVersion());
            }
        });
        s.route("v1/order/createOnlineOrder", c -> {
            JsonObject order = OrderApi.save(s, c, c.body(), 0);
            if (lng(order, "status") != 0) throw new ApiError("3006", "订单已支付");
            JsonObject t = trade(s, c, "order", str(order, "orderGid"));
            JsonObject pay = c.body().getAsJsonObject("onlinePayOrder");
            if ("plugin".equals(c.param("posPayType"))) {
                t.addProperty("payWay", c.param("pluginPayWay"));
                t.addProperty("productCode", c.param("pluginPayWay"));
                t.addProperty("amount", money(pay != null ? dec(pay, "amount") : dec(c.body(), "payAmt")));
                t.addProperty("sessionId", "SE" + s.store.nextId());
                t.addProperty("status", "WAITING");
            } else {
                charge(s, t, pay);
            }
            return answer(t);
        });
        s.route("v1/creditbill/onlinePay", c -> {
            JsonObject t = trade(s, c, "credit", null);
            t.add("bills", arr(c.body(), "datas"));
            charge(s, t, c.body().getAsJsonObject("onlinePayOrder"));
            return answer(t);
        });
        s.route("v1/pay/query", c -> {
            JsonObject t = s.store.find("trade", "outTradeNo", c.param("outTradeNo"));
            if (t == null) throw new ApiError("4004", "交易不存在");
            return answer(t);
        });
        s.route("v1/pay/queryByChannelTradeNo", c -> {
            JsonObject t = s.store.find("trade", "outTradeNo", c.param("outTradeNo"));
            if (t == null || !is(t, "channelTradeNo", c.param("channelTradeNo"))) throw new ApiError("4004", "交易不存在");
            return answer(t);
        });
        s.route("v1/order/refundAll", c -> {
            JsonObject o = s.store.find("order", "orderGid", c.param("orderGid"));
            if (o == null || !is(o, "shopGid", SyncApi.shopGid(c))) throw new ApiError("3004", "订单不存在");
            if (lng(o, "status") != 1) throw new ApiError("3007", "订单不可退款");
            JsonObject online = c.body().getAsJsonObject("onlineRefundOrderReq");
            BigDecimal amount = dec(o, "payAmt");
            JsonArray pays = new JsonArray();
            if ("CASH".equals(c.param("refundWay"))) {
                JsonObject line = new JsonObject();
                line.addProperty("payWayGid", "CASH");
                line.addProperty("amount", money(amount));
                pays.add(line);
            } else {
                for (JsonObject p : objs(o, "payOrders")) pays.add(p.deepCopy());
                if (online != null) {
                    JsonObject t = s.store.find("trade", "outTradeNo", str(online, "outTradeNo"));
                    if (t == null || !is(t, "status", "SUCCESS")) throw new ApiError("4004", "原交易不存在或未成功");
                    if (dec(online, "amount").compareTo(dec(t, "amount")) > 0) throw new ApiError("4005", "退款金额超过原交易金额");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("refundGid", online != null && str(online, "outRefundNo") != null ? str(online, "outRefundNo") : "RF" + s.store.nextId());
            r.addProperty("type", "all");
            r.addProperty("orderGid", str(o, "orderGid"));
            r.addProperty("shopGid", str(o, "shopGid"));
            r.addProperty("refundTime", System.currentTimeMillis());
            r.addProperty("amount", money(amount));
            r.addProperty("refundWay", c.param("refundWay"));
            r.addProperty("operatorGid", str(c.user(), "userGid"));
            r.addProperty("operatorName", str(c.user(), "nickName"));
            r.addProperty("remark", c.param("remark"));
            r.add("items", arr(o, "orderItems"));
            r.add("pays", pays);
            r.addProperty("tradeStatus", "SUCCESS");
            s.store.table("refund").add(r);
            o.addProperty("status", 3);
            o.addProperty("refundTime", lng(r, "refundTime"));
            o.addProperty("refundOperateUserName", str(r, "operatorName"));
            for (JsonObject i : objs(o, "orderItems")) SkuApi.moveStock(s, str(o, "shopGid"), str(i, "barcode"), lng(i, "quantity"));
            JsonObject a = new JsonObject();
            a.addProperty("outRefundNo", str(r, "refundGid"));
            a.addProperty("tradeStatus", "SUCCESS");
            a.addProperty("amount", money(amount));
            return a;
        });
        s.route("v1/order/queryRefund", c -> {
            JsonObject r = s.store.find("refund", "refundGid", c.param("outRefundNo"));
            if (r == null) throw new ApiError("4004", "退款不存在");
            JsonObject a = new JsonObject();
            a.addProperty("tradeStatus", str(r, "tradeStatus"));
            return a;
        });
    }

    /** A new trade of the kind for the user's shop. */
    static JsonObject trade(BackOffice s, Call c, String kind, String ref) {
        JsonObject t = new JsonObject();
        t.addProperty("kind", kind);
        t.addProperty("ref", ref);
        t.addProperty("shopGid", SyncApi.shopGid(c));
        t.addProperty("userGid", str(c.user(), "userGid"));
        t.addProperty("createTime", System.currentTimeMillis());
        s.store.table("trade").add(t);
        return t;
    }

    /** The channel's answer to an online payment (OnlinePayOrderModel): decided by the customer's payment code. */
    static void charge(BackOffice s, JsonObject t, JsonObject pay) {
        if (pay == null || str(pay, "outTradeNo") == null) throw new ApiError("4001", "缺少支付单号");
        if (s.store.find("trade", "outTradeNo", str(pay, "outTradeNo")) != null) throw new ApiError("4002", "支付单号重复");
        t.addProperty("outTradeNo", str(pay, "outTradeNo"));
        t.addProperty("payWay", str(pay, "productCode"));
        t.addProperty("productCode", str(pay, "productCode"));
        t.addProperty("amount", money(dec(pay, "amount")));
        if (dec(pay, "amount").signum() <= 0) settle(s, t, "FAIL", "支付金额错误");
        else if (str(pay, "authCode") == null) t.addProperty("status", "WAITING");
        else if (authStatus(str(pay, "authCode")).equals("FAIL")) settle(s, t, "FAIL", "付款码无效，请刷新付款码后重试");
        else if (str(pay, "authCode").endsWith("0000")) t.addProperty("status", "WAITING");
        else settle(s, t, "SUCCESS", null);
    }

    /** The customer's side of the newest trade waiting for them (not a plugin's, which its terminal answers): pays or refuses. */
    public static void customer(BackOffice s, boolean pays) {
        synchronized (s) {
            List<JsonObject> trades = s.store.table("trade");
            for (int i = trades.size() - 1; i >= 0; i--) {
                JsonObject t = trades.get(i);
                if (!is(t, "status", "WAITING") || str(t, "sessionId") != null) continue;
                settle(s, t, pays ? "SUCCESS" : "FAIL", pays ? null : "用户取消支付");
                return;
            }
        }
        throw new IllegalStateException("no trade waits for the customer");
    }

    /** The channel's verdict on a customer's payment code: SUCCESS for a valid code (16 to 24 digits), else FAIL. */
    public static String authStatus(String authCode) {
        return authCode != null && authCode.matches("\\d{16,24}") ? "SUCCESS" : "FAIL";
    }

    /** Ends a trade: SUCCESS (with a channel trade number, and the kind's work) or FAIL. */
    public static void settle(BackOffice s, JsonObject t, String status, String msg) {
        t.addProperty("status", status);
        if (msg != null) t.addProperty("msg", msg);
        if (!"SUCCESS".equals(status)) {
            if (is(t, "kind", "order")) s.store.find("order", "orderGid", str(t, "ref")).addProperty("status", 0);
            return;
        }
        if (str(t, "channelTradeNo") == null) t.addProperty("channelTradeNo", GroupKit.newNo(s, "CH"));
        Consumer<JsonObject> work = s.onPaid.get(str(t, "kind"));
        if (work != null) work.accept(t);
    }

    /** PayOrderResponse / PayQueryResponse of a trade; the app reads "FAILURE" for a failed one. */
    static JsonObject answer(JsonObject t) {
        JsonObject a = new JsonObject();
        String status = str(t, "status");
        a.addProperty("tradeStatus", "FAIL".equals(status) ? "FAILURE" : status);
        a.addProperty("outTradeNo", str(t, "outTradeNo"));
        a.addProperty("productCode", str(t, "productCode"));
        a.addProperty("amount", str(t, "amount"));
        a.addProperty("sessionId", str(t, "sessionId"));
        if (str(t, "msg") != null) a.addProperty("msg", str(t, "msg"));
        return a;
    }
}
