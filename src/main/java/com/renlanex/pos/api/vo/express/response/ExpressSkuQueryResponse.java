package com.renlanex.pos.api.vo.express.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.express.model.ExpressSkuModel;

import java.util.List;

/**
 * 移动快递检索商品
 */
public class ExpressSkuQueryResponse extends BaseResponse {


    /**
     * 	商品列表
     */
    public List<ExpressSkuModel> datas;

}
