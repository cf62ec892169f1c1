/*
 * Holds a member's level and discount, set once in the constructor with no setters, and returns
 * them through the IMember interface.
 */
package com.renlanex.pos.business.promotion.model;

import com.braberia.baal.pos.cart.IMember;

import java.math.BigDecimal;

public class QlMemberModel implements IMember {
    private int level ;
    private BigDecimal discount ;

    public QlMemberModel(int level, BigDecimal discount) {
        this.level = level;
        this.discount = discount;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public BigDecimal getDiscount() {
        return discount;
    }
}
