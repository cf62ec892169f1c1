/*
 * Pay order fields matching those of OnlinePayOrderModel, with no builder logic.
 */
package com.renlanex.pos.api.vo.pay.request;

public class PayOrderRequest {

    public String authCode;
    public String subject;
    public String body;
    public String outTradeNo;
    public String amount;
    public String productCode;
}
