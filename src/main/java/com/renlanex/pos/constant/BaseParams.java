/*
 * Compile-time constants shared across the app: service base addresses, result code strings, a
 * deletion marker, sync batch values, page size and cooldown durations in milliseconds.
 */
package com.renlanex.pos.constant;

public interface BaseParams {

    String SERVICE_URL = "https://api.pos.example/";
    String HUIRONG_URL = "http://203.0.113.22:8088/groupon/";
    String BUGLY_ID = "YOUR_BUGLY_APP_ID";
    String CODE_SUCCESS = "0000";
    String CODE_NO_SHOP = "2005";
    String CODE_NO_SKU = "3001";
    String CODE_ERROR = "500";
    String DELETE_FLAG = "D";
    int SYN_PERCENT = 100;
    int SYN_ROWS = 30;
    int SECOND = 1000;
    /**
     * Durations are milliseconds built from SECOND (1000): this is 5000, the CHUANGSHI one is
     * 10000 and the captcha one is 60000.
     */
    int QUERY_COLDDOWN = 5 * SECOND;
    int CHUANGSHI_QUERY_COLDDOWN = 10 * SECOND;
    int CAPTCHA_COLDDOWN = 60 * SECOND;
    String HELP_URL = "https://www.yuque.com/example/help";
    /**
     * Built from SERVICE_URL when the interface is initialised, so changing the base address moves
     * this page too.
     */
    String VOICE_HELP_URL = SERVICE_URL + "voiceHelp.html";
    int PAGE_SIZE = 20;
    String PARENT_TOP = "0";
    /*图书馆*/
    String LIBERARY_URL = "https://book.pos.example/";

    /*
     * 活动h5界面
     * */
    String BONUS_URL = "https://mer.pos.example/active-page/dist/index.html?token=";

    /**
     * temporary barcode for type manual add cart item
     */
    String TEMPORARY_BARCODE="L000000";
}
