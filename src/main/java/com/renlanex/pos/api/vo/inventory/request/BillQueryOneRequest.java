/*
 * Carries one barcode for looking up a single bill line.
 */
package com.renlanex.pos.api.vo.inventory.request;

public class BillQueryOneRequest 
{
	public String barcode;
}
