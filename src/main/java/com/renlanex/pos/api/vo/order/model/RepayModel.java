/*
 * One repayment record keyed by creditBillGid, with the amount and both times kept as strings.
 */
package com.renlanex.pos.api.vo.order.model;

public class RepayModel {
	public String createTime;
	public String borrowOperator;
	public String repayOperator;
	public String organizationName;
	public String amount;
	public String creditBillGid;
	public String payWay;
	public String repayTime;
}
