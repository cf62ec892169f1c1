/*
 * Refund query request identified by order id, device id and refund number.
 */
package com.renlanex.pos.api.vo.pay.request;

public class PayRefundQueryRequest {
    public String orderId;
    public String deviceId;
    public String outRefundNo;
}
