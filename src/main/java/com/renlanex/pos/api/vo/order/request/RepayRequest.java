/*
 * Carries only the page and row count for a repayment list query.
 */
package com.renlanex.pos.api.vo.order.request;

public class RepayRequest {
    public int page;
    public int rows;

}
