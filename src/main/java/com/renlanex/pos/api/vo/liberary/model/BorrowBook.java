/*
 * Holds one borrowed copy: book details, borrow and return dates, late days, fee and reader name.
 */
package com.renlanex.pos.api.vo.liberary.model;

public class BorrowBook 
{
	public String imgUrl;
	public String skuName;
	public int quantity;
	public String identificationCode;
	public String borrowDate;
	
	public String returnDate;
	public String payLatefee;
	public String price;
	public String author;
	public String press;
	
	public String isbn;
	public int lateDay;
	public String translator;
	public int status;
	public String readerName;
}
