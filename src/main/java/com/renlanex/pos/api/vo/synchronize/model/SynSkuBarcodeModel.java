/*
 * Turns synchronized barcode records into SkuBarcode entities, copying barcode, parentBarcode and
 * version and setting deleted when dataFlag is exactly "D".
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.sku.SkuBarcode;

import java.util.ArrayList;
import java.util.List;

public class SynSkuBarcodeModel {
    /**
     * barcode : skue
     * version : 1
     * parentBarcode : 1
     * dataFlag : D
     */

    public String barcode;
    public long version;
    public String parentBarcode;
    public String dataFlag;

    /**
     * Output keeps input order, with one entity per model. An empty list gives an empty result,
     * and a null dataFlag throws NullPointerException.
     */
    public static List<SkuBarcode> getSkuBarcode(List<SynSkuBarcodeModel> synSkuBarcodeModelList){
         List<SkuBarcode>   result=new ArrayList<>();
        for (SynSkuBarcodeModel model : synSkuBarcodeModelList) {
            SkuBarcode skuBarcode=new SkuBarcode();
            skuBarcode.barcode=model.barcode;
            skuBarcode.version=model.version;
            skuBarcode.parentBarcode=model.parentBarcode;
            skuBarcode.deleted=model.dataFlag.equals("D");
            result.add(skuBarcode);
        }
        return result;
    }

}
