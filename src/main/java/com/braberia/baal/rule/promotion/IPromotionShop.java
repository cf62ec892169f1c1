package com.braberia.baal.rule.promotion;

/**
 * 营销门店
 */
public interface IPromotionShop {
    /**
     * 门店id
     *
     * @return
     */
     String getShopGid();
}
