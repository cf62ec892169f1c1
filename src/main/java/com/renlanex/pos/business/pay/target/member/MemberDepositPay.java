/*
 * Charges a member-card top-up against a scanned payment code and reports the outcome through
 * OnlinePayListener rather than a return value. pay sends the deposit request. A SUCCESS reply
 * completes at once and a FAILURE reply ends with a toast. Any other status, or a network error,
 * hands the generated outTradeNo to polling, where queryFailure waits on a timer and queryOrder
 * asks the pay service for the order state. Polling shares queryCount and rechargeOutTradeNo with
 * pay, which resets both on each call. When polling runs out or the network is down, unknown asks
 * the operator for the channel trade number and queryChannel checks it, returning to that prompt
 * until a final answer or a cancel.
 */
package com.renlanex.pos.business.pay.target.member;

import android.content.Context;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.api.vo.member.request.MemberDepositRequest;
import com.renlanex.pos.api.vo.pay.model.OnlinePayOrderModel;
import com.renlanex.pos.api.vo.pay.request.ChannelQueryRequest;
import com.renlanex.pos.api.vo.pay.request.PayQueryRequest;
import com.renlanex.pos.api.vo.pay.response.PayOrderResponse;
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

/**
 * Each instance holds one authCode, captured at construction and sent with every pay call, so a
 * different scanned code needs a new instance.
 */
public class MemberDepositPay {
    /**
     * Recharge number taken from the deposit reply. It stays null when the deposit call itself
     * errored, so a success found later by a query then reports a null productCode.
     */
    String rechargeOutTradeNo;
    public int type = 1;

    /**
     * Caps the delayed retries: once queryCount reaches this value, the next failed query opens
     * the operator prompt instead of starting another timer.
     */
    private static final int MAX_QUERY_COUNT = 5;

    private OnlinePayListener listener;

    /**
     * Counts delayed queries already fired. Only a finished timer raises it; the direct query that
     * pay starts on an unfinished status does not.
     */
    private int queryCount = 0;
    private String authCode;
    /**
     * Used by all polling, prompts and logs outside pay; the reply handling inside pay uses its
     * own context argument instead.
     */
    private Context context;

    public MemberDepositPay(Context context, String authCode, OnlinePayListener listener) {
        this.context = context;
        this.authCode = authCode;
        this.listener = listener;
    }

    /**
     * Always returns null. The result reaches the caller through listener.paySuccess, or through
     * the toasts and dialogs shown on failure. The progress dialog shown here stays up until one
     * of those outcomes dismisses it.
     */
    public PayResponse pay(final Context context, MemberModel model, BigDecimal amount, BigDecimal giftAmount) {
        // Reset so that a second pay on the same instance gets the full retry budget and cannot
        // report the previous recharge number.
        queryCount = 0;
        rechargeOutTradeNo = null;
        listener.showDialog();
        // One trade number per call, derived from the device id. Every later query and the channel
        // lookup refer to the order by this value.
        final String outTradeNo = RandomGUID.getGId(UserInfo.getDeviceId());

        MemberDepositRequest req = new MemberDepositRequest();
        req.memberGid = model.memberGid;
        req.deviceId = DeviceInfoUtils.getSerial();
        req.operateUserGid = UserInfo.getUserId();
        req.operateUserName = UserInfo.getUserName();
        // BigDecimal.toString keeps the scale, so an amount of 100.00 is sent as "100.00".
        req.payAmount = amount.toString();
        req.giftAmount = giftAmount.toString();
        req.payWayGid = PayType.getTypeStr(PayType.SCAN);
        // The scanned authCode travels inside the online pay order, tagged with the scan pay type
        // and the same outTradeNo, so the order can be queried later by that number.
        req.onlinePayOrder = OnlinePayOrderModel.getPayOrder("会员卡充值", PayType.SCAN, authCode, amount, outTradeNo);

        // The request runs on the io scheduler and its callbacks return to the main thread, where
        // dialogs and toasts can be touched.
        RetrofitApi.getMemberProtocol(context).deposit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayOrderResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        PosApp.get(context).sendLog("pay", "支付网络失败 outTradeNo:" + outTradeNo + " msg:" + e.message);
                        // A transport error does not prove the charge failed, because the request
                        // may have reached the server, so the order is polled instead of being
                        // reported as failed.
                        queryFailure(outTradeNo);
                    }

