/*
 * Combined-SKU barcode entry with a static check for duplicate barcodes.
 */
package com.renlanex.pos.api.vo.sku.model;

import java.util.List;

public class SkuBarcodeModel
{
  public String barcode;                                        //组合sku条码
  
  public boolean deleted;                                       //删除标识
  
  /**
   * Returns true once any entry's barcode equals data's barcode. With barcodes [A, B] and data B
   * it returns true; with an empty list it returns false. Entries marked deleted still count.
   */
  public static boolean hasRepeat(List<SkuBarcodeModel> list, SkuBarcodeModel data)
  {
    boolean firstAdd = true;
    
    for (SkuBarcodeModel model : list)
    {
      // Called on data.barcode, so that barcode must not be null whenever the list has entries.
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
