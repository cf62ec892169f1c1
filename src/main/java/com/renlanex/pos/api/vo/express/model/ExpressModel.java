/*
 * One inventory line in an express stock query, with the signed movement quantity and the quantity
 * not available for pickup.
 */
package com.renlanex.pos.api.vo.express.model;

public class ExpressModel {


    /**
     * 	库存id
     */
    public long inventoryId;
    /**
     * 	商品名字
     */
    public String skuName;
    /**
     * 	条码
     */
    public String barcode;

    /**
     * 	动销量(加减)
     */
    public int quantity;

    /**
     * 	不可提货量
     */
    public int noTakeQuantity;
    /**
     * 	计量单位
     */
    public String unitName;
}
