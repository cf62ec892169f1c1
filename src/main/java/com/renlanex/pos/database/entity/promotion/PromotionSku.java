/*
 * Plain record attaching a promotion id to a sku, category or barcode, with price fields that stay
 * null until set.
 */
package com.renlanex.pos.database.entity.promotion;

import java.math.BigDecimal;

public class PromotionSku {
    public String id;
    public String promotionId;
    public String skuId;
    public String categoryId;
    public String barcode;
    public int promotionSkuType;
    public BigDecimal discount;
    public BigDecimal price;
    public BigDecimal bargainPrice;
    public int maxQuantity;

    public long version;
    public boolean deleted;
    public String remark;
}
