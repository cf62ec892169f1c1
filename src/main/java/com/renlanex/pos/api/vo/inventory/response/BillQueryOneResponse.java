/*
 * Returns one bill line on top of BaseResponse; price and total are strings, and quantity is an
 * int.
 */
package com.renlanex.pos.api.vo.inventory.response;

import com.renlanex.pos.api.vo.BaseResponse;

public class BillQueryOneResponse extends BaseResponse 
{
	public String barcode;
	public String name;
	public String price;
	public String unitName;
	
	public int quantity;
	public String total;
	public String remark;
}
