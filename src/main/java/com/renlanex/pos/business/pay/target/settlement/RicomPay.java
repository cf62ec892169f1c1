/*
 * Runs a card or scan payment through an external payment plugin and records the outcome. pay
 * first registers the order with the backend's online-pay endpoint; on code "0000" it hands the
 * returned sessionId to the listener and starts the plugin through RicomPayService. When the
 * plugin returns, the caller passes its Intent to getPayResult (scan) or getCardPayResult (card).
 * These parse the JSON in the "out" extra, store a PluginPay row and call setPluginPay to upload
 * pending rows. If the reply cannot be parsed, a blocking dialog lets the cashier re-query by
 * order number or record a failure.
 */
package com.renlanex.pos.business.pay.target.settlement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.pay.request.OnlinePayRequest;
import com.renlanex.pos.api.vo.pay.response.PayOrderResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynPluginPayModel;
import com.renlanex.pos.api.vo.synchronize.request.PluginPayRequest;
import com.renlanex.pos.business.pay.model.PayResponse;
import com.renlanex.pos.business.pay.out.ricom.model.TransResponse;
import com.renlanex.pos.business.pay.out.ricom.service.RicomPayService;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.PluginPay;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.ui.cashier.dialog.QueryOrderDialog;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.FailurePromptDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

/**
 * 工行
 */

public class RicomPay {
    /**
     * Receives the progress-dialog calls and the sessionId from pay. It is supplied once at
     * construction and used for every pay call.
     */
    private RicomListener listener;
    private String authCode;
    //12--扫码 13--刷卡
    public int type = 2;

    /**
     * Callbacks from pay. showDialog runs on the caller's thread before the request. dismissDialog
     * runs on the main thread on every reply or error. onPrepare runs only after a "0000" reply,
     * just before the plugin is started.
     */
    public interface RicomListener {
        void showDialog();
        void dismissDialog();
        void onPrepare(String sessionId);
    }

    public RicomPay(String authCode, RicomListener listener) {
        this.authCode = authCode;
        this.listener = listener;
    }


    /**
     * Requires the order with orderId to exist locally, because the request is built from its
     * order row, item rows and promotion rows, plus the given payItems and payPrice. The type
     * argument picks the plugin flow. A type that is neither scan nor card still gets onPrepare
     * and the success log, but no plugin is started.
     */
    public void pay(final Activity context, final List<PayItem> payItems, final String orderId, final BigDecimal payPrice, final int type) {
        listener.showDialog();
        final OnlinePayRequest orderRequest =
                OnlinePayRequest.getOrderRequest(PosApp.get(context).mAppDatabase.orderDao().queryOrderById(orderId), payItems,
                        PosApp.get(context).mAppDatabase.orderDao().queryOrderItemById(orderId),
                        PosApp.get(context).mAppDatabase.orderDao().queryOrderPromotionById(orderId), PayType.ICBC_CHASE_AGGREGATE, null, payPrice,null);
        // These two fields are set after getOrderRequest has built the request, so they override
        // whatever it put there.
        orderRequest.posPayType = "plugin";
        orderRequest.pluginPayWay = "ICBC_CHASE_AGGREGATE";
        RetrofitApi.getPayProtocol(context).onlinePay(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayOrderResponse>() {
                    // A network or HTTP failure closes the dialog, shows the message to the
                    // cashier and logs it both locally and remotely. No plugin is started.
                    @Override
                    public void onError(ExceptionHandle.ResponseException ex) {
                        super.onError(ex);
                        listener.dismissDialog();
                        new FailurePromptDialog(context, "支付失败，原因：" + ex.message).show();
                        L.d("支付网络失败 orderId:" + orderId + " msg:" + ex.message);
                        PosApp.get(context).sendLog("pay", "支付网络失败 orderId:" + orderId + " msg:" + ex.message);
                    }

                    @Override
                    public void onNext(PayOrderResponse payOrderResponse) {
                        super.onNext(payOrderResponse);
                        listener.dismissDialog();
                        // Only "0000" goes on to the plugin; any other code shows the server's msg
                        // and logs a failure. The success log below only means the order was
                        // accepted. The plugin's own result is handled later in getPayResult or
                        // getCardPayResult.
                        if (payOrderResponse.code.equals("0000")) {
                            listener.onPrepare(payOrderResponse.sessionId);
                            if (type == PayType.TYPE_POSITION_RICOM_SCAN) {
                                // Only the scan flow receives the auth code passed to the constructor.
                                RicomPayService.scanPay(context, payPrice, payOrderResponse.sessionId,authCode);
                            } else if (type == PayType.TYPE_POSITION_RICOM_CARD) {
                                RicomPayService.cardPay(context, payPrice, payOrderResponse.sessionId);
                            }
                            PosApp.get(context).sendLog("pay", "支付成功:" + payOrderResponse.tradeStatus + " orderId:" + orderId + " msg:" + payOrderResponse.msg);
                        } else {
                            new FailurePromptDialog(context, "支付失败，原因：" + payOrderResponse.msg).show();
                            PosApp.get(context).sendLog("pay", "支付失败 orderId:" + orderId + " msg:" + payOrderResponse.msg);
                        }
                    }
                });

    }

