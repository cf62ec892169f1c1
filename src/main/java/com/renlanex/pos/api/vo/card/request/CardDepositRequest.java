package com.renlanex.pos.api.vo.card.request;

import com.renlanex.pos.api.vo.pay.model.OnlinePayOrderModel;

/**
 *卡充值
 */
public class CardDepositRequest {


    /**
     * 支付金额
     */
    public String payAmount;

    /**
     * * 赠送金额
     */
    public String giftAmount;

    /**
     * * 电子会员卡号
     */
    public String cardUid;

    /**
     * 支付方式唯一标识
     */
    public String payWayGid;


    /**
     * *pos支付方式 offline线下 online线上
     */
    public String posPayType="online";
    /**
     * *第三方支付方式唯一标识 posPayType为online上线的时候传的
     */
    public String pluginPayWay;


    /**
     * 备注
     */
    public String remark;

    /**
     * 在线支付类
     */
    public OnlinePayOrderModel onlinePayOrder;
    /**
     * * 版本号
     */
    public long verion;


    /**
     * 付款码支付的时候传入的付款码
     */
    public String deviceId;
}
