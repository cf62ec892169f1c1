package com.braberia.baal.rule.promotion;

/**
 * Scope codes: one item, all items, or the whole order.
 */
public interface SkuLimit {
    /**
     *  1.优惠券↓商品作用范围 ↓门槛 ↓抵扣 作用于排除商品后的商品之和
     *  2.所有商品作用范围的优惠 ↓门槛 作用于全单商品之和
     */
    int ONE_SKU = 0;
    int ALL_SKU = 1;
    int ORDER = 2;
}
