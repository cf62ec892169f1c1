package com.renlanex.pos.api.vo.auth.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * 刷新token
 */
public class RefreshTokenResponse extends BaseResponse {

    /**
     * token
     */
    public String token;
    /**
     * 刷新token
     */
    public String refreshToken;
}
