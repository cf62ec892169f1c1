/*
 * Response body for product synchronization, with the product records in the datas list on top of
 * BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynSkuModel;

import java.util.List;

/**
 * 商品信息
 */
public class SkuResponse extends BaseResponse {

    public List<SynSkuModel> datas;
}
