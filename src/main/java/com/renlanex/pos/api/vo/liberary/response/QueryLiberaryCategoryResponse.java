/*
 * Extends BaseResponse with a public list of LiberaryCategory entries, held in the field named
 * datas.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.LiberaryCategory;

import java.util.List;

public class QueryLiberaryCategoryResponse extends BaseResponse{
	public List<LiberaryCategory> datas;
}
