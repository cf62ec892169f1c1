/*
 * Holds one history entry: operator, reader, card number, status code and copy identification
 * code.
 */
package com.renlanex.pos.api.vo.liberary.model;

public class BookHistory 
{
	public String operatorName;
	public String readerName;
	public String cardNo;
	public int status;
	public String adjustDate;
	public String operatorId ;
	public String identificationCode;
}
