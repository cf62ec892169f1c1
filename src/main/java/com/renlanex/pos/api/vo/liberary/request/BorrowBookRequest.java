/*
 * Carries a reader card number with the list of copies being borrowed.
 */
package com.renlanex.pos.api.vo.liberary.request;

import com.renlanex.pos.api.vo.liberary.model.BorrowBook;

import java.util.List;

public class BorrowBookRequest 
{
	public String cardNo;
	public List<BorrowBook> bookBorrowInfoList;
}
