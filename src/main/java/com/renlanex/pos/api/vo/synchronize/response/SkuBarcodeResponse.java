/*
 * Response body for product barcode synchronization, with the barcode records in the datas list on
 * top of BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynSkuBarcodeModel;

import java.util.List;

/**
 * 商品条形码模型
 */
public class SkuBarcodeResponse extends BaseResponse {

    public List<SynSkuBarcodeModel> datas;
}
