/*
 * Identifies one SKU to view by its barcode.
 */
package com.renlanex.pos.api.vo.sku.request;

public class SkuViewRequest
{
  public String barcode;                      //商品条码
}
