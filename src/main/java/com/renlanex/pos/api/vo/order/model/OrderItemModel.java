/*
 * One order line, whose prices mix a string offPrice with a double price and total, and whose
 * quantity is an int.
 */
package com.renlanex.pos.api.vo.order.model;

public class OrderItemModel {
	public String barcode;
	public String skuName;
	public String offPrice;
	public double total;
	public String promotionGid;
	public int quantity;
	public double price;
	public int cartItemType;
	public String unitName;
	public int priceMode;

}
