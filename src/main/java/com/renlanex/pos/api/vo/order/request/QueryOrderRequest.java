/*
 * Holds the paging and filter values for an order list query, with no logic.
 */
package com.renlanex.pos.api.vo.order.request;

public class QueryOrderRequest {

    public int page;
    public int rows;
    public String startTime;
    public String endTime;
    public String barcode;
    public String orderGid;
}
