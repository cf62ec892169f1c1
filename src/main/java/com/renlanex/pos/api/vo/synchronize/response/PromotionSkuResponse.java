/*
 * Response body for the promotion-to-product relation, with the relation records in the datas list
 * on top of BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynPromotionSkuModel;

import java.util.List;

/**
 * 促销商品关系表模型
 */
public class PromotionSkuResponse extends BaseResponse {

    public List<SynPromotionSkuModel> datas;
}
