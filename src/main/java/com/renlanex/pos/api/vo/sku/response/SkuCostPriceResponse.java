/*
 * Response body for a cost-price update, holding the cost price as a string.
 */
package com.renlanex.pos.api.vo.sku.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * <pre>
 * @Description: 成本价更新Response
 * </pre>
 */
public class SkuCostPriceResponse extends BaseResponse {

    public String costPrice;

}
