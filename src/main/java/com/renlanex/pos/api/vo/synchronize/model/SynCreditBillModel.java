/*
 * Sync payload for a credit bill, converting in both directions between CreditBill entities and
 * this model. getCreditBillModel builds the upload list and drops bills paid by SCAN, UP_B2C or
 * UP_FACE, while getCreditBill rebuilds entities from downloaded models. Amounts travel as decimal
 * strings and the pay way as a string id mapped through PayType. Neither converter fills or reads
 * orderItems, outTradeNo or productCode.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.database.entity.creditbill.CreditBill;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SynCreditBillModel {
    public String creditGid;
    public long createTime;
    public String amount;
    public String payWayGid;
    public String borrowOperateUserGid;
    public String repayOperateUserGid;
    public long repayTime;
    public List<SynOrderItemModel> orderItems;
    public String outTradeNo;
    public String productCode;
    public String orderGid;
    public String organizationGid;
    public long version;
    public int status;


    public static List<SynCreditBillModel> getCreditBillModel(List<CreditBill> creditBills) {
        List<SynCreditBillModel> synCreditBillModels = new ArrayList<>();
        for (CreditBill item : creditBills) {
            // Bills with these pay ways are skipped, so the result can be shorter than the input;
            // an empty input yields an empty list.
            if (item.payWay == PayType.SCAN || item.payWay == PayType.UP_B2C || item.payWay == PayType.UP_FACE) {
                continue;
            }
            SynCreditBillModel model = new SynCreditBillModel();
            // totalPrice must be non-null; toString keeps its scale, so 12.50 is sent as "12.50".
            model.amount = item.totalPrice.toString();
            model.orderGid = item.orderId;
            model.borrowOperateUserGid = item.createUserId;
            model.createTime = item.createdTime;
            model.creditGid = item.id;
            model.organizationGid = item.organizationId;
            model.payWayGid = PayType.getTypeStr(item.payWay);
            // The payer and last update time of the bill are reported as the repay operator and
            // repay time, and getCreditBill maps them back the same way.
            model.repayOperateUserGid = item.payUserId;
            model.repayTime = item.updateTime;
            model.status = item.status;
            model.version = item.version;

            synCreditBillModels.add(model);
        }
        return synCreditBillModels;
    }

    public static List<CreditBill> getCreditBill(List<SynCreditBillModel> models) {
        List<CreditBill> creditBills = new ArrayList<>();
        for (SynCreditBillModel item : models) {
            CreditBill creditBill = new CreditBill();
            // amount must be a decimal string; a null value throws NullPointerException and
            // non-numeric text throws NumberFormatException.
            creditBill.totalPrice = new BigDecimal(item.amount);
            creditBill.createUserId = item.borrowOperateUserGid;
            creditBill.createdTime = item.createTime;
            creditBill.id = item.creditGid;
            creditBill.orderId = item.orderGid;
            creditBill.organizationId = item.organizationGid;
            // payWay is set only when a pay way id was sent; otherwise the CreditBill keeps its
            // default value.
            if (item.payWayGid != null) {
                creditBill.payWay = PayType.getTypeInt(item.payWayGid);
            }
            creditBill.payUserId = item.repayOperateUserGid;
            creditBill.updateTime = item.repayTime;
            creditBill.status = item.status;
            creditBill.version = item.version;

            creditBills.add(creditBill);
        }
        return creditBills;
    }
}
