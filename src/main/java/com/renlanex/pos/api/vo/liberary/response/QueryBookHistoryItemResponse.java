/*
 * Extends BaseResponse with a public list of BorrowBook entries, held in the field named datas.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;

import java.util.List;

public class QueryBookHistoryItemResponse extends BaseResponse{
	public List<BorrowBook> datas;
}
