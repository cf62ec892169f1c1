/*
 * Wraps a single string field for a refund preparation call.
 */
package com.renlanex.pos.api.vo.pay.request;

public class PrepareRefundRequest {
    public String str;
}
