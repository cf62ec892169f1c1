/*
 * Holds the state of one copy of a book, keyed by its identification code.
 */
package com.renlanex.pos.api.vo.liberary.model;

public class BookStatus 
{
	public String id;
	
	public String isbn;//书籍isbn
	public String createTime;
	public String updateTime;
	public long version;
	public int bookStatus;//书籍状态
	
	public String identificationCode;//标识码
	
	/**
	 * New instances start disabled, and isDisabled simply returns this flag.
	 */
	public boolean disabled = true;
	
	public boolean isDisabled(){
    	return disabled;
    }
}
