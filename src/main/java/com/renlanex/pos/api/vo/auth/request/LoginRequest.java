/*
 * Login request body holding the login name, the password and a device identifier, plus an app
 * version string.
 */
package com.renlanex.pos.api.vo.auth.request;

/**
 * 登录Request
 */
public class LoginRequest {

    public String loginName;

    /**
     * Fixed default; the constructor leaves it untouched, so callers overwrite this field to send
     * another version.
     */
    public String appVersion = "1.3.9";

    public String password;

    /**
     * 设备唯一标识码
     */
    public String deviceId;

    /**
     * @param deviceId  设备唯一标识码
     */
    public LoginRequest(String loginName, String password, String deviceId) {
        this.loginName = loginName;
        this.password = password;
        this.deviceId = deviceId;
    }
}
