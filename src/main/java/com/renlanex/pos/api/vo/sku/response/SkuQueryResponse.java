/*
 * Response body for a SKU query, wrapping one SkuDetailModel in data.
 */
package com.renlanex.pos.api.vo.sku.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.sku.model.SkuDetailModel;

public class SkuQueryResponse extends BaseResponse {

    public SkuDetailModel data;

}
