/*
 * Pays from a prepaid card identified by its card uid through the card protocol, and looks cards
 * up before payment. searchCard fetches the card's info and passes it to the listener only when
 * the balance is positive and the status is "activated". pay then sends the amount, order id,
 * device id and optional password, and reports success through listener.paySuccess. Both requests
 * run on the io scheduler and call back on the main thread, where failures close the listener's
 * dialog and show a FailurePromptDialog.
 */
package com.renlanex.pos.business.pay.target.settlement;

import android.content.Context;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.card.request.CardInfoRequest;
import com.renlanex.pos.api.vo.card.request.CardPayRequest;
import com.renlanex.pos.api.vo.card.response.CardInfoResponse;
import com.renlanex.pos.business.pay.model.PayResponse;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.FailurePromptDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CardPay {
    public int type = 1;
    /**
     * Stays null unless setPassword is called before pay; it is then sent as is.
     */
    private String password = null;
    private String cardId;
    private CardListener listener;

    public CardPay(String cardId,CardListener listener) {
        this.cardId = cardId;
        this.listener = listener;
    }

    /**
     * Leaves listener null. setListener must be called before pay or searchCard, because both call
     * the listener straight away.
     */
    public CardPay(String cardId) {
        this.cardId = cardId;
    }

    public void setListener(CardListener listener) {
        this.listener = listener;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns null. The result reaches the caller through listener.paySuccess only on a "0000"
     * reply. A rejected payment reaches the listener only as dismissDialog.
     */
    public PayResponse pay(final Context context, final String orderId, final BigDecimal payPrice, final BigDecimal remainPrice) {
        listener.showDialog();
        CardPayRequest request = new CardPayRequest();
        // Sent as a two-decimal string rounded half up, so 12.345 becomes "12.35".
        request.amount = payPrice.setScale(2, RoundingMode.HALF_UP).toString();
        request.cardUid = cardId;
        request.deviceId = UserInfo.getDeviceId();
        request.orderGid = orderId;
        request.password = password;
        RetrofitApi.getCardProtocol(context).cardPay(request).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        PosApp.get(context).sendLog("pay", "支付网络失败 orderId:" + orderId + " msg:" + e.message);
                        new FailurePromptDialog(context, "支付失败，原因：" + e.message).show();
                        listener.dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            PosApp.get(context).sendLog("pay", "预付卡支付成功: orderId:" + orderId + " msg:" + response.msg);
                            listener.dismissDialog();
                            L.d("预付卡支付订单成功，orderId:" + orderId);
                            PosApp.get(context).sendLog("pay", "预付卡支付订单成功，orderId:" + orderId);
                            PayResponse payResponse = new PayResponse();
                            payResponse.code = "0000";
                            payResponse.payPrice = payPrice;
                            // compareTo ignores scale, so 50.0 against 50.00 counts as finished.
                            // Paying 20 of a remaining 50 gives isFinish false, and the caller
                            // must take another payment for the rest.
                            payResponse.isFinish = payPrice.compareTo(remainPrice) == 0;
                            listener.paySuccess(payResponse);
                        } else {
                            listener.dismissDialog();
                            new FailurePromptDialog(context, "支付失败，原因：" + response.msg).show();
                            PosApp.get(context).sendLog("pay", "支付失败 orderId:" + orderId + " msg:" + response.msg);
                        }
                    }
                });
        return null;
    }

    public void searchCard(final Context context) {
        listener.showDialog();
        CardInfoRequest request = new CardInfoRequest();
        request.cardUid = cardId;
        PosApp.get(context).sendLog("card", "扫码请求 cardId:" + cardId);
        RetrofitApi.getCardProtocol(context).cardInfo(request).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<CardInfoResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        listener.dismissDialog();
                        new FailurePromptDialog(context, "支付失败，原因：" + e.message).show();
                    }

                    @Override
                    public void onNext(CardInfoResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            listener.dismissDialog();
                            // balance arrives as a string and is parsed here. The balance check
                            // runs before the status check, so a card that is both empty and
                            // inactive reports only the balance reason.
                            BigDecimal balance = new BigDecimal(response.balance);
                            if (balance.compareTo(BigDecimal.ZERO) <= 0) {
                                new FailurePromptDialog(context, "支付失败，原因：此卡无余额").show();
                            } else if (!response.status.equals("activated")) {
                                new FailurePromptDialog(context, "支付失败，原因：该卡未激活").show();
                            } else {
                                listener.searchCard(response);
                            }
                        } else {
                            listener.dismissDialog();
                            new FailurePromptDialog(context, "支付失败，原因：" + response.msg).show();
                        }
                    }
                });
    }

    public interface CardListener {

        void searchCard(CardInfoResponse response);

        void showDialog();

        void dismissDialog();

        void paySuccess(PayResponse payResponse);
    }
}
