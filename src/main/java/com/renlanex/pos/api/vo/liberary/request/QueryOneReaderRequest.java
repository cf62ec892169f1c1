/*
 * Carries one reader id for a single-reader lookup.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class QueryOneReaderRequest
{
	public String id;
}
