/*
 * Upload payload for one payment or refund line. getPayItemModel converts a sale PayItem. The two
 * getRefundItemModel overloads convert a RefundPayItem and differ only in whether the pay way id
 * comes from PayType or from the caller. Amounts are sent as strings.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.RefundPayItem;

public class SynPayItemModel {
    public String payWayGid;
    public String amount;
    public String outTradeNo;
    public String productCode;
    /**
     * Status stays 2 for every sale payment; only refunds of type MEMBER_REFUND_FAILURE are set to
     * 0.
     */
    public int status = 2;

    public static SynPayItemModel getPayItemModel(PayItem payItem) {
        SynPayItemModel model =  new SynPayItemModel();
        model.amount = payItem.payAmount.toString();
        // IC and magnetic card payments send their product code as the pay way id instead of the
        // PayType string, so the product code appears in both payWayGid and productCode.
        if (payItem.type == PayType.IC_CARD || payItem.type == PayType.MAGNETIC_CARD) {
            model.payWayGid = payItem.productCode;
        } else {
            model.payWayGid = PayType.getTypeStr(payItem.type);
        }
        model.outTradeNo = payItem.outTradeNo;
        model.productCode = payItem.productCode;
        return model;
    }

    public static SynPayItemModel getRefundItemModel(RefundPayItem payItem) {
        SynPayItemModel model =  new SynPayItemModel();
        model.amount = payItem.payAmount.toString();
        model.payWayGid = PayType.getTypeStr(payItem.type);
        if (payItem.type == PayType.MEMBER_REFUND_FAILURE) {
            model.status = 0;
        }
        model.outTradeNo = payItem.outTradeNo;
        model.productCode = payItem.productCode;
        return model;
    }

    /**
     * Same as the overload above, except the caller supplies payWayGid, so the refund's own type
     * only decides the status.
     */
    public static SynPayItemModel getRefundItemModel(RefundPayItem payItem, String payWayGid) {
        SynPayItemModel model =  new SynPayItemModel();
        model.amount = payItem.payAmount.toString();
        model.payWayGid = payWayGid;
        if (payItem.type == PayType.MEMBER_REFUND_FAILURE) {
            model.status = 0;
        }
        model.outTradeNo = payItem.outTradeNo;
        model.productCode = payItem.productCode;
        return model;
    }
}
