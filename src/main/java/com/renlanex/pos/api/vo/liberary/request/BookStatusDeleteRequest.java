/*
 * Carries the id and identification code of a book status to delete.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class BookStatusDeleteRequest 
{
	public String  id;
	public String identificationCode;
}
