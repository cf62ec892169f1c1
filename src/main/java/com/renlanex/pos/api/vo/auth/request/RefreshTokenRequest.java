/*
 * Request body for a token refresh, carrying both tokens.
 */
package com.renlanex.pos.api.vo.auth.request;

/**
 * 刷新token Request
 */
public class RefreshTokenRequest {

    public String token;

    public String refreshToken;

    /**
     * The argument order is refresh token first, then token.
     */
    public RefreshTokenRequest(String refreshToken, String token) {
        this.refreshToken = refreshToken;
        this.token = token;
    }
}
