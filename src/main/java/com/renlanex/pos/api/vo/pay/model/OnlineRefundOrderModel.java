/*
 * Refund order body: the refund amount as a two-decimal string, plus the refund number, the reason
 * and the trade number being refunded.
 */
package com.renlanex.pos.api.vo.pay.model;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OnlineRefundOrderModel {
    public String amount;
    public String outRefundNo;
    public String reason;
    public String outTradeNo;

    /**
     * Rounds half-up to two decimals, so 3.456 gives "3.46" and 10 gives "10.00". totalRefundFee
     * must be non-null. refundTitle becomes reason and refundNo becomes outRefundNo.
     */
    public static OnlineRefundOrderModel getRefundOrder(String refundTitle, BigDecimal totalRefundFee, String outTradeNo, String refundNo) {
        OnlineRefundOrderModel onlineRefundOrderModel = new OnlineRefundOrderModel();
        onlineRefundOrderModel.amount = totalRefundFee.setScale(2, RoundingMode.HALF_UP).toString();
        onlineRefundOrderModel.outRefundNo = refundNo;
        onlineRefundOrderModel.reason = refundTitle;
        onlineRefundOrderModel.outTradeNo = outTradeNo;
        return onlineRefundOrderModel;
    }
}
