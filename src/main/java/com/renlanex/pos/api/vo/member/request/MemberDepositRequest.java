/*
 * Request body for a member deposit, with the payment amounts as strings. posPayType is "online"
 * unless overwritten, and onlinePayOrder carries the OnlinePayOrderModel for that payment path.
 */
package com.renlanex.pos.api.vo.member.request;

import com.renlanex.pos.api.vo.pay.model.OnlinePayOrderModel;

public class MemberDepositRequest {
	public String memberGid;
	public String operateUserName;
	public String operateUserGid;
	public String payAmount;
	public String giftAmount;
	public long verion;

	public String payWayGid;
	public String remark;
	public String pluginPayWay;
	public String deviceId;
	public String outTradeNo;
	public String posPayType = "online";
	public OnlinePayOrderModel onlinePayOrder;

}
