/*
 * Response body for a barcode search, carrying the matched SKU detail in data alongside the
 * inherited BaseResponse fields.
 */
package com.renlanex.pos.api.vo.sku.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.sku.model.SkuDetailModel;

/**
 * <pre>
 * @Description: 条码搜索
 * </pre>
 */
public class BarcodeSearchResponse extends BaseResponse {

    public SkuDetailModel data;
}
