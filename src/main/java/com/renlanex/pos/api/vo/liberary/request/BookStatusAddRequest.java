/*
 * Carries the shelf code and isbn for adding a book status record.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class BookStatusAddRequest 
{
	public String  bookshelfCode;
	public String isbn;
}
