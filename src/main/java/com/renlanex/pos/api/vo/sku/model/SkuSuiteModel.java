/*
 * Suite content entry: a member SKU barcode, its quantity and a deleted mark.
 */
package com.renlanex.pos.api.vo.sku.model;

import java.util.List;

public class SkuSuiteModel
{
  
  public String barcode;                                        //SKU编号
  
  public boolean deleted;                                       //删除标识
  
  public int quantity;  //最少是1
  
  /**
   * True once an entry matches data's barcode; for example, [X, Y] with data Y gives true. Nothing
   * here enforces the minimum quantity of 1.
   */
  public static boolean hasRepeat(List<SkuSuiteModel> list, SkuSuiteModel data)
  {
    boolean firstAdd = true;
    
    for (SkuSuiteModel model : list)
    {
      if (data.barcode.equals(model.barcode))
      {
        firstAdd = false;         //重复,不能新增
        break;
      }
    }
    
    if (firstAdd)
    {
      return false;
    }
    return true;
  }
}
