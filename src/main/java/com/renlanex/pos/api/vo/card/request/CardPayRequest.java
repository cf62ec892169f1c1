package com.renlanex.pos.api.vo.card.request;

/**
 *卡支付
 */
public class CardPayRequest {

    /**
     *支付金额
     */
    public String amount;

    /**
     * *订单id
     */
    public String orderGid;

    /**
     * 支付密码
     */
    public String password;


    /**
     * * 电子会员卡号
     */
    public String cardUid;

    /**
     * 付款码支付 deviceId
     */

    public String deviceId;
}
