/*
 * Base response whose datas field holds a list of repayment models.
 */
package com.renlanex.pos.api.vo.order.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.order.model.RepayModel;

import java.util.List;

public class RepayResponse extends BaseResponse {
    public List<RepayModel> datas;
}
