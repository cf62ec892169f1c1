/*
 * Stock view of one product: sale price and unit, stock quantity, average purchase price, sell
 * price, stock value and pricing mode.
 */
package com.renlanex.pos.api.vo.inventory.model;

public class InventoryModel {
    public String barcode;
    public String name;
    /**
     * 销售单价(0:元/12:重12)
     */
    public String price;
    /**
     * 销售单位
     */
    public String unitName;
    /**
     * 库存
     */
    public int quantity;
    /**
     * 进价
     */
    public String averagePrice;
    /**
     * 销售价格
     */
    public String sellPrice;

    /**
     * 库存金额
     */
    public String balance;
    /**
     * 1:按件,2:按量
     */
    public int priceMode;
}
