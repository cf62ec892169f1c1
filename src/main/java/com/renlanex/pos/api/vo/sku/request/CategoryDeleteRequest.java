/*
 * Category deletion request built from a single category id.
 */
package com.renlanex.pos.api.vo.sku.request;

public class CategoryDeleteRequest
{
  public String categoryId;                 //品类id
  
  public CategoryDeleteRequest(String categoryId)
  {
    this.categoryId = categoryId;
  }
}
