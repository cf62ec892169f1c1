/*
 * Response for units of measure, where each unit arrives as a plain string rather than a model.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;

import java.util.List;

/**
 * 计量单位
 */
public class UnitResponse extends BaseResponse {

    public List<String> datas;
}
