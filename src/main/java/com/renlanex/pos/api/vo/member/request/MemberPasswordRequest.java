/*
 * Carries a member gid together with its old and new password strings.
 */
package com.renlanex.pos.api.vo.member.request;

public class MemberPasswordRequest {
	public String memberGid;
	public String newPassword;
	public String oldPassword;

}
