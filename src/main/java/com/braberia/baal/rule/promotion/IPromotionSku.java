/*
 * Read-only view of one item a promotion covers, found by barcode or category, with its original
 * and discounted prices and a purchase cap.
 */
package com.braberia.baal.rule.promotion;

import java.math.BigDecimal;

/**
 * 营销商品
 */
public interface IPromotionSku {
    int getPromotionSkuType();

    String getBarcode();

    String getCategoryGid();


    /**
     * 商品原价
     *
     * @return
     */
    BigDecimal getPrice();

    /**
     * 打折后价格
     *
     * @return
     */
    BigDecimal getDiscount();

    /**
     * 商品可购买数量
     *
     * @return
     */
    int getMaxQuantity();
}
