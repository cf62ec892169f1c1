package com.renlanex.pos.api.vo.express.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.express.model.ExpressModel;

import java.util.List;

/**
 * 库存快递
 */
public class ExpressQueryResponse extends BaseResponse {
    /**
     * 	交易记录
     */
    public List<ExpressModel> datas;
}
