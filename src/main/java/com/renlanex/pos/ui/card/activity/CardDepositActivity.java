/*
 * Takes payment for topping up a prepaid card and then prints a receipt showing the new balance.
 * The card arrives as JSON in the "card" intent extra, and a CardDepositDialog collects the
 * deposit and gift amounts. The cashier then picks a pay way, and showOfflineContent or
 * showOnlineContent sets the layout and the dual-screen message for it. Offline ways post a
 * CardDepositRequest directly and the scan way goes through CardDepositPay. The two plugin ways
 * first register the deposit with the server, then hand off to BmpPayService or RicomPayService;
 * onActivityResult stores the returned outcome as a PluginPay row, which setPluginPay uploads.
 * Every successful path ends in paySuccess, and all paths share price, giftPrice, typePosition and
 * orderId.
 */
package com.renlanex.pos.ui.card.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.card.request.CardDepositRequest;
import com.renlanex.pos.api.vo.card.response.CardDepositResponse;
import com.renlanex.pos.api.vo.card.response.CardInfoResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynPluginPayModel;
import com.renlanex.pos.api.vo.synchronize.request.PluginPayRequest;
import com.renlanex.pos.business.pay.out.bmp.model.PayRequest;
import com.renlanex.pos.business.pay.out.bmp.model.PayResponse;
import com.renlanex.pos.business.pay.out.bmp.service.BmpPayService;
import com.renlanex.pos.business.pay.out.ricom.model.TransResponse;
import com.renlanex.pos.business.pay.out.ricom.service.RicomPayService;
import com.renlanex.pos.business.pay.target.card.CardDepositPay;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.constant.setting.CashierSetting;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.PluginPay;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.databinding.ActivityCardDepositBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.ScanKeyManager;
import com.renlanex.pos.device.cashbox.CashboxService;
import com.renlanex.pos.device.dualscreen.DualScreenMessage;
import com.renlanex.pos.device.dualscreen.DualScreenUtils;
import com.renlanex.pos.ui.card.dialog.CardDepositDialog;
import com.renlanex.pos.ui.cashier.activity.BaseSettlementActivity;
import com.renlanex.pos.ui.cashier.dialog.PayDialog;
import com.renlanex.pos.ui.cashier.dialog.QueryOrderDialog;
import com.renlanex.pos.utils.NetworkUtils;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.SystemTts;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.FailurePromptDialog;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public class CardDepositActivity extends BaseSettlementActivity {
    /**
     * The TYPE_ values double as indexes into the button array in setTypeBtnColor (cash, scan,
     * alipay, wechat, bmp, ricom, bmp card, ricom card, in that order), so changing a value or
     * that order changes which button is highlighted. TYPE_CASH to TYPE_WECHATPAY are also passed
     * to PayType.getTypeStr to check and name the offline pay ways.
     */
    private static final int TYPE_CASH = 0;
    private static final int TYPE_SCAN = 1;
    private static final int TYPE_ALIPAY = 2;
    private static final int TYPE_WECHATPAY = 3;
    private static final int TYPE_BMP = 4;
    private static final int TYPE_RICOM = 5;
    private static final int TYPE_BMP_CARD = 6;
    private static final int TYPE_RICOM_CARD = 7;
    /**
     * Amount the customer is charged, set from the deposit dialog through setPrice and starting at
     * zero. Every pay path charges this value rather than the text in payEdit, which only drives
     * the change display and the submit checks.
     */
    public BigDecimal price = new BigDecimal("0.00");
    /**
     * Bonus amount sent as giftAmount with each deposit request and added to the printed balance
     * in printTicket; it is not part of the amount passed to any payment step.
     */
    public BigDecimal giftPrice = new BigDecimal("0.00");
    /**
     * Card being topped up, parsed in onCreate; printTicket overwrites its total field with the
     * new balance before printing.
     */
    public CardInfoResponse response;
    private ActivityCardDepositBinding binding;
    private Context context;
    private CardDepositDialog depositDialog;
    private PayDialog payDialog;
    private ScanKeyManager scanKeyManager;
    /**
     * Selected pay way, one of the TYPE_ values. Only setTypeBtnColor sets it; the scanner
     * callback, the online pay button and the request builders read it to decide which flow runs.
     */
    private int typePosition = TYPE_CASH;
    /**
     * Set by paySuccess; the online pay and submit handlers return early once it is true, so no
     * second charge can start while the receipt prints and the screen closes.
     */
    private boolean settlementSuccess = false;
    /**
     * Server sessionId from the BMP deposit request, stored as orderGid on the PluginPay row
     * written in onActivityResult.
     */
    private String bmpBusinessId = null;
    /**
     * Fresh GUID for each BMP attempt, passed to the plugin as its sessionId.
     */
    private String bmpOutTradeNo = null;
    /**
     * Server sessionId from the ricom deposit request, stored as orderGid on the ricom PluginPay
     * rows.
     */
    private String ricomBusinessId = null;
    /**
     * Fresh GUID for each ricom attempt, passed to RicomPayService and written into the ricom log
     * lines.
     */
    private String ricomOutTradeNo = null;
    /**
     * Order reference printed on the receipt; each pay path fills it from its own response before
     * calling paySuccess.
     */
    private String orderId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityCardDepositBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Set up before initView, which already sends settlement broadcasts through getPayWay;
        // onDestroy tears it down again.
        DualScreenUtils.getInstance().initSettlementScreen(context);
        // initView reads the card's fields straight away, so the extra must hold valid card JSON;
        // with no extra, Gson returns null and initView fails on the first field access.
        response = new Gson().fromJson(getIntent().getStringExtra("card"), CardInfoResponse.class);
        initView();
        initKeyboard();
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull fails at once if the theme gives no action bar, instead of at the next
        // call.
        Objects.requireNonNull(actionBar).setTitle("预付卡充值");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);
    }

    /**
     * The on-screen keyboard draws its keys with the supplied paint and types into payEdit.
     * Focusing and selecting all leaves the pre-filled amount fully selected.
     */
    private void initKeyboard() {
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        binding.keyboard.setEditText(binding.payEdit);
        binding.payEdit.requestFocus();
        binding.payEdit.selectAll();
    }

    /**
     * Resets payEdit to the amount due at two decimals (a price of 12.5 shows as 12.50) and
     * reselects it. Switching pay way therefore discards any tendered amount typed for the
     * previous one.
     */
    private void setPayPrice() {
        binding.payEdit.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
        binding.payEdit.requestFocus();
        binding.payEdit.selectAll();
    }

    /**
     * Returning true consumes the event, so while the deposit dialog is closed no hardware key
     * reaches payEdit or the buttons; amounts are then typed only through the on-screen keyboard.
     * scanKeyManager is created in initView during onCreate, before any key event can arrive.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events go to the scanner unless it is the back key or the deposit dialog is showing
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            if (depositDialog == null || !depositDialog.isShowing()) {
                scanKeyManager.analysisKeyEvent(event);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Skipped after destroy because network callbacks that call it may arrive after finish. The
     * dialog cannot be cancelled, so the cashier cannot close it while a request is in flight.
     */
    private void showProgressDialog() {
        if (isDestroyed()) return;
        payDialog = new PayDialog(this, PayDialog.TYPE_PAY);
        payDialog.setCancelable(false);
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.show();
    }

    /**
     * Null-safe and clears the reference, so the many success, failure and result paths can each
     * call it without tracking whether a dialog is showing.
     */
    private void dismissProgressDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
    }


    /**
     * The home arrow closes the screen with no result set, so the caller only gets RESULT_OK when
     * printTicket ran.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the card details, then opens the amount dialog, creates the scanner, selects a default
     * pay way and wires the buttons. The scanner must exist before dispatchKeyEvent sees a key.
     */
    private void initView() {
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        price = new BigDecimal("0.00");
        binding.nameText.setText("卡名称：" + response.title);
        binding.idText.setText("卡号：" + response.cardNo);
        binding.pwdText.setText("密码状态：" + getPwdTypeStr(response.pwdStatus));
        // Any status other than "activated" is shown as not activated; printTicket uses the same
        // test when computing the balance.
        binding.statusText.setText("状态：" + (response.status.equals("activated") ? "已激活" : "未激活"));
        binding.depositText.setText("押金：" + response.depositAmount);
        binding.amountText.setText("可用金额：" + response.total);
        binding.payEdit.setText("0.00");
        // Shows the change whenever the typed amount exceeds the price: with a price of 50.00 and
        // 100 typed, changeText reads 50.00. An amount equal to or below the price, or non-numeric
        // text, hides it. The isNumeric check runs before the BigDecimal parse.
        binding.payEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (StringUtils.isNumeric(s.toString()) && new BigDecimal(binding.payEdit.getText().toString()).compareTo(price) > 0) {
                BigDecimal tendered = new BigDecimal(binding.payEdit.getText().toString());
                binding.changeText.setVisibility(View.VISIBLE);
                binding.changeText.setText("找零金额：" + tendered.subtract(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            } else {
                binding.changeText.setVisibility(View.INVISIBLE);
            }
        }));

        // The first dialog cannot be dismissed, and its cancel finishes the activity, so the
        // screen is never used without an amount; submit stores both amounts through setPrice.
        depositDialog = new CardDepositDialog(context, price, giftPrice, response, new CardDepositDialog.ChangePriceListener() {
            @Override
            public void onDialogSubmit(BigDecimal price, BigDecimal giftPrice) {
                setPrice(price, giftPrice);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        depositDialog.setCancelable(false);
        depositDialog.setCanceledOnTouchOutside(false);
        depositDialog.show();
        // Scanned codes are used only by the two pay ways that take a customer code, TYPE_SCAN and
        // TYPE_RICOM, and a scan is ignored under any other selection. Without network, only a
        // spoken and a toast warning are given.
        scanKeyManager = new ScanKeyManager(value -> {
            if (NetworkUtils.isAvailable(CardDepositActivity.this)) {
                if (typePosition == TYPE_SCAN) {
                    onlinePay(value, price, giftPrice);
                } else if (typePosition == TYPE_RICOM) {
                    ricomPay(value, price);
                }
            } else {
                SystemTts.getInstance(context).playNetError();
                BigToast.getInstance().showToast(context, "请检查网络");
            }
        });
        // Runs after the scanner exists; it sets the default selection and layout.
        getPayWay();
        // Every pay-way, submit and amount button is routed to onViewClicked.
        ListenerUtils.setClickListener(this::onViewClicked, binding.scanPayBtn, binding.cashPayBtn, binding.alipayBtn, binding.wechatPayBtn, binding.submitBtn, binding.changePriceBtn, binding.onlinePayBtn,
                binding.ricomCardPayBtn, binding.bmpPayBtn, binding.ricomPayBtn,
                binding.bmpCardPayBtn);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DualScreenUtils.getInstance().destroySettlementScreen();
    }

    /**
     * Stores the dialog amounts and refreshes the three totals: a price of 100 and a gift of 10
     * show 100.00, 10.00 and 110.00. payEdit is reset to the price so the tendered amount starts
     * equal to what is due.
     */
    private void setPrice(BigDecimal price, BigDecimal giftPrice) {
        this.price = price;
        this.giftPrice = giftPrice;
        binding.priceText.setText(this.price.setScale(2, RoundingMode.HALF_UP).toString());
        binding.giftPriceText.setText(this.giftPrice.setScale(2, RoundingMode.HALF_UP).toString());
        binding.totalPriceText.setText(this.price.add(this.giftPrice).setScale(2, RoundingMode.HALF_UP).toString());
        binding.payEdit.setText(this.price.setScale(2, RoundingMode.HALF_UP).toString());
        ScreenUtils.hideKeyboard(binding.payEdit);
    }


    /**
     * All buttons are hidden first, and then the four basic ones are shown when PayType has them
     * configured. The default selection follows a fixed priority: PayType.ABC_CHASE_AGGREGATE,
     * then PayType.ICBC_CHASE_AGGREGATE, then PayType.SCAN, else cash. The bmp and ricom buttons
     * appear only through these branches, so with both aggregates configured only the bmp ones
     * show.
     */
    private void getPayWay() {
        binding.cashPayBtn.setVisibility(View.GONE);
        binding.scanPayBtn.setVisibility(View.GONE);
        binding.wechatPayBtn.setVisibility(View.GONE);
        binding.alipayBtn.setVisibility(View.GONE);
        binding.bmpPayBtn.setVisibility(View.GONE);
        binding.ricomPayBtn.setVisibility(View.GONE);
        binding.bmpCardPayBtn.setVisibility(View.GONE);
        binding.ricomCardPayBtn.setVisibility(View.GONE);
        binding.stateView.showContent();
        binding.cashPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_CASH)) ? View.VISIBLE : View.GONE);
        binding.scanPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_SCAN)) ? View.VISIBLE : View.GONE);
        binding.wechatPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_WECHATPAY)) ? View.VISIBLE : View.GONE);
        binding.alipayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_ALIPAY)) ? View.VISIBLE : View.GONE);
        if (PayType.hasPayWay(PayType.getTypeStr(PayType.ABC_CHASE_AGGREGATE))) {
            binding.bmpPayBtn.setVisibility(View.VISIBLE);
            binding.bmpCardPayBtn.setVisibility(View.VISIBLE);
            showOnlineContent(PayType.SCAN, TYPE_BMP, true, R.mipmap.image_scan, "点击进行扫码支付", false, "");
        } else if (PayType.hasPayWay(PayType.getTypeStr(PayType.ICBC_CHASE_AGGREGATE))) {
            binding.ricomPayBtn.setVisibility(View.VISIBLE);
            binding.ricomCardPayBtn.setVisibility(View.VISIBLE);
            showOnlineContent(PayType.SCAN, TYPE_RICOM, false, R.mipmap.image_scan, "请扫描消费者手机上的付款码", true, "支持微信、支付宝");
        } else if (PayType.hasPayWay(PayType.getTypeStr(PayType.SCAN))) {
            showOnlineContent(PayType.SCAN, TYPE_SCAN, false, R.mipmap.image_scan, "请扫描消费者手机上的付款码", true, "支持微信、支付宝");
        } else {
            showOfflineContent(PayType.CASH, TYPE_CASH);
        }
    }

    /**
     * Serves cash, TYPE_ALIPAY and TYPE_WECHATPAY after onViewClicked has validated the typed
     * amount. The server records the deposit and no external payment step runs. payWayGid is taken
     * from typePosition, so the selection must not change before the call.
     */
    private void offlinePay() {
        showProgressDialog();
        CardDepositRequest request = new CardDepositRequest();
        request.cardUid = response.cardUid;
        request.deviceId = DeviceInfoUtils.getSerial();
        request.payAmount = price.toString();
        request.giftAmount = giftPrice.toString();
        request.payWayGid = PayType.getTypeStr(typePosition);
        request.posPayType = "offline";
        RetrofitApi.getCardProtocol(this)
                .cardDeposit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<CardDepositResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException ex) {
                super.onError(ex);
                dismissProgressDialog();
                new FailurePromptDialog(context, "支付失败：" + ex.message).show();
            }

            @Override
            public void onNext(CardDepositResponse response) {
                super.onNext(response);
                // Only code "0000" counts as success. Any other code or a transport error shows a
                // failure dialog and leaves the screen open for another try.
                if (response.code.equals("0000")) {
                    dismissProgressDialog();
                    orderId = response.rechargeOutTradeNo;
                    PayItem payItem = new PayItem();
                    payItem.payAmount = price;
                    // The type comes from typePosition, so paySuccess opens the cash box only when
                    // cash was selected.
                    payItem.type = typePosition;
                    paySuccess(payItem);
                } else {
                    dismissProgressDialog();
                    new FailurePromptDialog(context, "支付失败：" + response.msg).show();
                }
            }
        });
    }


    /**
     * Works in two stages. The deposit is first registered with posPayType "plugin", and no money
     * is taken at this point. On "0000" the BMP plugin is started for payAmount, in mode 1 for
     * TYPE_BMP and mode 2 for anything else, which here means TYPE_BMP_CARD. onActivityResult's
     * BMP_PAY branch then records the outcome against bmpBusinessId.
     */
    private void bmpPay(BigDecimal payAmount) {
        showProgressDialog();
        CardDepositRequest request = new CardDepositRequest();
        request.cardUid = response.cardUid;
        request.deviceId = DeviceInfoUtils.getSerial();
        request.payAmount = price.toString();
        request.giftAmount = giftPrice.toString();
        request.payWayGid = PayType.getTypeStr(PayType.ABC_CHASE_AGGREGATE);
        request.onlinePayOrder = null;
        request.pluginPayWay = "ABC_CHASE_AGGREGATE";
        request.posPayType = "plugin";
        RetrofitApi.getCardProtocol(this)
                .cardDeposit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<CardDepositResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException ex) {
                super.onError(ex);
                dismissProgressDialog();
                BigToast.getInstance().showToast(context, "支付失败，原因：" + ex.message);
            }

            @Override
            public void onNext(CardDepositResponse response) {
                super.onNext(response);
                if (response.code.equals("0000")) {
                    dismissProgressDialog();
                    // The server sessionId becomes both the business id for the PluginPay row and
                    // the printed orderId, while the plugin gets a new GUID of its own.
                    bmpBusinessId = response.sessionId;
                    bmpOutTradeNo = RandomGUID.getGId(UserInfo.getDeviceId());
                    orderId = response.sessionId;
                    PayRequest payRequest = new PayRequest();
                    payRequest.sessionId = bmpOutTradeNo;
                    payRequest.amt = BmpPayService.getAmount(payAmount);
                    BmpPayService.scanPay(CardDepositActivity.this, payRequest, typePosition == TYPE_BMP ? 1 : 2);
                    PosApp.get(context).sendLog("pay", "支付成功:" + response.tradeStatus + " outTradeNo:" + bmpOutTradeNo + " msg:" + response.msg);
                } else {
                    dismissProgressDialog();
                    BigToast.getInstance().showToast(context, "支付失败，原因：" + response.msg);
                    PosApp.get(context).sendLog("pay", "支付失败 msg:" + response.msg);
                }
            }
        });

    }

    /**
     * Uses the same two-stage pattern as bmpPay. authCode is the scanned customer code for
     * TYPE_RICOM, and onViewClicked passes null for TYPE_RICOM_CARD, where only cardPay runs and
     * the code is not used.
     */
    private void ricomPay(String authCode, BigDecimal payAmount) {
        showProgressDialog();
        CardDepositRequest request = new CardDepositRequest();
        request.cardUid = response.cardUid;
        request.deviceId = DeviceInfoUtils.getSerial();
        request.payAmount = price.toString();
        request.giftAmount = giftPrice.toString();
        request.payWayGid = PayType.getTypeStr(PayType.ICBC_CHASE_AGGREGATE);
        request.onlinePayOrder = null;
        request.posPayType = "plugin";
        request.pluginPayWay = "ICBC_CHASE_AGGREGATE";
        RetrofitApi.getCardProtocol(this)
                .cardDeposit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<CardDepositResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException ex) {
                super.onError(ex);
                dismissProgressDialog();
                BigToast.getInstance().showToast(context, "支付失败，原因：" + ex.message);
            }

            @Override
            public void onNext(CardDepositResponse response) {
                super.onNext(response);
                if (response.code.equals("0000")) {
                    dismissProgressDialog();
                    ricomBusinessId = response.sessionId;
                    ricomOutTradeNo = RandomGUID.getGId(UserInfo.getDeviceId());
                    orderId = response.sessionId;
                    PosApp.get(context).sendLog("pay", "工行插件支付：orderId=" + ricomOutTradeNo + ", amount=" + payAmount.toString());
                    // typePosition is read when the server answers, and any type other than the
                    // two ricom ones starts no payment.
                    if (typePosition == TYPE_RICOM) {
                        RicomPayService.scanPay(CardDepositActivity.this, payAmount, ricomOutTradeNo, authCode);
                    } else if (typePosition == TYPE_RICOM_CARD) {
                        RicomPayService.cardPay(CardDepositActivity.this, payAmount, ricomOutTradeNo);
                    }
                    PosApp.get(context).sendLog("pay", "支付成功:" + response.tradeStatus + " msg:" + response.msg);
                } else {
                    dismissProgressDialog();
                    BigToast.getInstance().showToast(context, "支付失败，原因：" + response.msg);
                    PosApp.get(context).sendLog("pay", "支付失败 msg:" + response.msg);
                }
            }
        });

    }

    /**
     * Handles plugin results in three branches keyed by request code; a result with no data intent
     * is not recorded at all. Each branch builds a PluginPay with a fresh gid, the stored business
     * id, the current time as version and the shop id. It writes a SUCCESS or FAILURE row and then
     * calls setPluginPay to upload new rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.d("resultCode:" + resultCode + " requestCode:" + requestCode);
        if (requestCode == ContextRequestCode.BMP_PAY && data != null) {
            dismissProgressDialog();
            String transCode = data.getStringExtra("resultCode");
            PluginPay pluginPay = new PluginPay();
            pluginPay.gid = RandomGUID.getGId(UserInfo.getDeviceId());
            pluginPay.orderGid = bmpBusinessId;
            pluginPay.version = System.currentTimeMillis();
            pluginPay.shopId = UserInfo.getShopId();
            L.d("transCode:" + transCode);
            // "-99" is a failure shown with the plugin's own message, and "0" is success. Any
            // other code, including null, is a failure with a generic message; every case writes a
            // row.
            if ("-99".equals(transCode)) {
                pluginPay.tradeStatus = "FAILURE";
                PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                PosApp.get(context).sendLog("pay", "businessId:" + bmpBusinessId + "农行插件回调：-99 " + data.getStringExtra("resultMsg"));
                new FailurePromptDialog(this, data.getStringExtra("resultMsg")).show();
            } else if ("0".equals(transCode)) {
                L.d("transData:" + data.getStringExtra("transData"));
                PayResponse rep = new Gson().fromJson(data.getStringExtra("transData"), PayResponse.class);
                pluginPay.tradeStatus = "SUCCESS";
                pluginPay.transData = new Gson().toJson(rep);
                // payType picks the trade number field and product code: "0" uses refNo and "1" to
                // "4" use orderNo. Any other payType leaves both null on the SUCCESS row.
                if ("0".equals(rep.payType)) {
                    pluginPay.outTradeNo = rep.refNo;
                    pluginPay.productCode = "ABC_CARD";
                } else if ("1".equals(rep.payType)) {
                    pluginPay.outTradeNo = rep.orderNo;
                    pluginPay.productCode = "ABC_SCAN";
                } else if ("2".equals(rep.payType)) {
                    pluginPay.outTradeNo = rep.orderNo;
                    pluginPay.productCode = "ABC_WECHAT";
                } else if ("3".equals(rep.payType)) {
                    pluginPay.outTradeNo = rep.orderNo;
                    pluginPay.productCode = "ABC_ALIPAY";
                } else if ("4".equals(rep.payType)) {
                    pluginPay.outTradeNo = rep.orderNo;
                    pluginPay.productCode = "ABC_UNIONPAY";
                }
                PosApp.get(context).sendLog("pay", "businessId:" + bmpBusinessId + "农行插件回调：" + pluginPay.transData);
                PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                PayItem payItem = new PayItem();
                // The receipt amount is the price, not an amount read from the plugin response.
                payItem.payAmount = price;
                payItem.type = PayType.ABC_CHASE_AGGREGATE;
                payItem.productCode = pluginPay.productCode;
                paySuccess(payItem);
            } else {
                pluginPay.tradeStatus = "FAILURE";
                PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                PosApp.get(context).sendLog("pay", "businessId:" + bmpBusinessId + "农行插件回调： " + transCode + " 支付失败 -1");
                new FailurePromptDialog(this, "支付失败").show();
            }
            // Runs after every outcome, so failed attempts are uploaded as well as successful
            // ones.
            setPluginPay();
            super.onActivityResult(requestCode, resultCode, data);
        } else if ((requestCode == ContextRequestCode.RICOM_PAY || requestCode == ContextRequestCode.RICOM_QUERY) && data != null) {
            String out = data.getStringExtra("out");
            L.d("返回参数：" + out);
            PluginPay pluginPay = new PluginPay();
            pluginPay.gid = RandomGUID.getGId(UserInfo.getDeviceId());
            pluginPay.orderGid = ricomBusinessId;
            pluginPay.version = System.currentTimeMillis();
            pluginPay.shopId = UserInfo.getShopId();
            // Any exception while parsing out or filling the success row lands in the catch, which
            // asks for an order number instead of recording a result. Examples are a missing out,
            // where Gson returns null, or a card number shorter than four characters.
            try {
                TransResponse response = new Gson().fromJson(out, TransResponse.class);
                L.d("transCode:" + out);
                if ("00".equals(response.rspcode)) {
                    dismissProgressDialog();
                    pluginPay.tradeStatus = "SUCCESS";
                    pluginPay.transData = new Gson().toJson(response);
                    // Joins the bank number and the last four characters of the card number:
                    // trans_bankno "880012" with trans_cardno "1234567890123456" gives
                    // "880012_3456".
                    pluginPay.outTradeNo = response.getTrans_bankno() + "_" + response.trans_cardno.substring(response.trans_cardno.length() - 4);
                    // Channels "91", "92" and "93" each map to their own product code, and any
                    // other channel, including null, maps to ICBC_SCAN.
                    if ("91".equals(response.getTrans_channle())) {
                        pluginPay.productCode = "ICBC_WECHAT";
                    } else if ("92".equals(response.getTrans_channle())) {
                        pluginPay.productCode = "ICBC_ALIPAY";
                    } else if ("93".equals(response.getTrans_channle())) {
                        pluginPay.productCode = "ICBC_UNIONPAY";
                    } else {
                        pluginPay.productCode = "ICBC_SCAN";
                    }
                    PosApp.get(context).sendLog("pay", "businessId:" + ricomOutTradeNo + "工行插件回调：" + pluginPay.transData);
                    PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                    PayItem payItem = new PayItem();
                    payItem.payAmount = price;
                    payItem.type = PayType.ICBC_CHASE_AGGREGATE;
                    payItem.productCode = pluginPay.productCode;
                    paySuccess(payItem);
                } else {
                    dismissProgressDialog();
                    pluginPay.tradeStatus = "FAILURE";
                    PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                    PosApp.get(context).sendLog("pay", "businessId:" + ricomOutTradeNo + "工行插件回调： " + out + " 支付失败 -1");
                    // A null or empty rspcode text falls back to the generic failure message.
                    if (TextUtils.isEmpty(response.getRspcode_txt())) {
                        new FailurePromptDialog(this, "支付失败").show();
                    } else {
                        new FailurePromptDialog(this, response.getRspcode_txt()).show();
                    }
                }
                setPluginPay();
            } catch (Exception ex) {
                // The dialog cannot be dismissed. Submitting an order number calls
                // RicomPayService.queryPay for the current price, and cancelling writes a FAILURE
                // row and shows a failure dialog.
                QueryOrderDialog queryOrderDialog = new QueryOrderDialog(context, new QueryOrderDialog.OnQueryOrderDialogListener() {
                    @Override
                    public void onSubmit(String orderNo) {
                        RicomPayService.queryPay(CardDepositActivity.this, price, orderNo);
                    }

                    @Override
                    public void onCancel() {
                        dismissProgressDialog();
                        pluginPay.tradeStatus = "FAILURE";
                        PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                        PosApp.get(context).sendLog("pay", "businessId:" + ricomOutTradeNo + "工行插件手动选择失败(取消查询)： " + out + " 支付失败 -1");
                        new FailurePromptDialog(context, "支付失败").show();
                    }
                });
                queryOrderDialog.setCancelable(false);
                queryOrderDialog.setCanceledOnTouchOutside(false);
                queryOrderDialog.show();
            }
        } else if (requestCode == ContextRequestCode.RICOM_CARD_PAY && data != null) {
            String out = data.getStringExtra("out");
            L.d("返回参数：" + out);
            PluginPay pluginPay = new PluginPay();
            pluginPay.gid = RandomGUID.getGId(UserInfo.getDeviceId());
            pluginPay.orderGid = ricomBusinessId;
            pluginPay.version = System.currentTimeMillis();
            pluginPay.shopId = UserInfo.getShopId();
            try {
                TransResponse response = new Gson().fromJson(out, TransResponse.class);
                L.d("transCode:" + out);
                if ("00".equals(response.rspcode)) {
                    dismissProgressDialog();
                    pluginPay.tradeStatus = "SUCCESS";
                    pluginPay.transData = new Gson().toJson(response);
                    pluginPay.outTradeNo = response.trans_referno + "_" + response.trans_termno.substring(response.trans_termno.length() - 3);
                    pluginPay.productCode = "ICBC_CARD";
                    PosApp.get(context).sendLog("pay", "businessId:" + ricomOutTradeNo + "工行插件回调：" + pluginPay.transData);
                    PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                    PayItem payItem = new PayItem();
                    payItem.payAmount = price;
                    payItem.type = PayType.ICBC_CHASE_AGGREGATE;
                    payItem.productCode = pluginPay.productCode;
                    paySuccess(payItem);
                } else {
                    dismissProgressDialog();
                    pluginPay.tradeStatus = "FAILURE";
                    PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                    PosApp.get(context).sendLog("pay", "businessId:" + ricomOutTradeNo + "工行插件回调： " + out + " 支付失败 -1");
                    if (TextUtils.isEmpty(response.getRspcode_txt())) {
                        new FailurePromptDialog(this, "支付失败").show();
                    } else {
                        new FailurePromptDialog(this, response.getRspcode_txt()).show();
                    }
                }
                setPluginPay();
            } catch (Exception ex) {
                QueryOrderDialog queryOrderDialog = new QueryOrderDialog(context, new QueryOrderDialog.OnQueryOrderDialogListener() {
                    @Override
                    public void onSubmit(String orderNo) {
                        RicomPayService.queryPay(CardDepositActivity.this, price, orderNo);
                    }

                    @Override
                    public void onCancel() {
                        dismissProgressDialog();
                        pluginPay.tradeStatus = "FAILURE";
                        PosApp.get(context).mAppDatabase.orderDao().insert(pluginPay);
                        PosApp.get(context).sendLog("pay", "businessId:" + ricomOutTradeNo + "工行插件手动选择失败(取消查询)： " + out + " 支付失败 -1");
                        new FailurePromptDialog(context, "支付失败").show();
                    }
                });
                queryOrderDialog.setCancelable(false);
                queryOrderDialog.setCanceledOnTouchOutside(false);
                queryOrderDialog.show();
            }

        }
    }

    /**
     * The "SET_PLUGIN_PAY" version row holds the upload watermark for the shop. The rows
     * queryPosPayByVersion returns for that value are sent. An empty selection sends no request,
     * and a failed upload leaves the watermark unchanged, so the same rows are offered again on
     * the next call.
     */
    private void setPluginPay() {
        PluginPayRequest pluginPayRequest = new PluginPayRequest();
        Version version = PosApp.get(CardDepositActivity.this).mAppDatabase.versionDao().selectByName("SET_PLUGIN_PAY", UserInfo.getShopId());
        pluginPayRequest.datas = SynPluginPayModel.getPluginPayModel(PosApp.get(CardDepositActivity.this).mAppDatabase.orderDao().queryPosPayByVersion(version.value, UserInfo.getShopId()));
        if (pluginPayRequest.datas.size() == 0) {
            return;
        }
        RetrofitApi.getSynProtocol(CardDepositActivity.this)
                .setPluginPay(pluginPayRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            // Advances the watermark to the version of the last row sent; because
                            // PluginPay.version is the write time in milliseconds, rows written
                            // later carry higher values.
                            version.value = pluginPayRequest.datas.get(pluginPayRequest.datas.size() - 1).version;
                            PosApp.get(context).mAppDatabase.versionDao().insert(version);
                        }
                    }
                });
    }

    /**
     * CardDepositPay runs the deposit and charge with the scanned code, and its listener drives
     * this screen's progress dialog. The price and giftPrice parameters are captured by the
     * listener, so the PayItem uses the amounts in force at scan time.
     */
    private void onlinePay(String value, BigDecimal price, BigDecimal giftPrice) {
        CardDepositPay pay = new CardDepositPay(context, value, new CardDepositPay.OnlinePayListener() {
            @Override
            public void showDialog() {
                showProgressDialog();
            }

            @Override
            public void dismissDialog() {
                dismissProgressDialog();
            }

            @Override
            public void paySuccess(com.renlanex.pos.business.pay.model.PayResponse payResponse) {
                PayItem payItem = new PayItem();
                payItem.payAmount = price;
                payItem.type = TYPE_SCAN;
                payItem.outTradeNo = payResponse.outTradeNo;
                orderId = payResponse.productCode;
                CardDepositActivity.this.paySuccess(payItem);
            }
        });
        pay.pay(context, response.cardUid, price, giftPrice);
    }

    /**
     * Stores the selection and highlights the button at index typePosition, styling all the others
     * as unselected; null entries in the array are skipped.
     */
    private void setTypeBtnColor(int typePosition) {
        this.typePosition = typePosition;
        Button[] pays = {binding.cashPayBtn, binding.scanPayBtn, binding.alipayBtn, binding.wechatPayBtn, binding.bmpPayBtn, binding.ricomPayBtn, binding.bmpCardPayBtn, binding.ricomCardPayBtn};
        for (int i = 0; i < pays.length; i++) {
            if (pays[i] == null) continue;
            if (i == typePosition) {
                pays[i].setBackgroundResource(R.drawable.square_green);
                pays[i].setTextColor(ContextCompat.getColor(this, android.R.color.white));
            } else {
                pays[i].setBackgroundResource(R.drawable.square_white_stoke);
                pays[i].setTextColor(ContextCompat.getColor(this, R.color.colorText));
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cashPayBtn:
                showOfflineContent(PayType.CASH, TYPE_CASH);
                break;
            // This dialog's onCancel is empty, so cancelling keeps the current amounts, unlike the
            // first dialog, which finishes the screen.
            case R.id.changePriceBtn:
                depositDialog = new CardDepositDialog(context, price, giftPrice, response, new CardDepositDialog.ChangePriceListener() {
                    @Override
                    public void onDialogSubmit(BigDecimal price, BigDecimal giftPrice) {
                        setPrice(price, giftPrice);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                depositDialog.show();
                break;
            // The card buttons only switch the layout; charging starts from onlinePayBtn.
            case R.id.ricomCardPayBtn:
                showOnlineContent(PayType.UP_B2C, TYPE_RICOM_CARD, true, R.mipmap.image_card, "点击进行刷卡支付", false, "");
                break;
            case R.id.bmpCardPayBtn:
                showOnlineContent(PayType.UP_B2C, TYPE_BMP_CARD, true, R.mipmap.image_card, "点击进行刷卡支付", false, "");
                break;
            // Starts the plugin flows that show this button: bmp scan, bmp card and ricom card.
            // TYPE_SCAN and TYPE_RICOM hide it and start from a scan instead.
            case R.id.onlinePayBtn:
                if (NoDoubleClickUtils.isDoubleClick() || settlementSuccess) {
                    return;
                }
                if (typePosition == TYPE_BMP || typePosition == TYPE_BMP_CARD) {
                    bmpPay(price);
                } else if (typePosition == TYPE_RICOM_CARD) {
                    ricomPay(null, price);
                }
                break;
            case R.id.scanPayBtn:
                showOnlineContent(PayType.SCAN, TYPE_SCAN, false, R.mipmap.image_scan, "请扫描消费者手机上的付款码", true, "支持微信、支付宝");
                break;
            case R.id.bmpPayBtn:
                showOnlineContent(PayType.SCAN, TYPE_BMP, true, R.mipmap.image_scan, "点击进行扫码支付", false, "");
                break;
            case R.id.ricomPayBtn:
                showOnlineContent(PayType.SCAN, TYPE_RICOM, false, R.mipmap.image_scan, "请扫描消费者手机上的付款码", true, "支持微信、支付宝");
                break;
            case R.id.wechatPayBtn:
                showOfflineContent(PayType.WECHAT, TYPE_WECHATPAY);
                break;
            case R.id.alipayBtn:
                showOfflineContent(PayType.ALIPAY, TYPE_ALIPAY);
                break;
            // Checks run in this order: double click or already settled, network, a numeric
            // amount, no change for TYPE_ALIPAY and TYPE_WECHATPAY, then enough money. With a
            // price of 30.00, typing 50 is refused for those two types but accepted for cash with
            // 20.00 change; typing 20 is refused for every type.
            case R.id.submitBtn:
                if (NoDoubleClickUtils.isDoubleClick() || settlementSuccess) {
                    return;
                }
                if (!NetworkUtils.isAvailable(CardDepositActivity.this)) {
                    SystemTts.getInstance(this).playNetError();
                    BigToast.getInstance().showToast(this, "请检查网络");
                    return;
                }
                if (TextUtils.isEmpty(binding.payEdit.getText()) || !StringUtils.isNumeric(binding.payEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "请填写金额");
                    return;
                }
                if ((typePosition == TYPE_ALIPAY || typePosition == TYPE_WECHATPAY)
                        && new BigDecimal(binding.payEdit.getText().toString()).compareTo(price) > 0) {
                    BigToast.getInstance().showToast(context, "该收款方式不支持找零");
                    return;
                }
                if (new BigDecimal(binding.payEdit.getText().toString()).compareTo(price) < 0) {
                    BigToast.getInstance().showToast(context, "金额不足");
                    return;
                }
                offlinePay();
                break;
        }
    }

    /**
     * settlementSuccess is set first so later presses are ignored. The voice prompt plays only
     * when the setting allows it, and the cash box opens only when payItem.type equals TYPE_CASH.
     */
    private void paySuccess(PayItem payItem) {
        settlementSuccess = true;
        BigToast.getInstance().showToast(context, "结算成功");
        PosApp.get(context).sendLog("pay", "预付卡充值成功，cardUid:" + response.cardUid);
        if (CashierSetting.canTts()) {
            SystemTts.getInstance(context).playText("预付卡充值成功");
        }
        if (payItem.type == TYPE_CASH) {
            CashboxService.getInstance().openCashBox(context);
        }
        printTicket(payItem);
    }

    /**
     * Computes the balance printed on the receipt. An activated card adds both amounts: 100.00 +
     * 50.00 + 5.00 = 155.00. An unactivated card also subtracts the deposit: 0.00 + 50.00 + 5.00 −
     * 20.00 = 35.00. The screen then returns RESULT_OK and closes.
     */
    private void printTicket(PayItem payItem) {
        if (response.status.equals("activated")) {
            response.total = new BigDecimal(response.total).add(price).add(giftPrice).setScale(2, RoundingMode.HALF_UP).toString();
        } else {
            response.total = new BigDecimal(response.total).add(price).add(giftPrice).subtract(new BigDecimal(response.depositAmount)).setScale(2, RoundingMode.HALF_UP).toString();
        }
        DeviceUtils.printCard(context, orderId, response, price, giftPrice, payItem, 0);
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Selects an offline pay way, resets payEdit to the price and shows the offline layout. It
     * then sends the dual screen the dualScreenShow code and the price.
     */
    @Override
    public void showOfflineContent(int dualScreenShow, int position) {
        setTypeBtnColor(position);
        binding.payEdit.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
        setPayPrice();
        binding.offlineLayout.setVisibility(View.VISIBLE);
        binding.onlineLayout.setVisibility(View.GONE);
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_SHOW_CASH_DIALOG", new Gson().toJson(new DualScreenMessage(dualScreenShow, null, price)));
    }

    /**
     * Selects an online pay way and shows the online layout. isButtonVisible decides whether
     * onlinePayBtn appears, and image, noticeText and littleText fill the prompt area; the dual
     * screen receives the same message as in the offline case.
     */
    @Override
    public void showOnlineContent(int dualScreenShow, int position, boolean isButtonVisible, int image, String noticeText, boolean isLittleTipShow, String littleText) {
        setTypeBtnColor(position);
        binding.payEdit.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
        setPayPrice();
        binding.offlineLayout.setVisibility(View.GONE);
        binding.onlineLayout.setVisibility(View.VISIBLE);
        binding.onlinePayBtn.setVisibility(isButtonVisible ? View.VISIBLE : View.GONE);
        binding.onlinePayImage.setImageResource(image);
        binding.onlinePayText.setText(noticeText);
        binding.onlinePayLittleText.setText(littleText);
        binding.onlinePayLittleText.setVisibility(isLittleTipShow ? View.VISIBLE : View.GONE);
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_SHOW_CASH_DIALOG", new Gson().toJson(new DualScreenMessage(dualScreenShow, null, price)));
    }

    @Override
    public void showMemberPay() {

    }

    /**
     * Returns a label for password states 0, 1 and 2, and an empty string for any other value.
     */
    private String getPwdTypeStr(int pwdStatus) {
        String str = "";
        switch (pwdStatus) {
            case 0:
                str = "无需密码";
                break;
            case 1:
                str = "初始密码";
                break;
            case 2:
                str = "已重置";
                break;
            default:
        }
        return str;
    }
}
