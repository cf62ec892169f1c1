/*
 * Carries a bookshelf id and code for a shelf request.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class BookshelfRequest 
{
	public String id;
	public String bookshelfCode;
}
