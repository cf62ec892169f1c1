/*
 * Registers member endpoints on a BackOffice, and each one reads and changes JSON rows in the
 * store tables "member", "memberCardType" and "memberLog", scoped to the caller's shop. Three card
 * types are seeded when the type table is empty. A card payment subtracts from the balance at once
 * and logs a consumption row. A recharge only starts a payment through GroupKit.pay under the key
 * "memberRecharge". The onPaid handler, registered first, later looks up the pending row, calls
 * applyRecharge to add pay plus gift to the balance, and logs a recharge row.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static stub.server.GroupKit.*;
import static stub.server.Rows.*;

/** Members (MemberProtocol): card types, members, payment password, recharge (balance + gift), member card pay, logs. */
public class MemberApi {
    static final String[] MODEL = {"memberGid", "name", "phone", "cardNo", "point", "balance", "level", "discount", "remark",
            "cardTitle", "existPassword", "birth", "address"};

    public static void register(BackOffice s) {
        s.onPaid.put("memberRecharge", t -> applyRecharge(s, pending(s, t)));
        if (s.store.table("memberCardType").isEmpty()) {
            cardType(s, 1, "普通会员", "1.00");
            cardType(s, 2, "银卡会员", "0.95");
            cardType(s, 3, "金卡会员", "0.90");
        }
        s.route("v1/member/cardTypes", c -> list(s.store.table("memberCardType"), "level", "cardTitle", "memberCardGid"));
        s.route("v1/member/list", c -> search(s, c));
        s.route("v1/member/detail", c -> pick(member(s, c), MODEL));
        s.route("v1/member/add", c -> edit(s, c, true));
        s.route("v1/member/update", c -> edit(s, c, false));
        s.route("v1/member/addPassword", c -> password(s, c, 0));
        s.route("v1/member/changePassword", c -> password(s, c, 1));
        s.route("v1/member/clearPassword", c -> password(s, c, 2));
        s.route("v1/member/memberCardPay", c -> pay(s, c));
        s.route("v1/member/recharge", c -> recharge(s, c));
        s.route("v1/member/rechargeLog", c -> logs(s, c, "recharge", "operateUserName", "amount", "orderNo", "giftAmount", "payAmount",
                "createTime"));
        s.route("v1/member/consumptionLog", c -> logs(s, c, "consumption", "amount", "createTime", "operateUserName"));
    }

    private static void cardType(BackOffice s, int level, String title, String discount) {
        s.store.table("memberCardType").add(row("memberCardGid", "MC" + s.store.nextId(), "level", level, "cardTitle", title, "discount", discount));
    }

    /** The shop's member named by memberGid in the body. */
    static JsonObject member(BackOffice s, Call c) {
        String gid = c.param("memberGid"), shop = shopGid(c);
        return found(first(s.store.table("member"), m -> is(m, "memberGid", gid) && is(m, "shopGid", shop)), "会员不存在");
    }

    private static Object search(BackOffice s, Call c) {
        String w = c.param("searchWord"), shop = shopGid(c);
        return list(page(rows(s, "member", true, m -> shop.equals(str(m, "shopGid")) && (empty(w) || contains(m, w, "phone", "cardNo", "name"))),
                num(c.body(), "page"), num(c.body(), "rows")), MODEL);
    }

