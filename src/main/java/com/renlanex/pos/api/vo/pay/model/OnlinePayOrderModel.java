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
        if (payType == PayType.SCAN) {
            onlinePayOrderModel.authCode = authCode;
            onlinePayOrderModel.subject = "在线支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(PayType.SCAN);

        } else if (payType == PayType.UP_B2C) {
            onlinePayOrderModel.subject = "刷卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(PayType.UP_B2C);

        } else if (payType == PayType.UP_FACE) {
            onlinePayOrderModel.subject = "刷脸支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(PayType.UP_FACE);

        } else if (payType == PayType.ABC_CHASE_AGGREGATE) {
            onlinePayOrderModel.subject = "农行插件支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(PayType.ABC_CHASE_AGGREGATE);

        } else if (payType == PayType.ICBC_CHASE_AGGREGATE) {
            onlinePayOrderModel.subject = "工行插件支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(PayType.ICBC_CHASE_AGGREGATE);

        } else if (payType == PayType.IC_CARD) {
            onlinePayOrderModel.subject = "IC卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(PayType.IC_CARD);

        } else if (payType == PayType.MAGNETIC_CARD) {
            onlinePayOrderModel.subject = "磁条卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(PayType.MAGNETIC_CARD);

        } else if (payType == PayType.MEMBER_CARD) {
            onlinePayOrderModel.subject = "会员卡支付";
            onlinePayOrderModel.productCode = PayType.getTypeStr(PayType.MEMBER_CARD);

        }
        onlinePayOrderModel.body = payTitle;
        onlinePayOrderModel.outTradeNo = outTradeNo;

        return onlinePayOrderModel;
    }
}
