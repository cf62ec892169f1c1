package com.renlanex.pos.api.vo.pay.model;

import com.renlanex.pos.constant.PayType;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OnlinePayOrderModel {
    public String authCode;
    public String subject;
    public String body;
    public String outTradeNo;
    public String amount;
    public String productCode;

    /**
     * Builds the pay order for a tag. amount is rounded to two decimals half-up, e.g. 12.345 gives
     * "12.35" and 5 gives "5.00". totalFee must be non-null. Tags 1 and 5 to 11 set subject and
     * productCode. Any other tag leaves both null.
     */
    public static OnlinePayOrderModel getPayOrder(String payTitle, int tag, String authCode, BigDecimal totalFee, String outTradeNo) {
        OnlinePayOrderModel onlinePayOrderModel = new OnlinePayOrderModel();
        onlinePayOrderModel.amount = totalFee.setScale(2, RoundingMode.HALF_UP).toString();
        // Only tag 1 forwards authCode; every other tag leaves it null.
        if (tag == 1) {
            onlinePayOrderModel.authCode = authCode;
            onlinePayOrderModel.subject = "在线支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(1);

        } else if (tag == 5) {
            onlinePayOrderModel.subject = "刷卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(5);

        } else if (tag == 7) {
            onlinePayOrderModel.subject = "刷脸支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(7);

        } else if (tag == 8) {
            onlinePayOrderModel.subject = "农行插件支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(8);

        } else if (tag == 9) {
            onlinePayOrderModel.subject = "工行插件支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(9);

        } else if (tag == 10) {
            onlinePayOrderModel.subject = "IC卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(10);

        } else if (tag == 11) {
            onlinePayOrderModel.subject = "磁条卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(11);

        } else if (tag == 6) {
            onlinePayOrderModel.subject = "会员卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(6);

        }
        onlinePayOrderModel.body = payTitle;
        onlinePayOrderModel.outTradeNo = outTradeNo;

        return onlinePayOrderModel;
    }
}
