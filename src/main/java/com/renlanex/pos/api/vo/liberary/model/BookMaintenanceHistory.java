/*
 * Holds one maintenance history row, grouped under an order number.
 */
package com.renlanex.pos.api.vo.liberary.model;

public class BookMaintenanceHistory 
{
	public String skuName;
	public int num;
	public long operatorId;
	public String operatorName;
	public String createTime;
	public String identificationCode;
	public String orderNum;
}
