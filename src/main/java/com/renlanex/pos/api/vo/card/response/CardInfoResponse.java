package com.renlanex.pos.api.vo.card.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * 获取电子卡
 */
public class CardInfoResponse extends BaseResponse {
    /**
     * 卡UID
     */
    public String cardUid;

    /**
     * 	卡号
     */
    public String cardNo;

    /**
     * 总金额
     */
    public String total;

    /**
     * 余额
     */
    public String balance;

    /**
     * 赠送余额
     */
    public String giftBalance;

    /**
     * 默认充值金额
     */
    public String depositAmount;

    /**
     * 电子会员卡标题
     */
    public String title;

    /**
     * 电子会员卡状态1生效，2失效
     */
    public String status;

    /**
     * 0未设置密码 1已设置密码
     */
    public int pwdStatus;
}
