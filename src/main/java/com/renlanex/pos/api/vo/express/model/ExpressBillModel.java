/*
 * One stock movement bill: creation time, operator, remark, its item lines and an inbound or
 * outbound flag.
 */
package com.renlanex.pos.api.vo.express.model;

import java.util.List;

public class ExpressBillModel {
    /**
     * 	制单时间
     */
    public long createTime;
    /**
     * 	操作员
     */
    public String operator;
    /**
     * 	说明
     */
    public String remark;
    /**
     * 	动销商品列表
     */
    public List<ExpressModel> billItems;
    /**
     * 	1:入库：0:出库
     */
    public  int flag;

}
