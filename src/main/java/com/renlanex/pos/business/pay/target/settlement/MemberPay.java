/*
 * Charges a member's stored balance for as much of the remaining price as the balance covers. pay
 * sends the amount, order id, member gid and optional password to the member protocol. A "0000"
 * reply yields a PayResponse holding the amount actually charged. Any error or other code goes
 * through failure, which closes the dialog and shows the message.
 */
package com.renlanex.pos.business.pay.target.settlement;

import android.content.Context;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.api.vo.member.request.MemberPayRequest;
import com.renlanex.pos.business.pay.model.PayResponse;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.FailurePromptDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MemberPay {

    public int type = 1;
    private String password = null;
    private MemberModel member;
    private MemberPayListener listener;
    /**
     * Used by failure for the prompt dialog, while pay's own context parameter is used for logging
     * and for the request.
     */
    private Context context;

    public MemberPay(Context context, MemberModel member, MemberPayListener listener) {
        this.context = context;
        this.member = member;
        this.listener = listener;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns null. The response reaches the caller only through listener.paySuccess.
     */
    public PayResponse pay(final Context context, final String orderId, final BigDecimal remainPrice) {
        listener.showDialog();

        MemberPayRequest request = new MemberPayRequest();
        // Charges the smaller of balance and remainPrice: a balance of 30 against 50 remaining
        // charges 30, and a balance of 80 charges 50. balance is a string parsed as a BigDecimal.
        final BigDecimal payPrice=new BigDecimal(member.balance).compareTo(remainPrice)<0?new BigDecimal(member.balance):remainPrice;
        request.amount = payPrice.setScale(2, RoundingMode.HALF_UP).toString();
        request.orderGid = orderId;
        request.memberGid = member.memberGid;
        request.password = password;
        PosApp.get(context).sendLog("pay", "请求会员卡支付 orderId:" + orderId);
        RetrofitApi.getMemberProtocol(context).memberCardPay(request).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        failure(e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            listener.dismissDialog();
                            L.d("会员卡支付订单成功，orderId:" + orderId);
                            PosApp.get(context).sendLog("pay", "会员卡支付订单成功，orderId:" + orderId);
                            PayResponse payResponse = new PayResponse();
                            payResponse.code = "0000";
                            payResponse.payPrice = payPrice;
                            // Finished only when the balance covered the whole remainder. In the
                            // 30-of-50 case isFinish is false and 20 is left for another payment
                            // method.
                            payResponse.isFinish = payPrice.compareTo(remainPrice) == 0;
                            listener.paySuccess(payResponse);
                        } else {
                            failure(response.msg);
                        }
                    }
                });
        return null;
    }

    /**
     * Shared by the error and non-"0000" paths, so both close the dialog before the prompt
     * appears.
     */
    private void failure(String message) {
        listener.dismissDialog();
        new FailurePromptDialog(context, "支付失败：" + message).show();

    }

    public interface MemberPayListener {
        void showDialog();

        void dismissDialog();

        void paySuccess(PayResponse payResponse);
    }

}
