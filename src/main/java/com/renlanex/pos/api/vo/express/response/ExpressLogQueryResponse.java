package com.renlanex.pos.api.vo.express.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.express.model.ExpressBillModel;

import java.util.List;

/**
 * 库存快递
 */
public class ExpressLogQueryResponse extends BaseResponse {
    /**
     * 	交易记录
     */
    public List<ExpressBillModel> datas;
}
