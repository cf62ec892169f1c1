/*
 * Holds the same payment-line fields as PayItem for refunds, but the class carries no @Entity, so
 * Room builds no table from it and its @PrimaryKey is not applied on its own.
 */
package com.renlanex.pos.database.entity.order;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;

/**
 * 退款支付明细
 */
public class RefundPayItem {

    @PrimaryKey
    @NonNull
    public String id;
    //订单ID
    public String orderId;
    //类型
    public int type;
    // 金额
    public BigDecimal amount;
    // 实付金额
    public BigDecimal payAmount;

    public String remark;
    // 外部交易号（支付宝或微信）
    public String outTradeNo;

    // 创建时间
    public long createTime;

    public String userId;

    public String merchantId;
    public String productCode;

}
