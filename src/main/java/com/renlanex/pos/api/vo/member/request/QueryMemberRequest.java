/*
 * Member query with a memberGid and a searchWord, plus int page and rows for paging.
 */
package com.renlanex.pos.api.vo.member.request;

public class QueryMemberRequest {
	public String memberGid;
	public String searchWord;
	public int page;
	public int rows;

}
