/*
 * Settles a cash payment locally with no network call. It logs the payment and returns a
 * PayResponse whose code is always "0000". Whether the order is finished, and how much change or
 * remainder is left, follows from comparing payPrice with remainPrice.
 */
package com.renlanex.pos.business.pay.target.settlement;

import android.content.Context;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.business.pay.model.PayResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CashPay {

    public int type = 0;

    public PayResponse pay(Context context, String orderId, BigDecimal payPrice, BigDecimal remainPrice, BigDecimal totalPrice) {
        PayResponse response = new PayResponse();
        PosApp.get(context).sendLog("pay", "支付成功 orderId:" + orderId + " 支付信息:" + "现金支付" + payPrice.toString());
        // The comparison is at two decimal places. Paying 20 against a remainder of 50 gives
        // isFinish false and remainPrice 30. Overpaying computes change from remainPrice, not from
        // totalPrice.
        if (payPrice.setScale(2, RoundingMode.HALF_UP).compareTo(remainPrice.setScale(2, RoundingMode.HALF_UP)) < 0) {
            response.code = "0000";
            response.isFinish = false;
            response.remainPrice = remainPrice.subtract(payPrice);
        } else if (payPrice.setScale(2, RoundingMode.HALF_UP).compareTo(remainPrice) > 0) {
            response.code = "0000";
            response.changePrice = payPrice.subtract(remainPrice);
            response.isFinish = true;
        } else {
            response.code = "0000";
            response.isFinish = true;
        }
        return response;
    }
}
