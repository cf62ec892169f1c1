/*
 * Paged SKU query; its categoryId is a long, unlike the string category gids used elsewhere.
 */
package com.renlanex.pos.api.vo.sku.request;

public class SkuQueryRequest
{
  public String barcode;                          //商品条码
  
  public int page;                                //第几页
  
  public int rows;                                //每页几条
  
  public long categoryId;                         //品类id
  
}
