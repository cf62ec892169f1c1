/*
 * Response body for payment method synchronization, with the pay way records in the datas list on
 * top of BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynPayWayModel;

import java.util.List;

/**
 * 支付方式
 */
public class SynPayWayResponse extends BaseResponse {

    public List<SynPayWayModel> datas;
}
