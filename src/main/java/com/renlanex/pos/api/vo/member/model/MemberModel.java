/*
 * Member record with public fields, where money, points and discount are strings while level and
 * existPassword are ints. MemberDetailResponse.getModel fills it but leaves beforeBalance and
 * afterBalance unset.
 */
package com.renlanex.pos.api.vo.member.model;

public class MemberModel {
	public  String memberGid;
	public   String name;
	public   String phone;
	public   String cardNo;
	public   String point;
	 public  String balance;
	 public  int level;
	public String discount;
	public String remark;
	public String cardTitle;
	public int existPassword;
	public String birth;
	public String address;
	public String beforeBalance;
	public String afterBalance;
	
	
}
