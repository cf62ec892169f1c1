package com.renlanex.pos.api.vo.auth.request;

/**
 * 修改密码Request
 */
public class ChangePasswordRequest {

    /**
     * Values for type. The four-argument constructor compares against TYPE_OLD and TYPE_SHOP.
     */
    static public final int TYPE_CAPTCHA = 0; //验证码修改密码
    static public final int TYPE_OLD = 1; //旧密码修改密码
    static public final int TYPE_SHOP = 2; //店铺 收银员修改密码

    public int type;

    public String mobile;
    /**
     * 类型 type=0时候该参数有值
     */
    public String captcha;
    /**
     * 类型 type=0时候该参数有值
     */
    public String captchaId;
    /**
     * 密码
     */
    public String password;
    /**
     * 旧密码 type=1时候该参数有值
     */
    public String oldPassword;
    /**
     * 用户Id type=2时候该参数有值
     */
    public String userId;

    /**
     * No constructor sets token, so callers assign it after construction.
     */
    public String token;

    /**
     * 修改密码
     *
     * @param type                类型
     * @param mobile              手机号
     * @param captcha             验证码 type=0时候该参数有值
     * @param captchaId           验证码标识 type=0时候该参数有值
     * @param password            新密码
     */
    public ChangePasswordRequest(int type, String mobile, String captcha, String captchaId, String password ) {
        this.type = type;
        this.mobile = mobile;
        this.captcha = captcha;
        this.captchaId = captchaId;
        this.password = password;
    }

    /**
     * 修改密码
     *
     * @param type                类型
     * @param mobile              手机号
     * @param password            新密码
     * @param oldPasswordOrUserId type=1时候是旧密码，type=2时候是用户Id
     */
    public ChangePasswordRequest(int type, String mobile, String password, String oldPasswordOrUserId) {
        this.type = type;
        this.password = password;
        this.mobile = mobile;
        // Only types 1 and 2 keep the last argument. For any other type it is dropped, and
        // oldPassword and userId both stay null.
        if (type == TYPE_OLD) {
            this.oldPassword = oldPasswordOrUserId;
        } else if (type == TYPE_SHOP) {
            this.userId = oldPasswordOrUserId;
        }
    }
}
