/*
 * Product line used for express bills and product searches, identified by skuId rather than
 * inventory id.
 */
package com.renlanex.pos.api.vo.express.model;

public class ExpressSkuModel {
    public long skuId;
    /**
     * 	商品名字
     */
    public String skuName;
    /**
     * 	条码
     */
    public String barcode;

    /**
     * 	动销量
     */
    public int quantity;
    /**
     * 	计量单位
     */
    public String unitName;
}
