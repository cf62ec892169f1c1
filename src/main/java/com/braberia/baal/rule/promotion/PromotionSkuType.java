package com.braberia.baal.rule.promotion;

/**
 * Integer codes for a promotion's goods: original-price, participating, exchange or gift.
 */
public interface PromotionSkuType {
    /**
     * 原价商品
     */
    int NORMAL = 0;
    /**
     * 参与商品
     */
    int PROMOTION = 1;
    /**
     * 兑换商品
     */
    int EXCHANGE = 2;
    /**
     * 赠送商品
     */
    int GIFT = 3;
}
