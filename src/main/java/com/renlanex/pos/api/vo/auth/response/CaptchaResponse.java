package com.renlanex.pos.api.vo.auth.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * 验证码
 */
public class CaptchaResponse extends BaseResponse {
    /**
     * 验证码标识
     */
    public String captchaId;
}
