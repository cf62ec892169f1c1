/*
 * Plain member card record with an int level and a string title and gid.
 */
package com.renlanex.pos.api.vo.member.model;

public class MemberCardModel {
	public int level;
	public String cardTitle;
	public String memberCardGid;

}
