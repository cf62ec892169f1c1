/*
 * Carries one card number for a reader request.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class ReaderRequest 
{
	public String cardNo;
}
