/*
 * Card lookup screen: a card number arrives from the search field on Enter, from an external
 * scanner through receiveBarcode, or from the IC reader after the read button, and each path ends
 * in searchCard. searchCard puts up a blocking read dialog and asks the card service for the card;
 * on code "0000" it opens CardInfoActivity with the whole response as JSON, otherwise it shows the
 * returned message. The mode picked in initView decides which inputs count: typed and scanned
 * input is looked up only in magnetic mode, and the read button is shown only in IC mode. All
 * paths share the one dialog field, so a second lookup reuses a dialog that is already showing.
 */
package com.renlanex.pos.ui.card.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.braberia.pos.reader.IcReader;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.card.request.CardInfoRequest;
import com.renlanex.pos.api.vo.card.response.CardInfoResponse;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.databinding.FragmentCardBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.ui.card.activity.CardInfoActivity;
import com.renlanex.pos.ui.card.dialog.CardReadDialog;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CardFragment extends Fragment {
    private FragmentCardBinding binding;
    private Context context;
    private CardReadDialog dialog;
    private static final int CARD_TYPE_IC = 0;
    private static final int CARD_TYPE_MAGNETIC = 1;
    /**
     * Only a starting value: initView always overwrites it from the configured pay ways.
     */
    private int cardType = CARD_TYPE_IC;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the context stored in onAttach, which runs before this method.
        binding = FragmentCardBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the key-down Enter event is handled; in IC mode Enter is consumed but starts no
            // lookup.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (cardType == CARD_TYPE_MAGNETIC) {
                    // When the magnetic-card parser returns null, the raw field text is sent as
                    // the card id instead.
                    String id = StringUtils.getMagneticCard(v.getText().toString());
                    if (id != null) {
                        searchCard(id);
                    } else {
                        searchCard(v.getText().toString());
                    }
                }
                return true;
            } else {
                return false;
            }
        });
        // Magnetic mode wins whenever a magnetic-card pay way is configured; IC mode is only the
        // fallback.
        if (PayType.getCardPayWay(PayType.getTypeStr(PayType.MAGNETIC_CARD)) != null) {
            cardType = CARD_TYPE_MAGNETIC;
            binding.icCardBtn.setVisibility(View.GONE);
            binding.magneticCardBtn.setVisibility(View.VISIBLE);
            binding.readBtn.setVisibility(View.INVISIBLE);
        } else {
            cardType = CARD_TYPE_IC;
            binding.icCardBtn.setVisibility(View.VISIBLE);
            binding.magneticCardBtn.setVisibility(View.GONE);
            binding.readBtn.setVisibility(View.VISIBLE);
        }
        ListenerUtils.setClickListener(this::onViewClicked, binding.readBtn);
        IcReader mReader = DeviceUtils.reader;
        // Clears a started flag left over from an earlier read; otherwise onViewClicked would see
        // isBegin and refuse to start a new read.
        if (mReader != null && mReader.isConnected && mReader.isBegin()) {
            mReader.setBegin(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties the field on each return, for example when coming back from CardInfoActivity, so
        // the next swipe is not appended to the old text.
        binding.searchEdit.setText("");
    }

    private void showDialog() {
        // A new dialog is built only when none exists or the old one is closed, so a reader
        // success that calls searchCard keeps the dialog already on screen.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new CardReadDialog(context);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private void searchCard(String cardId) {
        showDialog();
        CardInfoRequest cardInfoRequest = new CardInfoRequest();
        cardInfoRequest.cardUid = cardId;
        PosApp.get(context).sendLog("card", "扫码请求 cardId:" + cardId);
        // The request runs on the io scheduler and results come back on the main thread, where the
        // dialog and toast are touched.
        RetrofitApi.getCardProtocol(context).cardInfo(cardInfoRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<CardInfoResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                dialog.dismiss();
                BigToast.getInstance().showToast(context, e.message);
            }

            @Override
            public void onNext(CardInfoResponse cardInfoResponse) {
                super.onNext(cardInfoResponse);
                // Both branches dismiss the dialog before showing a result, so it never stays up
                // after a reply.
                if (cardInfoResponse.code.equals("0000")) {
                    dialog.dismiss();
                    Intent intent = new Intent(context, CardInfoActivity.class);
                    intent.putExtra("card", new Gson().toJson(cardInfoResponse));
                    startActivity(intent);
                } else {
                    dialog.dismiss();
                    BigToast.getInstance().showToast(context, cardInfoResponse.msg);
                }
            }

        });
    }

    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        IcReader mReader = DeviceUtils.reader;
        // A read already in progress wins over a new request, even before the connection is
        // checked.
        if (mReader != null && mReader.isBegin()) {
            BigToast.getInstance().showToast(context, "刷卡已开启");
        } else if (mReader != null && mReader.isConnected) {
            showDialog();
            mReader.setReaderListener(new IcReader.IcReaderListener() {
                @Override
                public void success(String cardNo) {
                    searchCard(cardNo);
                    // The started flag is reset after each outcome so the next button press can
                    // request a card again.
                    mReader.setBegin(false);
                }

                @Override
                public void failure(String errMsg) {
                    BigToast.getInstance().showToast(context, errMsg);
                    mReader.setBegin(false);
                    dialog.dismiss();
                }
            });
            mReader.requestCard();
        } else {
            BigToast.getInstance().showToast(context, "没有找到刷卡设备连接");
        }
    }

    /**
     * 条码枪
     */
    public void receiveBarcode(String barcode) {
        L.d("刷卡内容：" + barcode);
        if (cardType == CARD_TYPE_MAGNETIC) {
            // Unlike the Enter path, input the parser rejects is dropped here rather than sent
            // raw.
            String cardId = StringUtils.getMagneticCard(barcode);
            if (cardId != null) {
                searchCard(cardId);
            }
        }
    }
}
