/*
 * Payment request that scanPay serializes to JSON and sends as the transData extra.
 */
package com.renlanex.pos.business.pay.out.bmp.model;

public class PayRequest {
    public String payCode;//支付码
    public String amt;//交易金额
    public String sessionId;
}
