/*
 * Response that carries a list of string tags alongside the base response fields.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;

import java.util.List;

public class LogResponse extends BaseResponse {
    public List<String> tags;
}
