/*
 * Extends BaseResponse with a single BookInfo object, not a list, in a field named datas.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BookInfo;

public class QueryBookInfoResponse extends BaseResponse{
	public BookInfo datas;
}
