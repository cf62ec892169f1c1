/*
 * Runs a library card payment (a deposit, or late fees for borrowed books) on a POS terminal and
 * works out whether it really went through. depositPay and lateFeePay each create a new trade
 * number, send the pay request and read the reply. A reply that settles nothing starts queryOrder,
 * which queryFailure re-runs on a timer a limited number of times. When those polls give up, or
 * the network is down, unknown asks the operator for the channel's own trade number so
 * queryChannel can check it. The caller sees the outcome only through OnlinePayListener, and
 * queryCount is shared by all calls on the instance.
 */
package com.renlanex.pos.business.pay.target.liberary;

import android.content.Context;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.api.vo.liberary.request.BookOnlinePayRequest;
import com.renlanex.pos.api.vo.pay.request.ChannelQueryRequest;
import com.renlanex.pos.api.vo.pay.request.PayQueryRequest;
import com.renlanex.pos.api.vo.pay.response.PayOrderResponse;
import com.renlanex.pos.api.vo.pay.response.PayQueryResponse;
import com.renlanex.pos.business.pay.model.PayResponse;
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
import java.util.List;

/**
 * 图书馆支付（押金，租借）
 */
public class BookDepositPay {

    /**
     * Receives every outcome. showDialog is called when a payment or channel query starts;
     * dismissDialog is called before a success, a failure prompt or the manual-query dialog is
     * shown.
     */
    private OnlinePayListener listener;
    public int type = 1;
    /**
     * Limits the timed re-queries: retries run while queryCount is 0 to 4, so after the first
     * query there are at most 5 more, 6 polls in total, before unknown is shown.
     */
    private static final int MAX_QUERY_COUNT = 5;
    /**
     * One counter per instance, reset by each pay call. Two payments running at once on the same
     * instance would share it.
     */
    private int queryCount = 0;
    /**
     * queryOrder, queryFailure, unknown and queryChannel use this context. The pay methods'
     * response handlers use the context passed to those methods instead.
     */
    private Context context;

