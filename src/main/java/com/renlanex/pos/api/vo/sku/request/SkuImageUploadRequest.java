/*
 * Names the SKU for an image upload by its barcode.
 */
package com.renlanex.pos.api.vo.sku.request;

public class SkuImageUploadRequest
{
  public String barcode;                      //商品条码
}
