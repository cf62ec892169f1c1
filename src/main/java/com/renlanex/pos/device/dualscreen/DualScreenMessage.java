/*
 * Plain data carrier with public fields for an int type code, a member and a pay amount. The
 * no-argument constructor leaves them at 0, null and null.
 */
package com.renlanex.pos.device.dualscreen;

import com.renlanex.pos.api.vo.member.model.MemberModel;

import java.math.BigDecimal;

public class DualScreenMessage {
    public int type;
    public MemberModel member;
    public BigDecimal payPrice;//金额

    public DualScreenMessage() {
    }

    public DualScreenMessage(int type, MemberModel member, BigDecimal payPrice) {
        this.type = type;
        this.member = member;
        this.payPrice = payPrice;
    }
}
