/*
 * Payment query request keyed only by outTradeNo.
 */
package com.renlanex.pos.api.vo.pay.request;

public class PayQueryRequest {
    public String outTradeNo;
}
