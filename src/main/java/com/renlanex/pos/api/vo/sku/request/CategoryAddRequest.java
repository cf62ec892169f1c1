/*
 * Category creation request; the constructor sets both the parent id and the name in one step.
 */
package com.renlanex.pos.api.vo.sku.request;

public class CategoryAddRequest
{
  public String parentId;                 //父品类id
  
  public String name;                     //品类名
  
  public CategoryAddRequest(String parentId, String name)
  {
    this.parentId = parentId;
    this.name = name;
  }
}
