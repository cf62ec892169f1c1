/*
 * Response body for category synchronization, with the category records in the datas list on top
 * of BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynCategoryModel;

import java.util.List;

/**
 * 品类信息
 */
public class CategoryResponse extends BaseResponse {

    public List<SynCategoryModel> datas;
}