                    @Override
                    public void onNext(PayOrderResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            switch (String.valueOf(response.tradeStatus)) {
                                case "SUCCESS":
                                    listener.dismissDialog();
                                    PayResponse payResponse = new PayResponse();
                                    payResponse.code = "0000";
                                    payResponse.isFinish = true;
                                    // rechargeOutTradeNo keeps the recharge number. Later successful queries
                                    // report it as productCode, since their responses do not carry
                                    // it.
                                    rechargeOutTradeNo = response.rechargeOutTradeNo;
                                    payResponse.outTradeNo = response.outTradeNo;
                                    payResponse.productCode = rechargeOutTradeNo;
                                    listener.paySuccess(payResponse);

                                    break;
                                // WAITING and any unexpected status both poll at once without a
                                // timer delay, so this first query does not count against
                                // MAX_QUERY_COUNT.
                                case "WAITING":
                                default:
                                    // Both this code and the query reply run on the main thread,
                                    // so rechargeOutTradeNo is assigned below before the reply is handled.
                                    queryOrder(outTradeNo);
                                    rechargeOutTradeNo = response.rechargeOutTradeNo;
                                    break;
                                // Placed after default, but a string switch still matches this
                                // label exactly.
                                case "FAILURE":
                                    listener.dismissDialog();
                                    BigToast.getInstance().showToast(context, "支付失败，原因：" + response.msg);
                                    break;
                            }

                            // Logged for every "0000" reply whatever its status, so the label does
                            // not mean the charge went through.
                            PosApp.get(context).sendLog("pay", "支付成功:" + response.tradeStatus + " msg:" + response.msg);


                        } else {
                            // A non-"0000" code ends the attempt here with no polling.
                            listener.dismissDialog();
                            BigToast.getInstance().showToast(context, "支付失败，原因：" + response.msg);
                            PosApp.get(context).sendLog("pay", "支付失败  msg:" + response.msg);
                        }
                    }
                });
        return null;
    }

    // Retries the order query after a delay until MAX_QUERY_COUNT is reached
    private void queryFailure(final String outTradeNo) {
        // Trace from a network error on the deposit: five timers fire and raise queryCount from 1
        // to 5. If the fifth query also fails, 5 < 5 is false and the operator prompt opens. After
        // a WAITING reply the extra direct query means up to six queries run.
        if (queryCount < MAX_QUERY_COUNT) {
            SimpleCountDownTimer timer;
            // Devices whose CHANNEL_NAME metadata is "chuangshi" wait 10 seconds before each
            // query; all others wait 5. Only onFinish is overridden, so the 1-second tick does
            // nothing here.
            if (DeviceInfoUtils.getMetaData(context, "CHANNEL_NAME").equals("chuangshi")) {
                timer = new SimpleCountDownTimer(10000, 1000) {
                    @Override
                    public void onFinish() {
                        // Raised before the query is sent, so a failure of that query is checked
                        // against the updated count.
                        queryCount++;
                        if (NetworkUtils.isAvailable(context)) {
                            queryOrder(outTradeNo);
                        } else {
                            // With no network the query is skipped and the operator is asked at
                            // once, which ends the timer chain early.
                            unknown(outTradeNo);
                        }
                    }
                };
            } else {
                timer = new SimpleCountDownTimer(5000, 1000) {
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
            unknown(outTradeNo);
        }
    }

    /**
     * A non-"0000" reply or any status other than SUCCESS or FAILURE goes back through
     * queryFailure and uses one retry.
     */
    private void queryOrder(final String outTradeNo) {
        final PayQueryRequest request = new PayQueryRequest();
        request.outTradeNo = outTradeNo;

        PosApp.get(context).sendLog("pay", "请求查询 outTradeNo:" + outTradeNo);

        RetrofitApi.getPayProtocol(context).payQuery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayQueryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // A network error on the query also uses one retry through queryFailure.
                        queryFailure(outTradeNo);
                        PosApp.get(context).sendLog("pay", "支付查询网络失败 outTradeNo:" + request.outTradeNo + " msg:" + e.message);
                    }

                    @Override
                    public void onNext(PayQueryResponse response) {
                        super.onNext(response);
                        // Only SUCCESS and FAILURE stop polling. Only those two dismiss the
                        // progress dialog, which stays up through the retries.
                        if (response.code.equals("0000")) {
                            switch (response.tradeStatus) {
                                case "SUCCESS":

                                    listener.dismissDialog();
                                    PayResponse payResponse = new PayResponse();
                                    payResponse.code = "0000";
                                    payResponse.isFinish = true;
                                    // Uses the recharge number kept from the deposit reply,
                                    // because this query reply does not supply it.
                                    payResponse.productCode = rechargeOutTradeNo;
                                    payResponse.outTradeNo = outTradeNo;

                                    listener.paySuccess(payResponse);

                                    break;
                                case "FAILURE":
                                    listener.dismissDialog();
                                    new FailurePromptDialog(context, "支付失败，原因：" + response.msg).show();
                                    break;
                                default:
                                    queryFailure(outTradeNo);
                                    break;
                            }

                            PosApp.get(context).sendLog("pay", "支付查询成功:" + response.tradeStatus + " outTradeNo:" + request.outTradeNo + " msg:" + response.msg);

                        } else {
                            PosApp.get(context).sendLog("pay", "支付查询失败 outTradeNo:" + request.outTradeNo + " msg:" + response.msg);

                            queryFailure(outTradeNo);
                        }
                    }
                });

    }


    /**
     * Ends automatic checking by hiding the progress dialog and asking the operator for the
     * channel's trade number. The prompt ignores back presses and outside touches, so the operator
     * must submit a number or cancel. Cancel only shows the failure prompt and makes no further
     * call.
     */
    private void unknown(final String outTradeNo) {
        listener.dismissDialog();
        QueryOrderDialog dialog = new QueryOrderDialog(context, new QueryOrderDialog.OnQueryOrderDialogListener() {
            @Override
            public void onSubmit(String channelTradeNo) {
                queryChannel(outTradeNo, channelTradeNo);
            }

            @Override
            public void onCancel() {
                new FailurePromptDialog(context, "支付失败，原因：无法获取订单成功结果").show();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Looks the order up by both outTradeNo and the channelTradeNo the operator entered. It keeps
     * no retry count. A network error, a non-"0000" code or an unfinished status each reopen the
     * prompt through unknown, so the loop ends only on SUCCESS, FAILURE or an operator cancel.
     */
    private void queryChannel(final String outTradeNo, String channelTradeNo) {
        // Shown again because unknown dismissed it before opening the prompt.
        listener.showDialog();
        final ChannelQueryRequest request = new ChannelQueryRequest();
        request.outTradeNo = outTradeNo;
        request.channelTradeNo = channelTradeNo;


        PosApp.get(context).sendLog("pay", "渠道请求查询 outTradeNo:" + outTradeNo);

        RetrofitApi.getPayProtocol(context).channelQuery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayQueryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        unknown(outTradeNo);
                        PosApp.get(context).sendLog("pay", "渠道查询网络失败 outTradeNo:" + request.outTradeNo + " msg:" + e.message);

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
                                    payResponse.productCode = rechargeOutTradeNo;
                                    payResponse.outTradeNo = outTradeNo;
                                    listener.paySuccess(payResponse);

                                    break;
                                case "FAILURE":
                                    listener.dismissDialog();
                                    new FailurePromptDialog(context, "渠道查询失败，原因：" + response.msg).show();
                                    break;
                                default:
                                    unknown(outTradeNo);
                                    break;
                            }

                            PosApp.get(context).sendLog("pay", "渠道查询成功:" + response.tradeStatus + " outTradeNo:" + request.outTradeNo + " msg:" + response.msg);
                        } else {
                            PosApp.get(context).sendLog("pay", "渠道查询失败 outTradeNo:" + request.outTradeNo + " msg:" + response.msg);

                            // The server message is shown so the operator sees why the lookup was
                            // rejected before the prompt reopens.
                            BigToast.getInstance().showToast(context, response.msg);
                            unknown(outTradeNo);

                        }
                    }
                });
    }


    /**
     * Implemented by the caller. showDialog and dismissDialog bracket each stretch of network
     * work, and paySuccess receives the outTradeNo and, as productCode, the recharge number.
     */
    public interface OnlinePayListener {
        void showDialog();

        void dismissDialog();

        void paySuccess(PayResponse payResponse);

    }


}
