/*
 * Extends BaseResponse with a public list of Bookshelf entries, held in the field datas.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.Bookshelf;

import java.util.List;

public class QueryBookshelfResponse extends BaseResponse{
	public List<Bookshelf> datas;
}
