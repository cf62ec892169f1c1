package com.renlanex.pos.api.vo.auth.request;

/**
 * 获取验证码Request
 */
public class CaptchaRequest {

    /**
     * Values for captchaType. Neither constructor checks the int against these.
     */
    static public final int TYPE_REGISTER = 0; //注册
    static public final int TYPE_MODIFY_PASSWORD = 1; //修改密码

    /**
     * 类型 0注册短信，1修改密码
     */
    public int captchaType;
    /**
     * 手机号：captcha_type=1该参数必填
     */
    public String mobile;

    /**
     * @param captchaType 类型 0注册短信，1修改密码
     */
    public CaptchaRequest(int captchaType) {
        // mobile stays null here, so use this only for type 0, since type 1 requires mobile.
        this.captchaType = captchaType;
    }

    /**
     * @param captchaType 类型 0注册短信，1修改密码
     * @param mobile      手机号：captcha_type=1该参数必填
     */
    public CaptchaRequest(int captchaType, String mobile) {
        this.captchaType = captchaType;
        this.mobile = mobile;
    }
}
