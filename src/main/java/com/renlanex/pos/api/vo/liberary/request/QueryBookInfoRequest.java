/*
 * Carries one isbn for looking up a book.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class QueryBookInfoRequest 
{
	public String isbn;
}
