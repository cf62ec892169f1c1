/*
 * Response body for promotion synchronization, with the promotion records in the datas list on top
 * of BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynPromotionModel;

import java.util.List;

/**
 * 促销表模型
 */

public class PromotionResponse extends BaseResponse {

    public List<SynPromotionModel> datas;
}
