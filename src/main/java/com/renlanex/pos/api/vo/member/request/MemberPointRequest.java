/*
 * Point change for one member, with an int point value, a remark and a string changeType.
 */
package com.renlanex.pos.api.vo.member.request;

public class MemberPointRequest {
	public String memberGid;
    public int point;
    public String remark;
    public String changeType;
}
