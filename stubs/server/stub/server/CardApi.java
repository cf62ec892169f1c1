package stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static stub.server.GroupKit.*;
import static stub.server.Rows.*;

/**
 * Prepaid cards (CardProtocol). A card read for the first time is issued unactivated; its first recharge keeps the
 * card deposit and activates it; give back pays out deposit and balance and deactivates it. A card's password is its
 * initial one (pwdStatus 1) until changed (2); 0: none.
 */
public class CardApi {
    public static void register(BackOffice s) {
        s.onPaid.put("cardRecharge", t -> apply(s, pending(s, t)));
        if (s.store.table("aimCardType").isEmpty()) {
            s.store.table("aimCardType").add(row("title", "储值卡", "depositAmount", "10.00"));
        }
        s.route("v1/aimcard/cardInfo", c -> info(card(s, c)));
        s.route("v1/aimcard/accountLog", c -> {
            String uid = str(card(s, c), "cardUid"), type = c.param("type");
            return list(page(rows(s, "aimCardLog", true, l -> uid.equals(str(l, "cardUid")) && str(l, "type").equals(type)),
                    num(c.body(), "page"), num(c.body(), "rows")), "createTime", "amount", "giftAmount", "operateUser");
        });
        s.route("v1/aimcard/recharge", c -> recharge(s, c));
        s.route("v1/aimcard/withdraw", c -> {
            JsonObject k = active(s, c);
            log(s, k, "withdraw", dec(k, "balance").add(dec(k, "depositAmount")).negate(), dec(k, "giftBalance").negate(), operator(c));
            k.addProperty("balance", "0.00");
            k.addProperty("giftBalance", "0.00");
            k.addProperty("status", "unactivated");
            k.addProperty("password", (String) null);
            return null;
        });
        s.route("v1/aimcard/verifyPassword", c -> {
            password(card(s, c), c.param("password"));
            return null;
        });
        s.route("v1/aimcard/changepassword", c -> {
            JsonObject k = card(s, c);
            password(k, c.param("oldPassword"));
            check(!empty(c.param("newPassword")), "新密码不能为空");
            k.addProperty("password", c.param("newPassword"));
            k.addProperty("passwordChanged", true);
            return null;
        });
        s.route("v1/aimcard/pay", c -> {
            JsonObject k = active(s, c);
            BigDecimal amount = dec(c.param("amount")), balance = dec(k, "balance"), gift = dec(k, "giftBalance");
            check(amount.signum() > 0, "支付金额不正确");
            check(balance.add(gift).compareTo(amount) >= 0, "卡余额不足");
            BigDecimal fromBalance = amount.min(balance), fromGift = amount.subtract(fromBalance);
            k.addProperty("balance", money(balance.subtract(fromBalance)));
            k.addProperty("giftBalance", money(gift.subtract(fromGift)));
            log(s, k, "consumption", fromBalance.negate(), fromGift.negate(), operator(c)).addProperty("orderGid", c.param("orderGid"));
            return null;
        });
    }

    /** The card of cardUid, issued unactivated on its first read. */
    static JsonObject card(BackOffice s, Call c) {
        String uid = c.param("cardUid");
        check(!empty(uid), "卡号不能为空");
        JsonObject k = s.store.find("aimCard", "cardUid", uid);
        if (k == null) {
            JsonObject type = s.store.table("aimCardType").get(0);
            k = row("cardUid", uid, "cardNo", String.format("%012d", s.store.nextId()), "title", str(type, "title"),
                    "depositAmount", str(type, "depositAmount"), "balance", "0.00", "giftBalance", "0.00", "status", "unactivated");
            s.store.table("aimCard").add(k);
        }
        return k;
    }

    /** An activated card whose password, if set, matches the one sent. */
    private static JsonObject active(BackOffice s, Call c) {
        JsonObject k = card(s, c);
        check("activated".equals(str(k, "status")), "该卡未激活");
        if (!empty(str(k, "password"))) password(k, c.param("password"));
        return k;
    }

    private static void password(JsonObject k, String pwd) {
        String set = str(k, "password");
        check(empty(set) ? empty(pwd) : set.equals(pwd), "密码错误");
    }

    private static JsonObject info(JsonObject k) {
        JsonObject o = pick(k, "cardUid", "cardNo", "balance", "giftBalance", "depositAmount", "title", "status");
        o.addProperty("total", money(dec(k, "balance").add(dec(k, "giftBalance"))));
        o.addProperty("pwdStatus", empty(str(k, "password")) ? 0 : k.has("passwordChanged") ? 2 : 1);
        return o;
    }

    private static Object recharge(BackOffice s, Call c) {
        JsonObject k = card(s, c);
        BigDecimal pay = dec(c.param("payAmount")), gift = dec(c.param("giftAmount"));
        check(pay.signum() > 0 && gift.signum() >= 0, "充值金额不正确");
        check("activated".equals(str(k, "status")) || pay.compareTo(dec(k, "depositAmount")) >= 0, "充值金额不能小于押金");
        String no = newNo(s, "CR");
        JsonObject r = pay(s, c, "cardRecharge", row("ref", no, "cardUid", str(k, "cardUid"), "payAmount", money(pay), "giftAmount", money(gift),
                "operateUser", operator(c)), pay);
        r.addProperty("rechargeOutTradeNo", no);
        return r;
    }

    private static void apply(BackOffice s, JsonObject p) {
        JsonObject k = s.store.find("aimCard", "cardUid", str(p, "cardUid"));
        BigDecimal pay = dec(p, "payAmount"), gift = dec(p, "giftAmount"), keep = BigDecimal.ZERO;
        if (!"activated".equals(str(k, "status"))) {
            keep = dec(k, "depositAmount");
            k.addProperty("status", "activated");
        }
        k.addProperty("balance", money(dec(k, "balance").add(pay).subtract(keep)));
        k.addProperty("giftBalance", money(dec(k, "giftBalance").add(gift)));
        log(s, k, "recharge", pay, gift, str(p, "operateUser")).add("rechargeOutTradeNo", p.get("ref"));
    }

    private static JsonObject log(BackOffice s, JsonObject k, String type, BigDecimal amount, BigDecimal gift, String operator) {
        JsonObject l = row("cardUid", str(k, "cardUid"), "type", type, "amount", money(amount), "giftAmount", money(gift), "operateUser", operator,
                "createTime", time(System.currentTimeMillis()));
        s.store.table("aimCardLog").add(l);
        return l;
    }
}
