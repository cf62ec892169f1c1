/*
 * Response body carrying one PLU code string on top of BaseResponse.
 */
package com.renlanex.pos.api.vo.sku.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * <pre>
 * @Description: plu码结果
 * </pre>
 */
public class PluCodeResponse extends BaseResponse {

    public String pluCode;
}
