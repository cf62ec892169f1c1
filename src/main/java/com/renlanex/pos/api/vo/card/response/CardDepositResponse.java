package com.renlanex.pos.api.vo.card.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * 卡充值
 */
public class CardDepositResponse extends BaseResponse {

    /**
     * outTradeNo
     */
    public String rechargeOutTradeNo;
    /**
     * 	查询交易支付结果用
     */
    public String tradeStatus;
    /**
     * 	备用网关令牌
     */
    public String sessionId;
}
