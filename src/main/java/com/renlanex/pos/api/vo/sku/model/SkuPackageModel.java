/*
 * Package unit of an SKU: its own barcode, name, text prices, unit factor and flags, with the same
 * static duplicate-barcode check as the other SKU list models.
 */
package com.renlanex.pos.api.vo.sku.model;

import java.util.List;

public class SkuPackageModel
{
  public String barcode;                                        //组合sku条码
  
  public String name;                                           //组合sku名称
  
  public boolean deleted;                                       //删除标识
  
  public String price;                                          //零售价格              可编辑，默认：零售价格
  
  public String minPrice;                                       //最低售价              默认值：最低售价
  
  public String memberPrice;                                    //会员价                可编辑
  
  public int unitFactor;                                        //单位数量
  
  public boolean pointFlag;                                     //积分标识
  
  public String unitName;                         //单位名称
  
  /**
   * Returns true if any entry shares data's barcode, including deleted entries. An empty list
   * gives false, and data.barcode must not be null whenever the list has entries.
   */
  public static boolean hasRepeat(List<SkuPackageModel> list, SkuPackageModel data)
  {
    boolean firstAdd = true;
    
    for (SkuPackageModel model : list)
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
