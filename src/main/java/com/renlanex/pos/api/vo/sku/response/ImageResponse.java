/*
 * Response body carrying a single image URL string returned by the server.
 */
package com.renlanex.pos.api.vo.sku.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * <pre>
 * @Description: 图片地址结果
 * </pre>
 */
public class ImageResponse extends BaseResponse {

    public String imgUrl;
}
