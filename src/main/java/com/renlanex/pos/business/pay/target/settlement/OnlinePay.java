/*
 * Runs a scan-code payment against the pay API and works out its outcome, which it reports through
 * OnlinePayListener rather than through the return value. pay builds a request from the stored
 * order and sends it. A SUCCESS or FAILURE status ends the flow; a WAITING or other status, code
 * 500, or a network error starts queryOrder, which polls by the same outTradeNo. queryFailure
 * schedules timed retries counted in queryCount. When retries run out or the network is down,
 * unknown asks the cashier for a channel trade number, which queryChannel then checks.
 */
package com.renlanex.pos.business.pay.target.settlement;

import android.content.Context;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.pay.request.ChannelQueryRequest;
import com.renlanex.pos.api.vo.pay.request.OnlinePayRequest;
import com.renlanex.pos.api.vo.pay.request.PayQueryRequest;
import com.renlanex.pos.api.vo.pay.response.PayOrderResponse;
import com.renlanex.pos.api.vo.pay.response.PayQueryResponse;
import com.renlanex.pos.business.pay.model.PayResponse;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.PayItem;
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
import java.util.List;

public class OnlinePay {

    public int type = 1;

    /**
     * Receives the outcome of each path: showDialog and dismissDialog bracket the network rounds,
     * and paySuccess is the only way a success result leaves this class.
     */
    private OnlinePayListener listener;

    public interface OnlinePayListener {
        void paySuccess(PayResponse response);

        void showDialog();

        void dismissDialog();
    }

    private Context context;
    /**
     * Passed into the pay request together with PayType.SCAN and fixed for the life of this
     * object.
     */
    private String authCode;

    public OnlinePay(Context context, String authCode, OnlinePayListener listener) {
        this.context = context;
        this.authCode = authCode;
        this.listener = listener;
    }

    /**
     * Number of delayed retry queries already started for the current payment; pay resets it and
     * only the timer in queryFailure raises it, so queryChannel attempts are not counted.
     */
    private int queryCount = 0;
    /**
     * With a limit of 5, a payment gets its first query plus up to 5 timed retries: counts 0 to 4
     * schedule another query, and a result that is still unresolved at count 5 goes to unknown.
     */
    private static final int MAX_QUERY_COUNT = 5;

