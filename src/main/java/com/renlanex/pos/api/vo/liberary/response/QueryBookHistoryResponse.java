/*
 * Extends BaseResponse with a public list of BookMaintenanceHistory entries, held in the field
 * named datas.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BookMaintenanceHistory;

import java.util.List;

public class QueryBookHistoryResponse extends BaseResponse{
	public List<BookMaintenanceHistory> datas;
}
