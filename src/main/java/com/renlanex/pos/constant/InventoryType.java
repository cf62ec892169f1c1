/*
 * Inventory operation codes 0-8 (LOSS is 8 although it is declared out of order), with two lookups
 * that turn a code into an uppercase key or into the Chinese label given in the field comments.
 * Both lookups use the same cases and return the Chinese word for stock for QUERY (0) and for any
 * unknown code.
 */
package com.renlanex.pos.constant;

public abstract class InventoryType {

    /**
     * 查询
     */
    public static final int QUERY = 0;
    /**
     * 快速入库
     */
    public static final int QUICK_IN = 1;
    /**
     * 快速出库
     */
    public static final int QUICK_OUT = 2;
    /**
     * 采购收货
     */
    public static final int PURCHASE = 3;
    /**
     * 报损
     */
    public static final int LOSS = 8;
    /**
     * 采购退货
     */
    public static final int REJECT = 4;
    /**
     * 盘点
     */
    public static final int TAKING = 5;
    /**
     * 调货
     */
    public static final int TRANSFER = 6;
    /**
     * 领用
     */
    public static final int USE = 7;


    /**
     * Four keys differ from their constant names: REJECT gives REFUND_PURCHASE, TAKING gives
     * STOCK_TAKING, TRANSFER gives TRANSFER_OUT and USE gives REQUISITION. QUERY has no case.
     */
    public static String getType(int index){
        switch (index){
            case QUICK_IN:
                return "QUICK_IN";
            case QUICK_OUT:
                return "QUICK_OUT";
            case PURCHASE:
                return "PURCHASE";
            case REJECT:
                return "REFUND_PURCHASE";
            case TAKING:
                return "STOCK_TAKING";
            case TRANSFER:
                return "TRANSFER_OUT";
            case USE:
                return "REQUISITION";
            case LOSS:
                return "LOSS";
        }
        // Reached by QUERY and by any unknown code such as 9. The result is a Chinese word, not an
        // uppercase key, so callers expecting a key must handle it.
        return "库存";
    }

    /**
     * Same cases and fallback as getType, but returns the display label, e.g. 5 gives the
     * stock-taking label.
     */
    public static String getTypeDescribe(int index){
        switch (index){
            case QUICK_IN:
                return "快速入库";
            case QUICK_OUT:
                return "快速出库";
            case PURCHASE:
                return "采购收货";
            case REJECT:
                return "采购退货";
            case TAKING:
                return "盘点";
            case TRANSFER:
                return "调货";
            case USE:
                return "领用";
            case LOSS:
                return "报损";
        }
        return "库存";
    }

}
