/*
 * Carries inventory search filters by barcode, category, shop and supplier, plus paging.
 */
package com.renlanex.pos.api.vo.inventory.request;

public class InventoryQueryRequest 
{
	public String barcode;
	public String categoryGid;
	public String shopId;
	public String supplierGid;
	public int page;
	public int rows;
}
