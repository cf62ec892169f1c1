/*
 * Response body that carries a database Sku entity directly.
 */
package com.renlanex.pos.api.vo.sku.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.database.entity.sku.Sku;

public class SkuViewResponse extends BaseResponse {


    public Sku sku;
}
