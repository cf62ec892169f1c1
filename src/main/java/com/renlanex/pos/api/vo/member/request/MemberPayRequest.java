/*
 * Request that pairs a member and an order with a password and a string amount.
 */
package com.renlanex.pos.api.vo.member.request;

public class MemberPayRequest {
	public String memberGid;
	public String orderGid;
	public String password;
	public String amount;
}
