/*
 * Response body whose single flag reports whether a barcode already exists.
 */
package com.renlanex.pos.api.vo.sku.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * <pre>
 * @Description: 判断条码是否存在
 * </pre>
 */
public class BarcodeExistResponse extends BaseResponse {

    public boolean isExists;
}
