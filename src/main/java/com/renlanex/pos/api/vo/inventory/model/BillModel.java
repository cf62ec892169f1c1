/*
 * Header of an inventory bill: number, time, totals, user and supplier, transfer direction and
 * target shop, stock-taking type, and its item lines.
 */
package com.renlanex.pos.api.vo.inventory.model;

import java.util.List;

public class BillModel {

    /**
     * 流水号
     */
    public String billNo;
    public long billTime;
    public int totalCategory;
    public int totalQuantity;
    /**
     * The total price is a string, like the prices in BillItemModel.
     */
    public String totalPrice;
    public String remark;
    public String userName;
    public String supplierName;
    /**
     * 调拔专用 IN入库  OUT出库
     */
    public String transferStatus;
    /**
     * 调往门店（调拔专用）
     */
    public String inShopName;

    /**
     * 盘点类型，SPOT盘点
     */
    public String stockTakingType;

    public List<BillItemModel> items;
}
