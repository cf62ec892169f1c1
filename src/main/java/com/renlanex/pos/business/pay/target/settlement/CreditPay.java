/*
 * Records a payment as credit charged to an organization instead of collecting money.
 * showOrganizationDialog refuses amounts above the remaining price, then lets the user pick an
 * organization, which triggers pay, or opens AddOrganizationActivity to add a new one. pay builds
 * a CreditBill from the stored order and the shop, device and user ids held in MMKV. It hands the
 * bill to the listener inside a finished PayResponse and does not store the bill itself.
 */
package com.renlanex.pos.business.pay.target.settlement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.business.pay.model.PayResponse;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.ui.cashier.dialog.ChooseOrganizationDialog;
import com.renlanex.pos.ui.creditbill.activity.AddOrganizationActivity;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.widget.BigToast;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CreditPay {

    public int type = 0;

    public CreditBillListener listener;

    public CreditPay(CreditBillListener creditBillListener) {
        this.listener = creditBillListener;
    }

    /**
     * Always marks the response finished with code "0000", whatever payPrice is. The bill's payId
     * doubles as the response's productCode. Returns null; the response reaches the caller only
     * through listener.paySuccess.
     */
    public PayResponse pay(Context context, String orderCode, String organizationId, BigDecimal payPrice, BigDecimal remainPrice, BigDecimal alreadyPayPrice) {
        PayResponse response = new PayResponse();
        // The order must already be in the local database, because its count fills the bill's
        // quantity and its payPrice is used for change.
        Order order = PosApp.get(context).mAppDatabase.orderDao().queryOrderById(orderCode);
        CreditBill bill = new CreditBill();
        bill.version = System.currentTimeMillis();
        bill.status = 0;
        bill.updateTime = 0L;
        bill.organizationId = organizationId;
        bill.orderId = orderCode;
        bill.createdTime = System.currentTimeMillis();
        bill.totalPrice = payPrice;
        bill.quantity = order.count;
        bill.payId = RandomGUID.getGId(UserInfo.getDeviceId());
        bill.shopId = MMKV.defaultMMKV().decodeString("key_shop_id");
        // id and payId are two separate GUIDs. id is seeded from the device id stored in MMKV, and
        // payId is seeded from UserInfo.
        bill.id = RandomGUID.getGId(MMKV.defaultMMKV().decodeString("key_device_id"));
        bill.createUserId = MMKV.defaultMMKV().decodeString("key_user_id");
        PosApp.get(context).sendLog("pay", "挂帐支付成功 orderId:" + orderCode + " 支付信息: " + new Gson().toJson(bill));
        response.code = "0000";
        response.isFinish = true;
        response.productCode = bill.payId;
        response.credit = bill;
        if (payPrice.setScale(2, RoundingMode.HALF_UP).compareTo(remainPrice) > 0) {
            // Change is the amount already paid minus the order's stored payPrice; it is not
            // derived from this call's payPrice.
            response.changePrice = alreadyPayPrice.subtract(order.payPrice);
        }
        listener.paySuccess(response);
        return null;
    }

    /**
     * 需要实际付款金额payPrice和剩余需付款金额remainPrice两个参数，上下判断拆分支付逻辑
     */
    public void showOrganizationDialog(final Activity context, final String orderCode, final BigDecimal mPayPrice, final BigDecimal remainPrice, final BigDecimal alreadyPayPrice) {
        if (mPayPrice.compareTo(remainPrice) > 0) {
            BigToast.getInstance().showToast(context,"挂账不支持找零");
            return;
        }
        new ChooseOrganizationDialog(context, new ChooseOrganizationDialog.OrganizationListener() {
            @Override
            public void onChoose(Organization organization) {
                pay(context, orderCode, organization.id, mPayPrice, remainPrice, alreadyPayPrice);
            }

            @Override
            public void onAdd() {
                Intent intent = new Intent(context, AddOrganizationActivity.class);
                // This path makes no payment. The result comes back to the activity under the
                // ADD_ORGANIZATION request code.
                context.startActivityForResult(intent, ContextRequestCode.ADD_ORGANIZATION);
            }
        }).show();
    }

    public interface CreditBillListener {
        void paySuccess(PayResponse response);
    }
}
