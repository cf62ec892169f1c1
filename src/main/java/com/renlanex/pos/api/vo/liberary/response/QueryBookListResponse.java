/*
 * Extends BaseResponse with a public list of BookInfo objects, held in the field datas.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BookInfo;

import java.util.List;

public class QueryBookListResponse extends BaseResponse{
	public List<BookInfo> datas;
}
