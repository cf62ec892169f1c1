/*
 * Holds two sets of sync identifiers. Int codes 1 to 26 name each sync task, grouped by the
 * existing comments. String values serve as keys for synced data, and UserInfo reads cached JSON
 * under several of them.
 */
package com.renlanex.pos.constant;

public interface SynchronizeType {
    //烧机流程同步
    int SET_DEVICE         = 1;
    int GET_USER_INFO      = 2;
    int GET_CATEGORY       = 3;
    int GET_SKU            = 4;
    int GET_BARCODE        = 5;
    int SET_ORGANIZATION   = 6;
    int GET_ORGANIZATION   = 7;
    //交易流程同步
    int SET_ORDER          = 8;
    int SET_CREDIT_BILL    = 9;
    int GET_CREDIT_BILL    = 10;
    int GET_UNIT           = 11;
    int SET_REFUND         = 12;
    int GET_BRAND          = 13;
    int GET_SUPPLIER       = 14;
    int GET_SHOP           = 15;
    int GET_PROMOTION  = 16;
    int GET_PROMOTION_SKU  = 17;
    int GET_PROMOTION_SHOP = 18;
    int GET_PROMOTION_RULE = 19;

    //标签打印
    int GET_LABEL_MODEL   = 20;
    int GET_LABEL_CONTENT = 21;
    //支付方式
    int GET_PAY_TYPE = 22;
    //借阅环节
    int GET_LIBERARY = 23;
    int GET_LIBERARY_BOOKSHELF = 24;
    int GET_LIBERARY_CATEGORY = 25;

    int SET_PLUGIN_PAY = 26;

    /**
     * These values are the keys that synced JSON is stored and read under, for example
     * GET_SUPPLIER_DB and GET_UNIT_DB in UserInfo. If a value changes, data saved under the old
     * string is no longer found. CATEGORY_SORT has no matching int code.
     */
    String CATEGORY_SORT = "CATEGORY_SORT";
    String GET_BARCODE_DB = "GET_BARCODE";
    String GET_CATEGORY_DB = "GET_CATEGORY";
    String GET_CREDIT_BILL_DB = "GET_CREDIT_BILL";
    String GET_BRAND_DB = "GET_BRAND";
    String GET_ORGANIZATION_DB = "GET_ORGANIZATION";
    String GET_SHOP_DB = "GET_SHOP";
    String GET_PROMITION_SHOP_DB = "GET_PROMITION_SHOP";
    String GET_SKU_DB = "GET_SKU";
    String GET_UNIT_DB = "GET_UNIT";
    String GET_SUPPLIER_DB = "GET_SUPPLIER";
    String GET_PROMOTION_DB = "GET_PROMOTION";
    String GET_PROMOTION_SKU_DB = "GET_PROMOTION_SKU";
    String GET_PROMOTION_RULE_DB = "GET_PROMOTION_RULE";
    String GET_LABEL_MODEL_DB = "GET_LABEL_MODEL";
    String GET_LABEL_CONTENT_DB = "GET_LABEL_CONTENT";
    String GET_PAY_TYPE_DB = "GET_PAY_TYPE";
    String GET_LIBERARY_DB = "GET_LIBERARY";
    String GET_LIBERARY_BOOKSHELF_DB = "GET_LIBERARY_BOOKSHELF";
    String GET_LIBERARY_CATEGORY_DB = "GET_LIBERARY_CATEGORY";
    String SET_REFUND_DB = "SET_REFUND";
    String SET_PLUGIN_PAY_DB = "SET_PLUGIN_PAY";
    String SET_ORDER_DB = "SET_ORDER";
}
