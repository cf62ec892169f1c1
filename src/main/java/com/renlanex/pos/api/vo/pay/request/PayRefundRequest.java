/*
 * Refund request with order id, remark, device id, an online refund order and a refund way string.
 */
package com.renlanex.pos.api.vo.pay.request;

import com.renlanex.pos.api.vo.pay.model.OnlineRefundOrderModel;

public class PayRefundRequest {
    public String orderGid;
    public String remark;
    public String deviceId;
    public OnlineRefundOrderModel onlineRefundOrderReq;
    public String refundWay;
}
