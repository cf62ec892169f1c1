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
     * Builds the pay order for a pay type. amount is rounded to two decimals half-up, e.g. 12.345
     * gives "12.35" and 5 gives "5.00". totalFee must be non-null. Pay types 1 and 5 to 11 set
     * subject and productCode. Any other pay type leaves both null.
     */
    public static OnlinePayOrderModel getPayOrder(String payTitle, int payType, String authCode, BigDecimal totalFee, String outTradeNo) {
        OnlinePayOrderModel onlinePayOrderModel = new OnlinePayOrderModel();
        onlinePayOrderModel.amount = totalFee.setScale(2, RoundingMode.HALF_UP).toString();
        // Only pay type 1 forwards authCode; every other pay type leaves it null.
        if (payType == 1) {
            onlinePayOrderModel.authCode = authCode;
            onlinePayOrderModel.subject = "在线支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(1);

        } else if (payType == 5) {
            onlinePayOrderModel.subject = "刷卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(5);

        } else if (payType == 7) {
            onlinePayOrderModel.subject = "刷脸支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(7);

        } else if (payType == 8) {
            onlinePayOrderModel.subject = "农行插件支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(8);

        } else if (payType == 9) {
            onlinePayOrderModel.subject = "工行插件支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(9);

        } else if (payType == 10) {
            onlinePayOrderModel.subject = "IC卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(10);

        } else if (payType == 11) {
            onlinePayOrderModel.subject = "磁条卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(11);

        } else if (payType == 6) {
            onlinePayOrderModel.subject = "会员卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(6);

        }
        onlinePayOrderModel.body = payTitle;
        onlinePayOrderModel.outTradeNo = outTradeNo;

        return onlinePayOrderModel;
    }
}
