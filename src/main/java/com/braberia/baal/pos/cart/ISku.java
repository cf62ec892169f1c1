/*
 * Describes the goods a cart row points to. CartItem and CartManager read its price, price mode,
 * discount flag and barcode to price rows, merge them and choose item-level promotions.
 */
package com.braberia.baal.pos.cart;

import java.math.BigDecimal;

/**
 * 购物车商品
 */
public interface ISku {

    /**
     * CartManager matches and merges cart rows by equal barcodes.
     */
    String getBarcode();

    void setBarcode(String barcode);

    /**
     * 商品价格 (计重商品为每千克价格)
     */
    BigDecimal getPrice();

    void setPrice(BigDecimal price);

    String getCategoryGid();

    void setCategoryGid(String categoryGid);

    String getCategoryGid2();

    void setCategoryGid2(String categoryGid2);

    String getCategoryGid3();

    void setCategoryGid3(String categoryGid3);

    /**
     * 是否参加商品级促销
     */
    boolean getDiscountFlag();

    void setDiscountFlag(boolean discountFlag);

    /**
     * 0 按件 1 计重 (数量为克)
     */
    Integer getPriceMode();

    String getPromotionGid();

    void setPromotionGid(String promotionGid);
}