    /**
     * Both arguments are used without null checks by later calls, so both must be non-null.
     */
    public BookDepositPay(Context context, OnlinePayListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Needs a non-null listener, because the loading dialog is shown before any request is built.
     */
    public void depositPay(Context context, String rfid, BigDecimal amount, int channelCode,
                           String remark, String authCode) {
        // Resetting here gives this payment its full set of re-queries, even if an earlier payment
        // used some up.
        queryCount = 0;
        listener.showDialog();
        // This id is the key for every later order query and channel query, and it appears in
        // every log line for this payment.
        String outTradeNo = RandomGUID.getGId(UserInfo.getDeviceId());
        BookOnlinePayRequest request;
        // Only channel 1 puts the auth code and outTradeNo into the request. Any other value
        // builds the offline request, which takes only rfid, amount and remark.
        if (channelCode == 1) {
            request = BookOnlinePayRequest.getOnlineRequest(rfid, amount, authCode,
                    outTradeNo, remark);
        } else {
            request = BookOnlinePayRequest.getOfflineRequest(rfid, amount, remark);
        }

        PosApp.get(context).sendLog("pay", "请求支付 outTradeNo:" + outTradeNo);

        // The request runs on an IO thread and the reply is handled on the main thread, so the
        // listener and the dialogs are touched only from the UI thread.
        RetrofitApi.getLiberaryProtocol(context)
                .payDeposit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayOrderResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // A transport error does not prove the charge failed, so with a network
                        // the order is queried. Without one, the operator is asked to confirm it
                        // by hand.
                        if (NetworkUtils.isAvailable(context)) {
                            queryOrder(outTradeNo);
                        } else {
                            unknown(outTradeNo);
                        }
                        PosApp.get(context).sendLog("pay", "支付网络失败 "
                                + "outTradeNo:" + outTradeNo
                                + " msg:" + e.message);
                    }

                    @Override
                    public void onNext(PayOrderResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            // String.valueOf turns a null status into the text "null", which falls
                            // to the default branch and is treated as pending instead of throwing.
                            switch (String.valueOf(response.tradeStatus)) {
                                // WAITING and any status not listed are handled alike: the outcome
                                // is still open, so it is polled or handed to the operator.
                                case "WAITING":
                                default:
                                    if (NetworkUtils.isAvailable(context)) {
                                        queryOrder(outTradeNo);
                                    } else {
                                        unknown(outTradeNo);
                                    }
                                    break;
                                case "SUCCESS":
                                    listener.dismissDialog();
                                    PayResponse payResponse = new PayResponse();
                                    payResponse.code = "0000";
                                    payResponse.isFinish = true;
                                    // Only this direct success carries the trade number and
                                    // product code back to the listener. Successes found by a
                                    // query leave them unset.
                                    payResponse.outTradeNo = response.outTradeNo;
                                    payResponse.productCode = response.productCode;
                                    listener.paySuccess(payResponse);
                                    break;
                                case "FAILURE":
                                    listener.dismissDialog();
                                    new FailurePromptDialog(context,
                                            "支付失败，原因：" + response.msg).show();
                                    break;
                            }
                            // This log line is written for every status reached under code "0000",
                            // including FAILURE and pending ones.
                            PosApp.get(context).sendLog("pay", "支付成功:" + response.tradeStatus
                                    + " outTradeNo:" + outTradeNo
                                    + " msg:" + response.msg);
                        } else if (response.code.equals("500")) {
                            // A "500" code is treated as an unknown outcome and not as a decline,
                            // just like a network error.
                            if (NetworkUtils.isAvailable(context)) {
                                queryOrder(outTradeNo);
                            } else {
                                unknown(outTradeNo);
                            }
                        } else {
                            // Any other code is taken as a final failure with no follow-up query,
                            // so the server message is shown straight to the operator.
                            listener.dismissDialog();
                            new FailurePromptDialog(context,
                                    "支付失败，原因：" + response.msg).show();
                            PosApp.get(context).sendLog("pay", "支付失败"
                                    + " outTradeNo:" + outTradeNo
                                    + " msg:" + response.msg);
                        }
                    }
                });
    }

    /**
     * Same request, reply and query flow as depositPay, but it sends the borrowed books with the
     * amount to the late-fee endpoint.
     */
    public void lateFeePay(Context context, String rfid, List<BorrowBook> borrowBooks, BigDecimal amount, int payType, String remark, String authCode) {
        queryCount = 0;
        listener.showDialog();
        String outTradeNo = RandomGUID.getGId(UserInfo.getDeviceId());
        BookOnlinePayRequest request;
        // Only payType 1 sends the auth code and trade number. Any other value builds the offline
        // late-fee request without them.
        if (payType == 1) {
            request = BookOnlinePayRequest.getBorrowOnlineRequest(rfid, borrowBooks, amount,
                    authCode, outTradeNo, remark);
        } else {
            request = BookOnlinePayRequest.getBorrowOfflineRequest(rfid, borrowBooks, amount, remark);
        }


        PosApp.get(context).sendLog("pay", "请求支付 outTradeNo:" + outTradeNo);
        // The reply handling below matches depositPay, so a change to the outcome rules has to be
        // made in both.
        RetrofitApi.getLiberaryProtocol(context)
                .payLateFee(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayOrderResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        if (NetworkUtils.isAvailable(context)) {
                            queryOrder(outTradeNo);
                        } else {
                            unknown(outTradeNo);
                        }
                        PosApp.get(context).sendLog("pay", "支付网络失败 "
                                + "outTradeNo:" + outTradeNo
                                + " msg:" + e.message);
                    }

                    @Override
                    public void onNext(PayOrderResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            switch (String.valueOf(response.tradeStatus)) {
                                case "WAITING":
                                default:
                                    if (NetworkUtils.isAvailable(context)) {
                                        queryOrder(outTradeNo);
                                    } else {
                                        unknown(outTradeNo);
                                    }
                                    break;
                                case "SUCCESS":
                                    listener.dismissDialog();
                                    PayResponse payResponse = new PayResponse();
                                    payResponse.code = "0000";
                                    payResponse.isFinish = true;
                                    payResponse.outTradeNo = response.outTradeNo;
                                    payResponse.productCode = response.productCode;
                                    listener.paySuccess(payResponse);
                                    break;
                                case "FAILURE":
                                    listener.dismissDialog();
                                    new FailurePromptDialog(context,
                                            "支付失败，原因：" + response.msg).show();
                                    break;
                            }
                            PosApp.get(context).sendLog("pay", "支付成功:" + response.tradeStatus
                                    + " outTradeNo:" + outTradeNo
                                    + " msg:" + response.msg);
                        } else if (response.code.equals("500")) {
                            if (NetworkUtils.isAvailable(context)) {
                                queryOrder(outTradeNo);
                            } else {
                                unknown(outTradeNo);
                            }
                        } else {
                            listener.dismissDialog();
                            new FailurePromptDialog(context,
                                    "支付失败，原因：" + response.msg).show();
                            PosApp.get(context).sendLog("pay", "支付失败"
                                    + " outTradeNo:" + outTradeNo
                                    + " msg:" + response.msg);
                        }
                    }
                });
    }

    /**
     * Schedules the next poll after a pending or failed query, or hands the order to the operator
     * once the limit is reached.
     */
    private void queryFailure(String outTradeNo) {
        if (queryCount < MAX_QUERY_COUNT) {
            SimpleCountDownTimer timer;
            // The wait depends on the build's CHANNEL_NAME meta-data: one named channel waits 10
            // seconds, all others wait 5. With the default wait, 5 retries add about 25 seconds
            // before the operator is asked.
            if (DeviceInfoUtils.getMetaData(context, "CHANNEL_NAME").equals("chuangshi")) {
                timer = new SimpleCountDownTimer(10 * 1000, 1000) {
                    @Override
                    public void onFinish() {
                        // The count rises when the timer fires, not when it is started. With
                        // MAX_QUERY_COUNT 5, the fifth retry runs with queryCount at 5, and its
                        // failure goes to unknown.
                        queryCount++;
                        if (NetworkUtils.isAvailable(context)) {
                            queryOrder(outTradeNo);
                        } else {
                            unknown(outTradeNo);
                        }
                    }
                };
            } else {
                timer = new SimpleCountDownTimer(5 * 1000, 1000) {
                    @Override
                    public void onFinish() {
                        queryCount++;
                        if (NetworkUtils.isAvailable(context)) {
                            queryOrder(outTradeNo);
                        } else {
                            unknown(outTradeNo);
                        }
                    }
                };
            }
            timer.start();
        } else {
            // Reached after the last allowed poll has also failed to settle the order.
            unknown(outTradeNo);
        }
    }

    /**
     * Falls back to the operator: the loading dialog is closed and a dialog asks for the payment
     * channel's trade number.
     */
    private void unknown(String outTradeNo) {
        listener.dismissDialog();
        QueryOrderDialog dialog = new QueryOrderDialog(context, new QueryOrderDialog.OnQueryOrderDialogListener() {
            @Override
            public void onSubmit(String channelTradeNo) {
                // The number entered is paired with our own outTradeNo so the channel query can
                // match the order.
                queryChannel(outTradeNo, channelTradeNo);
            }

            @Override
            public void onCancel() {
                // Cancelling ends the flow. Only a failure prompt is shown, and paySuccess is not
                // called.
                new FailurePromptDialog(context,
                        "支付失败，原因：无法获取订单成功结果").show();
            }
        });
        // The dialog cannot be dismissed by back or an outside touch, so the operator has to
        // either submit a number or cancel.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Polls the order status by outTradeNo. It is reached from a pay reply and from each retry
     * timer.
     */
    private void queryOrder(String outTradeNo) {
        PayQueryRequest request = new PayQueryRequest();
        request.outTradeNo = outTradeNo;
        PosApp.get(context).sendLog("pay", "请求查询 outTradeNo:" + outTradeNo);
        RetrofitApi.getLiberaryProtocol(context)
                .payQuery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayQueryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        queryFailure(outTradeNo);
                        PosApp.get(context).sendLog("pay", "支付查询网络失败 "
                                + "outTradeNo:" + request.outTradeNo
                                + " msg:" + e.message);
                    }

                    @Override
                    public void onNext(PayQueryResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            // Unlike the pay replies, this switch uses the raw status string.
                            switch (response.tradeStatus) {
                                case "SUCCESS":
                                    listener.dismissDialog();
                                    // The query reply's trade number and product code are not
                                    // copied, so the listener gets only the code and the finished
                                    // flag.
                                    PayResponse payResponse = new PayResponse();
                                    payResponse.code = "0000";
                                    payResponse.isFinish = true;
                                    listener.paySuccess(payResponse);
                                    break;
                                case "FAILURE":
                                    listener.dismissDialog();
                                    new FailurePromptDialog(context,
                                            "支付失败，原因：" + response.msg).show();
                                    break;
                                // Any status other than SUCCESS or FAILURE counts as pending and
                                // uses up one retry through queryFailure.
                                default:
                                    queryFailure(outTradeNo);
                                    break;
                            }
                            PosApp.get(context).sendLog("pay", "支付查询成功:" + response.tradeStatus
                                    + " outTradeNo:" + request.outTradeNo
                                    + " msg:" + response.msg);
                        } else {
                            // A non-"0000" reply to the query does not prove the payment failed,
                            // so it is queried again like a pending one.
                            PosApp.get(context).sendLog("pay", "支付查询失败"
                                    + " outTradeNo:" + request.outTradeNo
                                    + " msg:" + response.msg);
                            queryFailure(outTradeNo);
                        }
                    }
                });
    }

    /**
     * Checks the order against the channel using the trade number the operator entered. It does
     * not touch queryCount, so it is not limited by the retry count.
     */
    private void queryChannel(String outTradeNo, String channelTradeNo) {
        // unknown closed the loading dialog, so it is shown again for this request.
        listener.showDialog();
        ChannelQueryRequest request = new ChannelQueryRequest();
        request.outTradeNo = outTradeNo;
        request.channelTradeNo = channelTradeNo;
        PosApp.get(context).sendLog("pay", "渠道请求查询 outTradeNo:" + outTradeNo);
        RetrofitApi.getLiberaryProtocol(context)
                .channelQuery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayQueryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // A network error here reopens the manual dialog, so the operator can try
                        // again or cancel.
                        unknown(outTradeNo);
                        PosApp.get(context).sendLog("pay", "渠道查询网络失败 "
                                + "outTradeNo:" + request.outTradeNo
                                + " msg:" + e.message);
                    }

                    @Override
                    public void onNext(PayQueryResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            switch (response.tradeStatus) {
                                case "SUCCESS":
                                    listener.dismissDialog();
                                    PayResponse payResponse = new PayResponse();
                                    payResponse.code = "0000";
                                    payResponse.isFinish = true;
                                    listener.paySuccess(payResponse);
                                    break;
                                case "FAILURE":
                                    listener.dismissDialog();
                                    new FailurePromptDialog(context,
                                            "渠道查询失败，原因：" + response.msg).show();
                                    break;
                                default:
                                    // A status that settles nothing sends the operator back to
                                    // enter a number again. The loop ends only on SUCCESS, FAILURE
                                    // or cancel.
                                    unknown(outTradeNo);
                                    break;
                            }
                            PosApp.get(context).sendLog("pay", "渠道查询成功:" + response.tradeStatus
                                    + " outTradeNo:" + request.outTradeNo
                                    + " msg:" + response.msg);
                        } else {
                            PosApp.get(context).sendLog("pay", "渠道查询失败"
                                    + " outTradeNo:" + request.outTradeNo
                                    + " msg:" + response.msg);
                            // The server's message is shown as a toast before the dialog reopens,
                            // so the operator can see why the number was not accepted.
                            BigToast.getInstance().showToast(context, response.msg);
                            unknown(outTradeNo);
                        }
                    }
                });
    }


    /**
     * The caller's hooks for the loading indicator and for a confirmed payment. Failures are shown
     * here as dialogs and are not passed to the listener.
     */
    public interface OnlinePayListener {
        void paySuccess(PayResponse response);

        void showDialog();

        void dismissDialog();
    }

}
