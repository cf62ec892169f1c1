package com.renlanex.pos.api.vo.express.request;

/**
 * 	库存快递request
 */
public class ExpressQueryRequest {

    /**
     * 	商品条码或名称
     */
    public String queryParameter;

    /**
     * 分页用获取当前页号
     */
    public int page;

    /**
     * 分页用获取每页条数
     */
    public int rows;

}
