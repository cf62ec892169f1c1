package com.renlanex.pos.api.vo.express.request;

import com.renlanex.pos.api.vo.express.model.ExpressSkuModel;

import java.util.List;

/**
 * 	库存快递制单request
 */
public class ExpressMakeRequest {

    /**
     * 	快递明细数据集合
     */
    public List<ExpressSkuModel> datas;
    /**
     * 	收件人员
     */
    public String operator;
    /**
     * 	快递状态 0出库 1入库
     */
    public int flag;
    /**
     * 	备注
     */
    public String remark;

}
