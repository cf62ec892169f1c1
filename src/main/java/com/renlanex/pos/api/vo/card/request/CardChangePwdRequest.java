package com.renlanex.pos.api.vo.card.request;

/**
 *卡修改密码
 */
public class CardChangePwdRequest {


    /**
     * 旧密码
     */
    public String oldPassword;

    /**
     * 新密码
     */
    public String newPassword;

    /**
     * 电子会员卡号
     */
    public String cardUid;
}
