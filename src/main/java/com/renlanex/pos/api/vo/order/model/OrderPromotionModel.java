/*
 * One promotion applied to an order, with its discount held as the string offPrice.
 */
package com.renlanex.pos.api.vo.order.model;

public class OrderPromotionModel {
	public String promotionGid;
	public String offPrice;
	public String promotionTitle;
	public String promotionType;
}
