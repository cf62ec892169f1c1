package com.renlanex.pos.api.vo.auth.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * 注册
 */
public class RegisterResponse extends BaseResponse {
    /**
     * token代表是否登录 没有没有token需要往下走店铺接口
     */
    public String token;
}
