/*
 * Carries a reader's id along with the editable card, limit, remark and phone fields.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class ReaderEditRequest 
{
	public String id;
	public String readerName;
	public String cardNo;
	public int borrowMax;
	public String remark;
	public String phone;
}
