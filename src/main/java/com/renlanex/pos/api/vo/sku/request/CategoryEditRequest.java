/*
 * Category rename request; the constructor takes the category id and its new name.
 */
package com.renlanex.pos.api.vo.sku.request;

public class CategoryEditRequest
{
  public String categoryId;                  //品类id
  
  public String name;                        //品类名
  
  public CategoryEditRequest(String categoryId, String name)
  {
    this.categoryId = categoryId;
    this.name = name;
  }
}