    /**
     * Always returns null; the result arrives later through the listener. The callbacks below use
     * the context passed here, while the query helpers use the one given to the constructor.
     */
    public PayResponse pay(final Context context, List<PayItem> paymentList, String orderId, BigDecimal payPrice) {
        // 重置查询次数
        queryCount = 0;
        listener.showDialog();
        // One outTradeNo is made per call and reused by every later query, so all queries and the
        // channel lookup target this same trade.
        final String outTradeNo = RandomGUID.getGId(UserInfo.getDeviceId());
        final Order order = PosApp.get(context).mAppDatabase.orderDao().queryOrderById(orderId);

        OnlinePayRequest request = OnlinePayRequest.getOrderRequest(order, paymentList,
                PosApp.get(context).mAppDatabase.orderDao().queryOrderItemById(orderId),
                PosApp.get(context).mAppDatabase.orderDao().queryOrderPromotionById(orderId),
                PayType.SCAN, authCode, payPrice, outTradeNo);
        PosApp.get(context).sendLog("pay", "请求支付 outTradeNo:" + outTradeNo);
        // Network work runs on the io scheduler and callbacks run on the main thread, so the
        // dialogs and queryCount are only touched from the main thread.
        RetrofitApi.getPayProtocol(context).onlinePay(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<PayOrderResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                // A failed pay call does not prove the charge failed, so with network the trade is
                // queried; without it the cashier is sent to manual lookup.
                if (NetworkUtils.isAvailable(context)) {
                    queryOrder(outTradeNo);
                } else {
                    unknown(outTradeNo);
                }
                PosApp.get(context).sendLog("pay", "支付网络失败 outTradeNo:" + outTradeNo + " msg:" + e.message);
            }

            @Override
            public void onNext(PayOrderResponse paymentResponse) {
                super.onNext(paymentResponse);
                if (paymentResponse.code.equals("0000")) {
                    // String.valueOf turns a null status into the text null, which falls to the
                    // default branch and is queried like WAITING.
                    switch (String.valueOf(paymentResponse.tradeStatus)) {
                        case "WAITING":
                        default:
                            // 支付中
                            if (NetworkUtils.isAvailable(context)) {
                                queryOrder(outTradeNo);
                            } else {
                                unknown(outTradeNo);
                            }
                            break;
                        case "SUCCESS":
                            listener.dismissDialog();
                            //支付成功
                            order.backChangePrice = new BigDecimal("0");
                            order.payState = 1;
                            order.userId = UserInfo.getUserId();
                            order.userName = UserInfo.getUserName();
                            PayResponse response = new PayResponse();
                            response.code = "0000";
                            response.isFinish = true;
                            // Here outTradeNo comes from the server response, while the query
                            // paths fill it from the locally generated value.
                            response.outTradeNo = paymentResponse.outTradeNo;
                            response.productCode = paymentResponse.productCode;
                            listener.paySuccess(response);
                            break;
                        case "FAILURE":
                            listener.dismissDialog();
                            new FailurePromptDialog(context, "支付失败，原因：" + paymentResponse.msg).show();
                            break;
                    }
                    PosApp.get(context).sendLog("pay", "支付成功:" + paymentResponse.tradeStatus + " outTradeNo:" + outTradeNo + " msg:" + paymentResponse.msg);
                } else if (paymentResponse.code.equals("500")) {
                    if (NetworkUtils.isAvailable(context)) {
                        queryOrder(outTradeNo);
                    } else {
                        unknown(outTradeNo);
                    }
                } else {
                    // Any other code is taken as a definite failure, and no query is made.
                    listener.dismissDialog();
                    new FailurePromptDialog(context, "支付失败，原因：" + paymentResponse.msg).show();
                    PosApp.get(context).sendLog("pay", "支付失败 outTradeNo:" + outTradeNo + " msg:" + paymentResponse.msg);
                }
            }
        });
        return null;
    }

    private void queryFailure(final String outTradeNo) {
        // The delay is 10 seconds when the CHANNEL_NAME metadata equals chuangshi and 5 seconds
        // otherwise, and the loading dialog stays up meanwhile. For example, with 5 seconds and
        // every query still pending, the five retries wait 25 seconds in total before unknown.
        if (queryCount < MAX_QUERY_COUNT) {
            // 结果未知，倒计时结束后再次发起结果查询
            SimpleCountDownTimer timer = new SimpleCountDownTimer(DeviceInfoUtils.getMetaData(context, "CHANNEL_NAME").equals("chuangshi") ? 10 * 1000L : 5 * 1000L, 1000L) {
                @Override
                public void onFinish() {
                    // The count is raised when the retry fires, not when it is scheduled.
                    queryCount++;
                    if (NetworkUtils.isAvailable(context)) {
                        queryOrder(outTradeNo);
                    } else {
                        unknown(outTradeNo);
                    }
                }
            };
            timer.start();
        } else {
            unknown(outTradeNo);
        }
    }

    /**
     * Ends automatic checking: dismisses the loading dialog and shows a dialog that neither back
     * nor an outside touch can close, so the cashier must enter a channel trade number or cancel.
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
                // Cancel only shows a failure prompt and makes no listener callback; the loading
                // dialog was already dismissed above.
                new FailurePromptDialog(context, "支付失败，原因：无法获取订单成功结果").show();
            }
        });
        queryOrderDialog.setCancelable(false);
        queryOrderDialog.setCanceledOnTouchOutside(false);
        queryOrderDialog.show();
    }

    /**
     * Asks the pay API for the status of outTradeNo. SUCCESS and FAILURE end the flow; any other
     * status, a non-0000 code or a network error goes to queryFailure, which either retries or
     * falls back to unknown.
     */
    private void queryOrder(final String outTradeNo) {
        final PayQueryRequest request = new PayQueryRequest();
        request.outTradeNo = outTradeNo;
        PosApp.get(context).sendLog("pay", "请求查询 outTradeNo:" + outTradeNo);
        RetrofitApi.getPayProtocol(context).payQuery(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<PayQueryResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                queryFailure(outTradeNo);
                PosApp.get(context).sendLog("pay", "支付查询网络失败 outTradeNo:" + request.outTradeNo + " msg:" + e.message);
            }

            @Override
            public void onNext(PayQueryResponse payQueryResponse) {
                super.onNext(payQueryResponse);
                if (payQueryResponse.code.equals("0000")) {
                    switch (payQueryResponse.tradeStatus) {
                        case "SUCCESS":
                            // 支付成功
                            listener.dismissDialog();
                            PayResponse response = new PayResponse();
                            response.code = "0000";
                            response.isFinish = true;
                            response.outTradeNo = outTradeNo;
                            response.productCode = payQueryResponse.productCode;
                            listener.paySuccess(response);
                            break;
                        case "FAILURE":
                            // 支付失败
                            listener.dismissDialog();
                            new FailurePromptDialog(context, "支付失败，原因：" + payQueryResponse.msg).show();
                            break;
                        default:
                            // 支付中或其他状态
                            queryFailure(outTradeNo);
                            break;
                    }
                    PosApp.get(context).sendLog("pay", "支付查询成功:" + payQueryResponse.tradeStatus + " outTradeNo:" + request.outTradeNo + " msg:" + payQueryResponse.msg);
                } else {
                    PosApp.get(context).sendLog("pay", "支付查询失败 outTradeNo:" + request.outTradeNo + " msg:" + payQueryResponse.msg);
                    queryFailure(outTradeNo);
                }
            }
        });
    }

    /**
     * Checks the trade using the channel number the cashier entered. Unlike queryOrder it does not
     * retry: an error, a non-0000 code or an unfinished status reopens the unknown dialog, so the
     * cashier can try another number or cancel.
     */
    private void queryChannel(final String outTradeNo, String channelTradeNo) {
        listener.showDialog();
        final ChannelQueryRequest request = new ChannelQueryRequest();
        request.outTradeNo = outTradeNo;
        request.channelTradeNo = channelTradeNo;
        PosApp.get(context).sendLog("pay", "渠道请求查询 outTradeNo:" + outTradeNo);
        RetrofitApi.getPayProtocol(context).channelQuery(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<PayQueryResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                unknown(outTradeNo);
                PosApp.get(context).sendLog("pay", "渠道查询网络失败 outTradeNo:" + request.outTradeNo + " msg:" + e.message);
            }

            @Override
            public void onNext(PayQueryResponse payQueryResponse) {
                super.onNext(payQueryResponse);
                if (payQueryResponse.code.equals("0000")) {
                    switch (payQueryResponse.tradeStatus) {
                        case "SUCCESS":
                            listener.dismissDialog();
                            // 支付成功
                            PayResponse response = new PayResponse();
                            response.code = "0000";
                            response.isFinish = true;
                            response.outTradeNo = outTradeNo;
                            response.productCode = payQueryResponse.productCode;
                            listener.paySuccess(response);

                            break;
                        case "FAILURE":
                            // 支付失败
                            listener.dismissDialog();
                            new FailurePromptDialog(context, "渠道查询失败，原因：" + payQueryResponse.msg).show();
                            break;
                        default:
                            // 支付中或其他状态
                            unknown(outTradeNo);
                            break;
                    }
                    PosApp.get(context).sendLog("pay", "渠道查询成功:" + payQueryResponse.tradeStatus + " outTradeNo:" + request.outTradeNo + " msg:" + payQueryResponse.msg);
                } else {
                    PosApp.get(context).sendLog("pay", "渠道查询失败 outTradeNo:" + request.outTradeNo + " msg:" + payQueryResponse.msg);
                    // The message is shown as a toast so the cashier sees why the lookup failed
                    // before the dialog reopens.
                    BigToast.getInstance().showToast(context, payQueryResponse.msg);
                    unknown(outTradeNo);
                }
            }
        });
    }

}
