/*
 * Carries a history search by isbn and date range, with paging; status starts at 2 unless the
 * caller sets another value.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class BookHistoryRequest 
{
	public String isbn;
	public String startDate;
	public String endDate;
	public int status = 2;
	public int page;
	public int rows;
	
}
