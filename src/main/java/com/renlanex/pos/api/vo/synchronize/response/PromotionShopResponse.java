/*
 * Response body for the promotion-to-shop relation, with the relation records in the datas list on
 * top of BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynPromotionShopModel;

import java.util.List;

/**
 *
 * 促销门店关系表模型
 */
public class PromotionShopResponse extends BaseResponse {

    public List<SynPromotionShopModel> datas;
}
