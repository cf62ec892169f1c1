/*
 * Carries a new category's name, parent id and tree level.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class LiberaryCategoryAddRequest 
{
	public String categoryName;
	public String parentId;
	public int level;
}
