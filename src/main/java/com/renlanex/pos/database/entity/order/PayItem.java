/*
 * Room entity for one payment line of an order, keyed by a string id and linked by orderId,
 * holding the amount, the actually paid amount, remark, outside trade number, product code,
 * creation time, user and merchant. getTestPay builds a two-line sample.
 */
package com.renlanex.pos.database.entity.order;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付明细表 Entity
 */
@Entity
public class PayItem {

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
    /**
     * The sample pairs a cash line paying 160.0 under type 0 with a change line of -10.0 under
     * type 50, so the payAmount values sum to 150.0.
     */
    public static List<PayItem> getTestPay(){
        List<PayItem> payItems=new ArrayList<>();
        PayItem payItem=new PayItem();
        payItem.type=0;
        payItem.remark="现金";
        payItem.payAmount=new BigDecimal("160.0");
        payItems.add(payItem);
        payItem=new PayItem();
        payItem.type=50;
        payItem.remark="找零";
        payItem.payAmount=new BigDecimal("-10.0");
        payItems.add(payItem);
        return payItems;
    }

}