    private static Object edit(BackOffice s, Call c, boolean add) {
        JsonObject b = c.body(), m;
        String shop = shopGid(c), gid = c.param("memberGid");
        check(!empty(str(b, "name")) && !empty(str(b, "phone")), "姓名和电话不能为空");
        JsonObject type = found(s.store.find("memberCardType", "memberCardGid", c.param("memberCardGid")), "会员等级不存在");
        for (JsonObject o : s.store.table("member")) {
            if (!shop.equals(str(o, "shopGid")) || str(o, "memberGid").equals(gid)) continue;
            check(!str(o, "phone").equals(str(b, "phone")), "该手机号已是会员");
            check(empty(str(b, "cardNo")) || !str(b, "cardNo").equals(str(o, "cardNo")), "该卡号已被使用");
        }
        if (add) {
            check(!empty(gid) && s.store.find("member", "memberGid", gid) == null, "会员已存在");
            m = row("memberGid", gid, "shopGid", shop, "balance", "0.00", "point", "0", "existPassword", 0,
                    "createTime", time(System.currentTimeMillis()));
            s.store.table("member").add(m);
        } else {
            m = member(s, c);
        }
        for (String f : new String[]{"name", "phone", "cardNo", "remark", "birth", "address"}) m.addProperty(f, str(b, f));
        for (String f : new String[]{"memberCardGid", "level", "cardTitle", "discount"}) m.add(f, type.get(f));
        return null;
    }

    private static Object password(BackOffice s, Call c, int mode) {
        JsonObject m = member(s, c);
        String set = str(m, "password"), neu = c.param("newPassword");
        if (mode == 0) check(empty(set), "已设置支付密码");
        else check(set != null && set.equals(c.param("oldPassword")), "原密码错误");
        check(mode == 2 || !empty(neu), "新密码不能为空");
        m.addProperty("password", mode == 2 ? null : neu);
        m.addProperty("existPassword", mode == 2 ? 0 : 1);
        return null;
    }

    private static Object pay(BackOffice s, Call c) {
        JsonObject m = member(s, c);
        BigDecimal amount = dec(c.param("amount")), balance = dec(m, "balance");
        check(amount.signum() > 0, "支付金额不正确");
        check(num(m, "existPassword") == 0 || str(m, "password").equals(c.param("password")), "支付密码错误");
        check(balance.compareTo(amount) >= 0, "会员余额不足");
        m.addProperty("balance", money(balance.subtract(amount)));
        JsonObject l = log(s, m, "consumption", amount, operator(c));
        l.addProperty("orderGid", c.param("orderGid"));
        return null;
    }

    private static Object recharge(BackOffice s, Call c) {
        JsonObject m = member(s, c);
        BigDecimal pay = dec(c.param("payAmount")), gift = dec(c.param("giftAmount"));
        check(pay.signum() > 0 && gift.signum() >= 0, "充值金额不正确");
        String no = newNo(s, "MR");
        JsonObject r = GroupKit.pay(s, c, "memberRecharge", row("ref", no, "memberGid", str(m, "memberGid"), "payAmount", money(pay),
                "giftAmount", money(gift), "operateUserName", operator(c)), pay);
        r.addProperty("rechargeOutTradeNo", no);
        return r;
    }

    private static void applyRecharge(BackOffice s, JsonObject p) {
        JsonObject m = s.store.find("member", "memberGid", str(p, "memberGid"));
        BigDecimal pay = dec(p, "payAmount"), gift = dec(p, "giftAmount");
        m.addProperty("balance", money(dec(m, "balance").add(pay).add(gift)));
        JsonObject l = log(s, m, "recharge", pay.add(gift), str(p, "operateUserName"));
        for (String f : new String[]{"payAmount", "giftAmount"}) l.add(f, p.get(f));
        l.add("orderNo", p.get("ref"));
    }

    private static JsonObject log(BackOffice s, JsonObject m, String type, BigDecimal amount, String operator) {
        JsonObject l = row("memberGid", str(m, "memberGid"), "type", type, "amount", money(amount), "operateUserName", operator,
                "createTime", time(System.currentTimeMillis()));
        s.store.table("memberLog").add(l);
        return l;
    }

    private static Object logs(BackOffice s, Call c, String type, String... fields) {
        String gid = str(member(s, c), "memberGid");
        return list(page(rows(s, "memberLog", true, l -> gid.equals(str(l, "memberGid")) && type.equals(str(l, "type"))),
                num(c.body(), "page"), num(c.body(), "rows")), fields);
    }
}
