/*
 * One payment line; OrderModel.getPayItem maps either its type or its payWayGid to a PayType.
 */
package com.renlanex.pos.api.vo.order.model;

public class PayInfoModel {

	public String payWayGid;
	public String amount;
	public String payWayName;
	public String type;
	public String outTradeNo;
	public String productCode;
}
