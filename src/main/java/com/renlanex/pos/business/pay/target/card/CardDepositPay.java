/*
 * Tops up a member card with a scan payment and then works out whether the payment really went
 * through. pay posts a deposit request carrying an online pay order built from the auth code and a
 * fresh outTradeNo; an immediate SUCCESS or FAILURE ends the flow, while any other status starts
 * polling by outTradeNo through queryOrder. Failed or undecided polls go to queryFailure, which
 * waits and retries up to MAX_QUERY_COUNT times, then hands over to unknown, where the operator
 * may type a channel trade number for queryChannel to check. Results reach the caller only through
 * OnlinePayListener, and the network callbacks are observed on the Android main thread.
 */
package com.renlanex.pos.business.pay.target.card;

import android.content.Context;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.card.request.CardDepositRequest;
import com.renlanex.pos.api.vo.card.response.CardDepositResponse;
import com.renlanex.pos.api.vo.pay.model.OnlinePayOrderModel;
import com.renlanex.pos.api.vo.pay.request.ChannelQueryRequest;
import com.renlanex.pos.api.vo.pay.request.PayQueryRequest;
import com.renlanex.pos.api.vo.pay.response.PayQueryResponse;
import com.renlanex.pos.business.pay.model.PayResponse;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.ui.cashier.dialog.QueryOrderDialog;
import com.renlanex.pos.utils.NetworkUtils;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.FailurePromptDialog;
import com.renlanex.widget.SimpleCountDownTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class CardDepositPay {

    /**
     * Set from the deposit response in pay and later copied into PayResponse.productCode by
     * whichever step reports success.
     */
    String rechargeOutTradeNo;

    private Context context;
    private OnlinePayListener listener;

    public int type = 1;

    private String authCode;

    public CardDepositPay(Context context, String authCode, OnlinePayListener listener) {
        this.context = context;
        this.authCode = authCode;
        this.listener = listener;
    }


    /**
     * Starts one top-up and returns at once; the return value is always null and the outcome
     * arrives later through the listener. The callbacks here use the context argument, while the
     * polling helpers use the context passed to the constructor.
     */
    public PayResponse pay(final Context context, String cardUid, BigDecimal payAmount, BigDecimal giftAmount) {
        // Resets the retry budget so each top-up gets its own MAX_QUERY_COUNT timed retries.
        this.queryCount = 0;
        listener.showDialog();
        // This id is the key for every later pay query and channel query, so all retries of one
        // top-up refer to the same order.
        final String outTradeNo = RandomGUID.getGId(UserInfo.getDeviceId());
        final CardDepositRequest request = new CardDepositRequest();
        request.cardUid = cardUid;
        request.deviceId = DeviceInfoUtils.getSerial();
        request.payAmount = payAmount.toString();
        request.giftAmount = giftAmount.toString();
        request.payWayGid = PayType.getTypeStr(PayType.SCAN);
        request.onlinePayOrder = OnlinePayOrderModel.getPayOrder("会员卡充值", PayType.SCAN, authCode, payAmount, outTradeNo);
        RetrofitApi.getCardProtocol(context).cardDeposit(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<CardDepositResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                // A network error does not show that the payment failed, so the order is checked
                // again after a delay instead of being reported as failed.
                queryFailure(outTradeNo);
                PosApp.get(context).sendLog("pay","支付网络失败 outTradeNo:" + outTradeNo+" msg:"+e.message);
            }

            @Override
            public void onNext(CardDepositResponse entity) {
                super.onNext(entity);
                if (entity.code.equals("0000")) {
                    // String.valueOf turns a null status into the text "null", which matches no
                    // case and so falls into the default polling branch instead of throwing.
                    switch (String.valueOf(entity.tradeStatus)) {
                        // WAITING shares its body with default, so any status other than SUCCESS
                        // or FAILURE starts polling right away, without the queryFailure delay.
                        case "WAITING":
                        default:
                            rechargeOutTradeNo = entity.rechargeOutTradeNo;
                            queryOrder(outTradeNo);
                            break;
                        case "SUCCESS":
                            listener.dismissDialog();
                            rechargeOutTradeNo = entity.rechargeOutTradeNo;
                            PayResponse payResponse = new PayResponse();
                            payResponse.code = "0000";
                            payResponse.isFinish = true;
                            payResponse.outTradeNo = outTradeNo;
                            payResponse.productCode = rechargeOutTradeNo;
                            listener.paySuccess(payResponse);
                            break;
                        // An immediate FAILURE only shows a toast; apart from dismissDialog the
                        // listener gets no callback.
                        case "FAILURE":
                            listener.dismissDialog();
                            BigToast.getInstance().showToast(context, "支付失败，原因：" + entity.msg);
                            break;
                    }
                    PosApp.get(context).sendLog("pay","支付成功:" + entity.tradeStatus+" outTradeNo:" + request.onlinePayOrder.outTradeNo+ " msg:"+entity.msg);
                } else {
                    // A non-"0000" code from the deposit call ends the flow without polling,
                    // unlike a network error.
                    listener.dismissDialog();
                    BigToast.getInstance().showToast(context, "支付失败，原因：" + entity.msg);
                    PosApp.get(context).sendLog("pay","支付失败 outTradeNo:" + request.onlinePayOrder.outTradeNo+ " msg:"+entity.msg);
                }
            }
        });
        return null;
    }

    /**
     * Counts timed retries for the current top-up; pay resets it and the timer in queryFailure
     * increments it.
     */
    private int queryCount = 0;

    private void queryFailure(final String outTradeNo) {
        // Trace: queryCount goes from 0 to 5 as the five timers finish, so the sixth failed query,
        // with queryCount at 5, goes straight to unknown.
        if (queryCount < MAX_QUERY_COUNT) {
            int millis = 5000;
            //该渠道需要10秒重新查询一次
            String channelName = DeviceInfoUtils.getMetaData(context, "CHANNEL_NAME");
            // Only when the CHANNEL_NAME metadata equals "chuangshi" is the wait 10000; every
            // other channel keeps 5000.
            if(channelName.equals("chuangshi")){
                millis = 10000;
            }
            SimpleCountDownTimer timer = new SimpleCountDownTimer(millis, 1000) {
                @Override
                public void onFinish() {
                    queryCount++;
                    // When the device is offline at the end of the wait, the flow skips the query
                    // and goes to the operator prompt at once rather than using the remaining
                    // retries.
                    if(NetworkUtils.isAvailable(context)){
                        queryOrder(outTradeNo);
                    }else{
                        unknown(outTradeNo);
                    }
                }
            };
            timer.start();
        } else {
            unknown(outTradeNo);
        }
    }

    private static final int MAX_QUERY_COUNT = 5;

    /**
     * Asks the pay service for the status of outTradeNo. SUCCESS reports through paySuccess and
     * FAILURE shows a failure dialog. Any other status, a non-"0000" code or a network error all
     * lead back to queryFailure, which either schedules another try or ends in unknown.
     */
    private void queryOrder(final String outTradeNo) {
        final PayQueryRequest request = new PayQueryRequest();
        request.outTradeNo = outTradeNo;
        PosApp.get(context).sendLog("pay","请求查询 outTradeNo:" + outTradeNo);
        RetrofitApi.getPayProtocol(context).payQuery(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<PayQueryResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                queryFailure(outTradeNo);
                PosApp.get(context).sendLog("pay","支付查询网络失败 outTradeNo:" + request.outTradeNo+" msg:"+e.message);
            }
            @Override
            public void onNext(PayQueryResponse entity) {
                super.onNext(entity);
                if (entity.code.equals("0000")) {
                    switch (entity.tradeStatus) {
                        case "SUCCESS":
                            listener.dismissDialog();
                            PayResponse payResponse = new PayResponse();
                            payResponse.code = "0000";
                            payResponse.isFinish = true;
                            payResponse.productCode = rechargeOutTradeNo;
                            payResponse.outTradeNo = outTradeNo;
                            listener.paySuccess(payResponse);
                            break;
                        case "FAILURE":
                            listener.dismissDialog();
                            new FailurePromptDialog(context, "支付失败，原因：" + entity.msg).show();
                            break;
                        default:
                            queryFailure(outTradeNo);
                    }
                    PosApp.get(context).sendLog("pay","支付查询成功:" + entity.tradeStatus+" outTradeNo:" + request.outTradeNo+ " msg:"+entity.msg);
                } else {
                    PosApp.get(context).sendLog("pay","支付查询失败 outTradeNo:" + request.outTradeNo+ " msg:"+entity.msg);
                    queryFailure(outTradeNo);
                }
            }
        });
    }

    /**
     * Last resort once polling cannot decide the outcome. It hides the progress dialog and opens a
     * QueryOrderDialog that the back key and outside touches cannot dismiss, so the operator must
     * either submit a channel trade number or cancel; cancelling reports the payment as failed.
     */
    private void unknown(final String outTradeNo) {
        listener.dismissDialog();
        QueryOrderDialog queryOrderDialog = new QueryOrderDialog(context, new QueryOrderDialog.OnQueryOrderDialogListener() {
            @Override
            public void onSubmit(String channelTradeNo) {
                queryChannel(outTradeNo, channelTradeNo);
            }

            @Override
            public void onCancel() {
                new FailurePromptDialog(context, "支付失败，原因：无法获取订单成功结果").show();
            }
        });
        queryOrderDialog.setCancelable(false);
        queryOrderDialog.setCanceledOnTouchOutside(false);
        queryOrderDialog.show();
    }

    /**
     * Checks the order by outTradeNo plus the channel trade number the operator typed. SUCCESS and
     * FAILURE end the flow as in queryOrder, but every undecided status, error code or network
     * error returns to unknown with no counter, so the operator can keep retrying until they
     * cancel.
     */
    private void queryChannel(final String outTradeNo, String channelTradeNo) {
        listener.showDialog();
        final ChannelQueryRequest channelQueryRequest = new ChannelQueryRequest();
        channelQueryRequest.outTradeNo = outTradeNo;
        channelQueryRequest.channelTradeNo = channelTradeNo;
        PosApp.get(context).sendLog("pay","渠道请求查询 outTradeNo:" + outTradeNo);
        RetrofitApi.getPayProtocol(context).channelQuery(channelQueryRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<PayQueryResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                unknown(outTradeNo);
                PosApp.get(context).sendLog("pay","渠道查询网络失败 outTradeNo:" + channelQueryRequest.outTradeNo+" msg:"+e.message);
            }
            @Override
            public void onNext(PayQueryResponse entity) {
                super.onNext(entity);
                if (entity.code.equals("0000")) {
                    switch (entity.tradeStatus) {
                        case "SUCCESS":
                            listener.dismissDialog();
                            PayResponse payResponse = new PayResponse();
                            payResponse.code = "0000";
                            payResponse.isFinish = true;
                            payResponse.productCode = rechargeOutTradeNo;
                            payResponse.outTradeNo = outTradeNo;
                            listener.paySuccess(payResponse);
                            break;
                        case "FAILURE":
                            listener.dismissDialog();
                            new FailurePromptDialog(context, "渠道查询失败，原因：" + entity.msg).show();
                            break;
                        default:
                            unknown(outTradeNo);
                    }
                    PosApp.get(context).sendLog("pay","渠道查询成功:" + entity.tradeStatus+" outTradeNo:" + channelQueryRequest.outTradeNo+ " msg:"+entity.msg);
                } else {
                    PosApp.get(context).sendLog("pay","渠道查询失败 outTradeNo:" + channelQueryRequest.outTradeNo+ " msg:"+entity.msg);
                    // Shows the server's message before the prompt reopens, so the operator sees
                    // it before trying again.
                    BigToast.getInstance().showToast(context, entity.msg);
                    unknown(outTradeNo);
                }
            }
        });
    }


    /**
     * Implemented by the caller: showDialog and dismissDialog bracket each network step, and
     * paySuccess receives a PayResponse with code "0000", isFinish true, the outTradeNo and
     * rechargeOutTradeNo as productCode.
     */
    public interface OnlinePayListener {
        void showDialog();

        void dismissDialog();

        void paySuccess(PayResponse payResponse);
    }
}
