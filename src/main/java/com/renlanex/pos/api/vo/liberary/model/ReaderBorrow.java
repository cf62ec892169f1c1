/*
 * Holds one borrowing record shown for a reader, including the shop name.
 */
package com.renlanex.pos.api.vo.liberary.model;

public class ReaderBorrow 
{
	public String imgUrl;
	public String skuName;
	public String isbn;
	public String borrowDate;
	public String returnDate;
	public String payLatefee;
	public String shopName;
}
