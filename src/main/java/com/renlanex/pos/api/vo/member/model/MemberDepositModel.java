/*
 * One deposit entry; every amount field is a string, so parse it before doing arithmetic.
 */
package com.renlanex.pos.api.vo.member.model;

public class MemberDepositModel {
	public String  operateUserName;
	public String  amount;
	public String  orderNo;
	public String  giftAmount;
	public String payAmount;
	public String  createTime;
}
