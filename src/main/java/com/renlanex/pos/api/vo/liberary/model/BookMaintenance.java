/*
 * Holds a maintenance remark for one copy, identified by isbn and identification code.
 */
package com.renlanex.pos.api.vo.liberary.model;

public class BookMaintenance 
{
	public String remark;
	public String isbn;
	public String identificationCode;
}
