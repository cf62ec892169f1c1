/*
 * Holds one bookshelf's code, its timestamps and its bookNum count.
 */
package com.renlanex.pos.api.vo.liberary.model;

public class Bookshelf 
{
	public String id;
	public String bookshelfCode;
	
	public String createTime;
	public String updateTime;
	public int bookNum;
}
