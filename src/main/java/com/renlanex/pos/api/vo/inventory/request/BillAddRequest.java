/*
 * Carries the fields for adding a bill: its type, bill id, inbound and outbound shop ids,
 * supplier, remark, and its item lines in datas.
 */
package com.renlanex.pos.api.vo.inventory.request;

import com.renlanex.pos.api.vo.inventory.model.BillItemModel;

import java.util.List;

public class BillAddRequest 
{
	public String billType;
	public String billGid;
	public String inShopGid;
	public String outShopGid;
	public String supplierGid;
	public String remark;
	public List<BillItemModel> datas;
}
