package com.renlanex.pos.api.vo.card.request;

/**
 *获取电子卡
 */
public class CardInfoRequest {
    /**
     * * 电子会员卡号
     */
    public String cardUid;
}
