package com.renlanex.pos.api.vo.auth.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * 登录
 */
public class LoginResponse extends BaseResponse {
    /**
     * token
     */
    public String token;
    /**
     * 刷新token
     */
    public String refreshToken;
}
