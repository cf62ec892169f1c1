/*
 * Base response that carries one order model in a package-private field.
 */
package com.renlanex.pos.api.vo.order.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.order.model.OrderModel;

public class OrderInfoResponse extends BaseResponse {
    OrderModel data;
}
