/*
 * Response body for shop synchronization, with the shop records in the datas list on top of
 * BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynShopModel;

import java.util.List;

/**
 * 门店信息
 */
public class ShopResponse extends BaseResponse {

    public List<SynShopModel> datas;

}
