/*
 * One consumption entry, with the amount and the time kept as plain strings.
 */
package com.renlanex.pos.api.vo.member.model;

public class MemberConsumeModel {
	public String amount;
	public String createTime;
	public String operateUserName;
	
	
}
