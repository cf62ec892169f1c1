/*
 * Plain record linking an order id to a promotion id, with amount and time.
 */
package com.renlanex.pos.database.entity.promotion;

import java.math.BigDecimal;

public class OrderPromotion {
    public String id;
    public String orderId;
    public String promotionId;
    public BigDecimal offPrice;
    public long createTime;


}
