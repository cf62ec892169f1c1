/*
 * Two groups of codes. The first is order status ints, plus string statuses and a method that
 * turns a status int into a Chinese label. The second is line-item price kinds 0-8, most paired
 * with a short bracketed suffix.
 */
package com.renlanex.pos.constant;

public class OrderType {
    public static final int ALREADY_PAY = 1;
    public static final int ALREADY_REFUND = 3;
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILURE = "FAILURE";
    public static final String STATUS_WAITING = "WAITING";
    public static final String STATUS_CLOSED = "CLOSED";

    public static final int ALREADY_ONLINE = 5;
    public static final int REFUNDING = 4;
    public static final int NOT_SETTLEMENT = 0;

    public static String getStatusDescribe(int status){
        // 0 is compared as a literal. NOT_SETTLEMENT is also 0, so it gets the payment-failed
        // label too.
        if(status==0){
            return "支付失败";
        }else if(status==ALREADY_PAY){
            return "支付成功";
        }else if(status==ALREADY_REFUND){
            return "退款成功";
        }else if(status==2){
            return  "退款失败";
        }else if(status==REFUNDING){
            return "处理中";
        }else {
            return "";
        }
    }

    /**
     * Line-item kinds. MANUAL through MEMBER each have a suffix string. NOBARCODE has none, and
     * FREE_STR is the same text as GIFT_STR.
     */
    public static final int NORMAL = 0;
    public static final int MANUAL = 1;
    public static final String MANUAL_STR="(改)";
    public static final int PROMOTION = 2;
    public static final String PROMOTION_STR="(促)";
    public static final int COUPON = 3;
    public static final String COUPON_STR="(券)";
    public static final int GIFT = 4;
    public static final String GIFT_STR="(赠)";
    public static final int EXCHANGE = 5;
    public static final String EXCHANGE_STR="(换)";
    public static final int MEMBER = 6;
    public static final String MEMBER_STR="(会)";
    public static final int NOBARCODE = 7;
    public static final int FREE = 8;
    public static final String FREE_STR="(赠)";

}
