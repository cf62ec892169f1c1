/*
 * Holds one reader's card, borrow limit, money fields kept as strings, shop and contact details.
 */
package com.renlanex.pos.api.vo.liberary.model;

public class ReaderInfo 
{
	public String id;
	public String readerName;
	public String cardNo;
	public int borrowMax;
	public String lateFee;
	public String deposit;
	public String balance;
	public String shopName;
	public String updateTime;
	public String createTime;
	public String remark;
	public String phone;
	public String payLateFee;
}
