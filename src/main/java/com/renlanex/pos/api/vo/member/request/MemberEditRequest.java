/*
 * Edit payload for one member, identified by memberGid, in which every editable field is a string.
 */
package com.renlanex.pos.api.vo.member.request;

public class MemberEditRequest {

	public  String memberGid;
	public  String name;
	public  String phone;
	public  String cardNo;
	public  String memberCardGid;
	public  String remark;
	public  String birth;
	public  String address;
}
