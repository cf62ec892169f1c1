/*
 * Carries a keyword book search limited by category, with paging.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class QueryBookRequest {

	public String searchWord;
	public int page;
	public int rows;
	public String bookCategoryid;
}
