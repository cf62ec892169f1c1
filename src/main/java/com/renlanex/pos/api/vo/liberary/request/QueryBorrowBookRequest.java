/*
 * Carries a card number and a copy identification code for a borrow lookup.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class QueryBorrowBookRequest 
{
	public String cardNo;
	public String identificationCode;
}
