/*
 * Holds library-wide settings: deposit, borrow limit, term and late fee.
 */
package com.renlanex.pos.api.vo.liberary.model;

public class LiberarySetting
{
	public String deposit;
	public int borrowMax;
	public int term;
	public String lateFee;
}
