/*
 * Carries one category id for a category request.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class LiberaryCategoryRequest
{
	public String id;
}
