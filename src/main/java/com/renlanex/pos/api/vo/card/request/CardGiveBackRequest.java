package com.renlanex.pos.api.vo.card.request;

/**
 *卡退卡
 */
public class CardGiveBackRequest {


    /**
     * * 卡UID
     */
    public String cardUid;

    /**
     * * 密码
     */
    public String password;

    /**
     * 付款码支付 deviceId
     */

    public String deviceId;
}
