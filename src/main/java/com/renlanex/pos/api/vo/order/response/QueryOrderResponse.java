/*
 * Base response whose datas field holds the list of orders returned by a list query.
 */
package com.renlanex.pos.api.vo.order.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.order.model.OrderModel;

import java.util.List;

public class QueryOrderResponse extends BaseResponse {
    public List<OrderModel> datas;
}
