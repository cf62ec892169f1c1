/*
 * Lookup request that carries a single barcode.
 */
package com.renlanex.pos.api.vo.sku.request;

public class BarcodeSearchRequest
{
  public String barcode;                  //商品条码
}
