/*
 * Carries a keyword search over history, with a long-valued time range and paging.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class QueryBookHistoryRequest {

	public String searchWord;
	public long beginTime;
	public long endTime;

	public int page;
	public int rows;
}
