/*
 * Plain record linking a promotion id to a shop and merchant id.
 */
package com.renlanex.pos.database.entity.promotion;

public class PromotionShop {
    public String id;
    public String promotionId;
    public String shopId;
    public String merchantId;
    public long version;
    public boolean deleted;
}
