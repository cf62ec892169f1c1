/*
 * Carries library settings to save, matching LiberarySetting field for field.
 */
package com.renlanex.pos.api.vo.liberary.request;

public class LiberarySettingRequest 
{
	public String deposit;
	public int borrowMax;
	public int term;
	public String lateFee;
}
