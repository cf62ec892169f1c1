/*
 * Builds an online payment request that repays credit bills. The bills are converted to sync
 * models and each is marked with pay way SCAN. A pay order titled for credit-bill repayment is
 * then attached, and posPayType keeps its "online" default.
 */
package com.renlanex.pos.api.vo.pay.request;

import com.renlanex.pos.api.vo.pay.model.OnlinePayOrderModel;
import com.renlanex.pos.api.vo.synchronize.model.SynCreditBillModel;
import com.renlanex.pos.database.entity.creditbill.CreditBill;

import java.math.BigDecimal;
import java.util.List;

public class CreditBillPayRequest {

    public String posPayType="online";
    public List<SynCreditBillModel> datas;
    public OnlinePayOrderModel onlinePayOrder;
    /**
     * totalFee must be non-null, because getPayOrder calls setScale on it.
     */
    public static CreditBillPayRequest getOrderRequest(List<CreditBill> creditBillList, int payType, String authCode, BigDecimal totalFee, String outTradeNo){
        CreditBillPayRequest creditBillPayRequest=new CreditBillPayRequest();
        creditBillPayRequest.datas= SynCreditBillModel.getCreditBillModel(creditBillList);
        // Every converted bill gets payWayGid "SCAN" whatever payType is passed, since payType
        // only shapes onlinePayOrder.
        for(SynCreditBillModel synCreditBillModel:creditBillPayRequest.datas){
            synCreditBillModel.payWayGid="SCAN";
        }
        creditBillPayRequest.onlinePayOrder=OnlinePayOrderModel.getPayOrder("挂帐单还款",payType,authCode,totalFee,outTradeNo);
        return creditBillPayRequest;
    }
}
