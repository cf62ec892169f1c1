/*
 * Price change request with an SKU barcode and the new selling price as text.
 */
package com.renlanex.pos.api.vo.sku.request;

public class ChangePriceRequest
{
  public String barcode;                    //SKU条码
  public String sellPrice;
}
