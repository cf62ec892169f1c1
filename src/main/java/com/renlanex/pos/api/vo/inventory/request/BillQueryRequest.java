/*
 * Carries bill search filters, a time range given as long values, and paging.
 */
package com.renlanex.pos.api.vo.inventory.request;

public class BillQueryRequest
{
	public String billNo;
	public String billType;
	public String supplierGid;
	public long beginTime;
	public long endTime;
	
	public int page;
	public int rows;
}
