/*
 * Refund request that scanRefund serializes with Gson into the transData extra.
 */
package com.renlanex.pos.business.pay.out.bmp.model;

public class RefundRequest {
    public String orderNo;//商户订单号
    public String orgRefNo;//原交易参考号
    public String amt;//交易金额
    public String sessionId;
}
