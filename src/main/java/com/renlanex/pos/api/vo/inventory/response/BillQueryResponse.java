/*
 * Returns a list of BillModel records on top of BaseResponse's common fields.
 */
package com.renlanex.pos.api.vo.inventory.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.inventory.model.BillModel;

import java.util.List;

public class BillQueryResponse extends BaseResponse 
{
	public List<BillModel> datas;
}
