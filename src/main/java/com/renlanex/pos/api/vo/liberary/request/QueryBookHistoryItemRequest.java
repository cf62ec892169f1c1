/*
 * Carries one order number for fetching its history items.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class QueryBookHistoryItemRequest 
{
	public String orderNum;
}
