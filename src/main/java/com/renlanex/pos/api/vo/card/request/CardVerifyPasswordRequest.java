package com.renlanex.pos.api.vo.card.request;

/**
 *卡校验密码
 */
public class CardVerifyPasswordRequest {

    /**
     * * 密码
     */
    public String password;

    /**
     * * cardUid
     */
    public String cardUid;
}
