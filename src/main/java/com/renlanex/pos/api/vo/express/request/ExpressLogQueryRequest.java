package com.renlanex.pos.api.vo.express.request;

/**
 * 	库存快递request
 */
public class ExpressLogQueryRequest {


    /**
     * 	0出库 1入库
     */
    public int flag;
    /**
     * 	开始时间
     */
    public long beginTime;
    /**
     * 	结束时间
     */
    public long endTime;

    /**
     * 分页用获取当前页号
     */
    public int page;

    /**
     * 分页用获取每页条数
     */
    public int rows;

}
