package com.renlanex.pos.api.vo.card.request;

/**
 *卡记录
 */
public class CardRecordRequest {


    /**
     * 交易类型
     */
    public String type;

    /**
     * 分页用获取当前页号
     */
    public int page;

    /**
     * 分页用获取每页条数
     */
    public int rows;

    /**
     * 电子会员卡号
     */
    public String cardUid;
}
