package com.renlanex.pos.ui.cashier;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stub.server.Driver;
import stub.server.Host;

/** Back-office data the cashier tests need beyond the seed: pay ways, members, prepaid cards (rows of the stand-in's store). */
final class Fixtures {
    private Fixtures() {
    }

    static JsonObject add(Host host, String table, String json) {
        JsonObject row = JsonParser.parseString(json).getAsJsonObject();
        host.server.store.table(table).add(row);
        return row;
    }

    /** A pay way of the merchant, e.g. payWay(host, "UP_B2C", "银行卡"); its type is its gid. */
    static void payWay(Host host, String gid, String name) {
        add(host, "payWay", "{merchantGid:'M1001', gid:'" + gid + "', payWayName:'" + name + "', type:'" + gid + "'}");
    }

    /** A gold member (discount 0.90) of the shop with this balance, and payment password 123456 when withPassword. */
    static JsonObject member(Host host, String phone, String balance, boolean withPassword) {
        return add(host, "member", "{memberGid:'MB" + phone + "', shopGid:'S1001', name:'王芳', phone:'" + phone + "', cardNo:'C" + phone
                + "', point:'0', balance:'" + balance + "', level:3, discount:'0.90', cardTitle:'金卡会员', existPassword:" + (withPassword ? 1 : 0)
                + (withPassword ? ", password:'123456'" : "") + "}");
    }

    /** An activated prepaid card with this balance and no password. */
    static JsonObject card(Host host, String uid, String balance) {
        return add(host, "aimCard", "{cardUid:'" + uid + "', cardNo:'" + uid + "', title:'储值卡', depositAmount:'10.00', balance:'" + balance
                + "', giftBalance:'0.00', status:'activated'}");
    }

    /** Taps 结算 on the cashier tab; the button ignores a tap within 4 s of its last one ("结算操作频繁"), so a person taps again a moment later. */
    static Driver settle(Driver d) {
        d.click("settlementBtn");
        return d.is("SettlementActivity") ? d : d.waitMs(4100).click("settlementBtn");
    }

    /** Opens the member chooser on the cashier tab and, once the back office has listed them, picks the first member. */
    static Driver chooseMember(Driver d) {
        d.click("memberBtn");
        if (!d.waitFor(() -> listed(d, "memberList") > 0, 10000)) throw new AssertionError("no members listed:\n" + d.dump());
        // the cashier reads the member shown before tapping on: the cart is re-priced for the member off the main thread, and that
        // pass, begun on the empty cart, empties it when it ends after a tap has added goods
        return d.row("memberList", 0).waitMs(1000);
    }

    /** How many rows the list's adapter holds (0 before it has one). */
    static int listed(Driver d, String listIdName) {
        RecyclerView l = (RecyclerView) d.view(listIdName);
        return l == null || l.getAdapter() == null ? 0 : l.getAdapter().getItemCount();
    }
}
