/*
 * Runs a two-stage plugin payment and records its outcome. pay first registers the order with the
 * backend through onlinePay, sending the stored order, its items and its promotions tagged as a
 * plugin payment. Only when that call answers "0000" does it launch the scan payment through
 * BmpPayService. getActivityResult turns a result Intent into a PluginPay row saved in the local
 * order database and into a PayResponse. It then calls setPluginPay, which uploads the shop's
 * PluginPay rows past the "SET_PLUGIN_PAY" version and advances that version after a "0000" reply.
 */
package com.renlanex.pos.business.pay.target.settlement;

import android.app.Activity;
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
import com.renlanex.pos.business.pay.out.bmp.model.PayRequest;
import com.renlanex.pos.business.pay.out.bmp.service.BmpPayService;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.PluginPay;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.FailurePromptDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class BmpPay {

    public int type = 2;
    /**
     * Must be non-null, because pay calls showDialog before it does anything else.
     */
    private BmpListener listener;

    public BmpPay(BmpListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null every time. The outcome reaches the caller through the listener, a
     * FailurePromptDialog, or later through getActivityResult. The context must be an Activity,
     * because the success path casts it to start the plugin. payPosition is passed unchanged to
     * BmpPayService.scanPay.
     */
    public PayResponse pay(final Context context, List<PayItem> payItemList, final String orderId, final BigDecimal payPrice, final int payPosition) {
        listener.showDialog();
        // The order, its items and its promotions are read from the local database by orderId, so
        // the order must already be saved there. The pay type is fixed to ABC_CHASE_AGGREGATE.
        OnlinePayRequest orderRequest = OnlinePayRequest.getOrderRequest(PosApp.get(context).mAppDatabase.orderDao().queryOrderById(orderId), payItemList, PosApp.get(context).mAppDatabase.orderDao().queryOrderItemById(orderId), PosApp.get(context).mAppDatabase.orderDao().queryOrderPromotionById(orderId), PayType.ABC_CHASE_AGGREGATE, null, payPrice, null);
        orderRequest.posPayType = "plugin";
        orderRequest.pluginPayWay = "ABC_CHASE_AGGREGATE";
        RetrofitApi.getPayProtocol(context).onlinePay(orderRequest).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<PayOrderResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        // A network or protocol error closes the progress dialog, shows the
                        // message, and logs it both locally and through sendLog. No plugin is
                        // launched in this case.
                        listener.dismissDialog();
                        new FailurePromptDialog(context, "支付失败，原因：" + e.message).show();
                        L.d("支付网络失败 orderId:" + orderId + " msg:" + e.message);
                        PosApp.get(context).sendLog("pay", "支付网络失败 orderId:" + orderId + " msg:" + e.message);
                    }

                    @Override
                    public void onNext(PayOrderResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            // The server's sessionId goes only to the listener. The plugin request
                            // below carries its own freshly generated GUID as its sessionId.
                            listener.onPrepare(response.sessionId);
                            String outTradeNo = RandomGUID.getGId(UserInfo.getDeviceId());
                            PayRequest request = new PayRequest();
                            request.sessionId = outTradeNo;
                            request.amt = BmpPayService.getAmount(payPrice);
                            PosApp.get(context).sendLog("pay", "农行插件支付：" + new Gson().toJson(request));
                            // This branch does not call dismissDialog, so the progress dialog is
                            // still showing when the plugin starts.
                            BmpPayService.scanPay((Activity) context, request, payPosition);
                            PosApp.get(context).sendLog("pay", "支付成功:" + response.tradeStatus + " orderId:" + orderId + " msg:" + response.msg);
                        } else {
                            listener.dismissDialog();
                            new FailurePromptDialog(context, "支付失败，原因：" + response.msg).show();
                            PosApp.get(context).sendLog("pay", "支付失败 orderId:" + orderId + " msg:" + response.msg);
                        }
                    }
                });
        return null;
    }

    /**
     * Maps the plugin's result extras to a PayResponse whose code stays "0001" unless resultCode
     * is "0". Each branch inserts one PluginPay row with a fresh gid, the shop id and the current
     * time as its version, so failures are recorded as well as successes. setPluginPay runs
     * afterwards on every path.
     */
    public static PayResponse getActivityResult(Context context, Intent data,String orderGid,String orderNo) {
        PayResponse returnData = new PayResponse();
        returnData.code = "0001";

        String transCode = data.getStringExtra("resultCode");
        PluginPay pluginPay = new PluginPay();
        pluginPay.gid = RandomGUID.getGId(UserInfo.getDeviceId());
        pluginPay.orderGid = orderGid;
        pluginPay.version = System.currentTimeMillis();
        pluginPay.shopId = UserInfo.getShopId();
        L.d("transCode:" + transCode);
        // "-99" shows the plugin's own resultMsg. Any other code except "0" falls to the last
        // branch, which shows a fixed message.
        if ("-99".equals(transCode)) {
            pluginPay.tradeStatus = "FAILURE";
            PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
            PosApp.get(context).sendLog("pay", "businessId:" + orderGid + "农行插件回调：-99 " + data.getStringExtra("resultMsg"));
            new FailurePromptDialog(context, data.getStringExtra("resultMsg")).show();
        } else if ("0".equals(transCode)) {
            L.d("transData:" + data.getStringExtra("transData"));
            // transData is parsed into the plugin model and serialized again, so the stored JSON
            // holds only the fields that model maps.
            com.renlanex.pos.business.pay.out.bmp.model.PayResponse paymentResult = new Gson().fromJson(data.getStringExtra("transData"), com.renlanex.pos.business.pay.out.bmp.model.PayResponse.class);
            pluginPay.tradeStatus = "SUCCESS";
            pluginPay.transData = new Gson().toJson(paymentResult);
            // payType picks both the external trade number and productCode: card payments use
            // refNo, and the other four kinds use orderNo. A payType outside "0" to "4" leaves
            // both null, and the response is still marked "0000" and finished with those null
            // values.
            if ("0".equals(paymentResult.payType)) {//刷卡
                pluginPay.outTradeNo = paymentResult.refNo;
                pluginPay.productCode = "ABC_CARD";
            } else if ("1".equals(paymentResult.payType)) {//扫码
                pluginPay.outTradeNo = paymentResult.orderNo;
                pluginPay.productCode = "ABC_SCAN";
            } else if ("2".equals(paymentResult.payType)) {//微信
                pluginPay.outTradeNo = paymentResult.orderNo;
                pluginPay.productCode = "ABC_WECHAT";
            } else if ("3".equals(paymentResult.payType)) {//支付宝
                pluginPay.outTradeNo = paymentResult.orderNo;
                pluginPay.productCode = "ABC_ALIPAY";
            } else if ("4".equals(paymentResult.payType)) {//银联
                pluginPay.outTradeNo = paymentResult.orderNo;
                pluginPay.productCode = "ABC_UNIONPAY";
            }

            PosApp.get(context).sendLog("pay", "businessId:" + orderGid + "农行插件回调：" + pluginPay.transData);
            PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
            returnData.productCode = pluginPay.productCode;
            returnData.outTradeNo = pluginPay.outTradeNo;
            returnData.code = "0000";
            returnData.isFinish = true;
        } else {
            pluginPay.tradeStatus = "FAILURE";
            PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
            PosApp.get(context).sendLog("pay", "businessId:" + orderGid + "农行插件回调： " + transCode + " 支付失败 -1");
            new FailurePromptDialog(context, "支付失败").show();
        }
        setPluginPay(context);
        return returnData;
    }

    /**
     * Performs an incremental upload that treats version.value as a watermark passed to
     * queryPosPayByVersion for this shop. Nothing is sent when the returned list is empty. onError
     * is not overridden here, so on a failed call the watermark stays where it was and the same
     * rows are offered again on the next call.
     */
    private static void setPluginPay(final Context context) {
        final PluginPayRequest request = new PluginPayRequest();
        final Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("SET_PLUGIN_PAY", UserInfo.getShopId());
        request.datas = SynPluginPayModel.getPluginPayModel(PosApp.get(context).mAppDatabase.orderDao().queryPosPayByVersion(version.value, UserInfo.getShopId()));
        if (request.datas.size() != 0) {
            RetrofitApi.getSynProtocol(context).setPluginPay(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            if (baseResponse.code.equals("0000")) {
                                // The watermark moves to the version of the last row in the
                                // uploaded list, which relies on the query returning rows in
                                // ascending version order.
                                version.value = request.datas.get(request.datas.size() - 1).version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }
                        }
                    });
        }
    }

    /**
     * Callbacks from pay, delivered on the main thread. showDialog fires before the request,
     * dismissDialog fires on failures, and onPrepare receives the server session id just before
     * the plugin starts.
     */
    public interface BmpListener {
        void showDialog();

        void onPrepare(String sessionId);

        void dismissDialog();

    }


}
