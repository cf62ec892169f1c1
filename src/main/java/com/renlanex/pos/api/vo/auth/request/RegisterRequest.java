package com.renlanex.pos.api.vo.auth.request;

/**
 * 注册Request
 */
public class RegisterRequest {

    /**
     * 手机号
     */
    public String mobile;
    /**
     *验证码
     */
    public String captcha;
    /**
     * 验证码标识
     */
    public String captchaId;
    /**
     * 登录密码
     */
    public String password;
    /**
     * 推荐人手机号或邀请码
     */
    public String agentMobile;

    /**
     * @param mobile 手机号
     * @param captcha 验证码
     * @param captchaId 验证码标识
     * @param password 登录密码
     * @param agentMobile 推荐人手机号或邀请码
     */
    public RegisterRequest(String mobile, String captcha, String captchaId, String password, String agentMobile) {
        // Values are stored as given, with no check. agentMobile takes either a referrer's mobile
        // number or an invitation code in the same string.
        this.mobile = mobile;
        this.captcha = captcha;
        this.captchaId = captchaId;
        this.password = password;
        this.agentMobile = agentMobile;
    }
}
