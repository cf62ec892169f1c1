/*
 * User information response giving the user, shop and merchant ids, the shop and merchant names,
 * and the list of enabled permissions.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;

import java.util.List;

/**
 * 用户信息
 */
public class UserInfoResponse extends BaseResponse {

    public String userId;
    public String shopId;
    public String merchantId;
    public String shopName;
    public String merchantName;
    public List<String> permission;//开启的权限
}
