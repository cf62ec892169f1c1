package com.braberia.baal.pos.cart;

/**
 * 购物车明细类型, the int codes OrderItem.type and the cashier icons use.
 */
public interface CartItemType {
    /**
     * 原价
     */
    int NORMAL = 0;
    /**
     * 改价
     */
    int CHANGE_PRICE = 1;
    /**
     * 促销
     */
    int PROMOTION = 2;
    /**
     * 优惠券
     */
    int COUPON = 3;
    /**
     * 赠送
     */
    int GIFT = 4;
    /**
     * 兑换
     */
    int EXCHANGE = 5;
    /**
     * 会员折扣
     */
    int MEMBER = 6;
}
