/*
 * Carries a category id and its new name.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class LiberaryCategoryEditRequest 
{
	public String id;
	public String categoryName;
}