    /**
     * Handles the plugin's reply for the scan flow. The response starts as code "0001" and only
     * becomes "0000" with isFinish when rspcode is "00". Both the failure branch and the catch
     * path therefore return an unfinished response; in the catch path the real outcome comes later
     * through the dialog.
     */
    public static PayResponse getPayResult(final Activity context, Intent data,final String businessId,final BigDecimal remainPrice){
        PayResponse payResponse = new PayResponse();
        payResponse.code = "0001";
        String transCode = data.getStringExtra("out");
        L.d("返回参数：" + transCode);
        // The record gets a new device-based gid and is linked to businessId. Its version is the
        // current time in milliseconds, and setPluginPay selects rows by version.
        final PluginPay pluginPay = new PluginPay();
        pluginPay.gid = RandomGUID.getGId(UserInfo.getDeviceId());
        pluginPay.orderGid = businessId;
        pluginPay.version = System.currentTimeMillis();
        pluginPay.shopId = UserInfo.getShopId();

        try {
            Gson gson = new Gson();
            // If the "out" extra is missing, Gson returns null for a null string. Reading rspcode
            // below then throws, and control moves to the catch.
            final TransResponse payResult = gson.fromJson(transCode, TransResponse.class);
            L.d("transCode:" + transCode);
            if ("00".equals(payResult.rspcode)) {
                pluginPay.tradeStatus = "SUCCESS";
                pluginPay.transData = new Gson().toJson(payResult);
                // The trade number is the bank number, an underscore and the last four characters
                // of the card number. For example, bank number "A1" with a card ending "5678"
                // gives "A1_5678". A card number shorter than four characters throws here and
                // falls into the catch.
                pluginPay.outTradeNo = payResult.getTrans_bankno() + "_" + payResult.trans_cardno.substring(payResult.trans_cardno.length() - 4);
                // Channels 91, 92 and 93 each get their own product code. Any other channel is
                // recorded under the generic scan product code.
                if ("91".equals(payResult.getTrans_channle())) {
                    pluginPay.productCode = "ICBC_WECHAT";
                } else if ("92".equals(payResult.getTrans_channle())) {
                    pluginPay.productCode = "ICBC_ALIPAY";
                } else if ("93".equals(payResult.getTrans_channle())) {
                    pluginPay.productCode = "ICBC_UNIONPAY";
                } else {
                    pluginPay.productCode = "ICBC_SCAN";
                }
                PosApp.get(context).sendLog("pay", "businessId:" + businessId + "工行插件回调：" + pluginPay.transData);
                PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                payResponse.productCode = pluginPay.productCode;
                payResponse.outTradeNo = pluginPay.outTradeNo;
                payResponse.code = "0000";
                payResponse.isFinish = true;
            } else {
                // On a code other than "00", only the status is set. transData and outTradeNo stay
                // empty, and the raw reply goes only to the log.
                pluginPay.tradeStatus = "FAILURE";
                PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                PosApp.get(context).sendLog("pay", "businessId:" + businessId + "工行插件回调： " + transCode + " 支付失败 -1");
                new FailurePromptDialog(context, "支付失败").show();
            }
            // This runs after both the success insert and the failure insert, so every recorded
            // result triggers an upload attempt. It is not reached when parsing or saving throws.
            setPluginPay(context);
        } catch (Exception e) {
            // Any exception during parsing or saving lands here. The dialog cannot be closed with
            // back or an outside touch, so the cashier must either enter an order number or
            // cancel. An order number is re-queried with remainPrice; cancelling stores this
            // record as FAILURE. Neither path calls setPluginPay.
            Dialog dialog = new QueryOrderDialog(context, new QueryOrderDialog.OnQueryOrderDialogListener() {
                @Override
                public void onSubmit(String orderNo) {
                    RicomPayService.queryPay(context, remainPrice, orderNo);
                }

                @Override
                public void onCancel() {
                    pluginPay.tradeStatus = "FAILURE";
                    PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                    PosApp.get(context).sendLog("pay", "businessId:" + businessId + "工行插件手动选择失败(取消查询)： " + transCode + " 支付失败 -1");
                    new FailurePromptDialog(context, "支付失败").show();
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        return payResponse;
    }

    /**
     * Same flow and return rules as getPayResult, for the card flow. Only the success branch
     * differs: the product code is fixed to the card code, and the trade number is the reference
     * number plus the last three characters of the terminal number. For example, reference "R9"
     * with terminal "T00042" gives "R9_042".
     */
    public static PayResponse getCardPayResult(final Activity context, Intent data,final String businessId,final BigDecimal remainPrice){
        PayResponse payResponse = new PayResponse();
        payResponse.code = "0001";
        String transCode = data.getStringExtra("out");
        L.d("返回参数：" + transCode);
        final PluginPay pluginPay = new PluginPay();
        pluginPay.gid = RandomGUID.getGId(UserInfo.getDeviceId());
        pluginPay.orderGid = businessId;
        pluginPay.version = System.currentTimeMillis();
        pluginPay.shopId = UserInfo.getShopId();

        try {
            Gson gson = new Gson();
            final TransResponse payResult = gson.fromJson(transCode, TransResponse.class);
            L.d("transCode:" + transCode);
            if ("00".equals(payResult.rspcode)) {
                pluginPay.tradeStatus = "SUCCESS";
                pluginPay.transData = new Gson().toJson(payResult);
                pluginPay.outTradeNo = payResult.trans_referno + "_" + payResult.trans_termno.substring(payResult.trans_termno.length() - 3);
                pluginPay.productCode = "ICBC_CARD";
                PosApp.get(context).sendLog("pay", "businessId:" + businessId + "工行插件回调：" + pluginPay.transData);
                PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                payResponse.productCode = pluginPay.productCode;
                payResponse.outTradeNo = pluginPay.outTradeNo;
                payResponse.code = "0000";
                payResponse.isFinish = true;
            } else {
                pluginPay.tradeStatus = "FAILURE";
                PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                PosApp.get(context).sendLog("pay", "businessId:" + businessId + "工行插件回调： " + transCode + " 支付失败 -1");
                new FailurePromptDialog(context, "支付失败").show();
            }
            setPluginPay(context);
        } catch (Exception e) {
            e.printStackTrace();
            Dialog dialog = new QueryOrderDialog(context, new QueryOrderDialog.OnQueryOrderDialogListener() {
                @Override
                public void onSubmit(String orderNo) {
                    RicomPayService.queryPay(context, remainPrice, orderNo);
                }

                @Override
                public void onCancel() {
                    pluginPay.tradeStatus = "FAILURE";
                    PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                    PosApp.get(context).sendLog("pay", "businessId:" + businessId + "工行插件手动选择失败(取消查询)： " + transCode + " 支付失败 -1");
                    new FailurePromptDialog(context, "支付失败").show();
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        return payResponse;
    }

    /**
     * Uploads pending plugin-pay records for the current shop, using the SET_PLUGIN_PAY version
     * row as a cursor. That row must already exist, because its value is read without a check.
     * With no records the method returns before any network call. On a "0000" reply the cursor
     * moves to the version of the last uploaded record, so the query must return records in
     * version order. Any other reply or an error leaves the cursor unchanged, and the same records
     * are sent again on the next call.
     */
    private static void setPluginPay(final Context context) {
        PluginPayRequest request = new PluginPayRequest();
        final Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("SET_PLUGIN_PAY", UserInfo.getShopId());
        request.datas = SynPluginPayModel.getPluginPayModel(PosApp.get(context).mAppDatabase.orderDao().queryPosPayByVersion(version.value, UserInfo.getShopId()));
        if (request.datas.size() == 0) {
            return;
        }
        RetrofitApi.getSynProtocol(context)
                .setPluginPay(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.code.equals("0000")) {
                            version.value = request.datas.get(request.datas.size() - 1).version;
                            PosApp.get(context).mAppDatabase.versionDao().insert(version);
                        }
                    }
                });
    }
}
