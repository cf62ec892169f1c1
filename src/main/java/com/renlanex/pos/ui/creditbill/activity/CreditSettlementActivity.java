/*
 * Settles a batch of one organization's credit bills handed in as JSON intent extras, totalling
 * them into price and offering the pay methods that PayType allows, with the amount mirrored on
 * the customer screen. The cash, Alipay and WeChat buttons lead the submit button to call pay()
 * directly. Scanned codes and the card button go through scanCode, which posts an online payment
 * and then polls queryOrder through queryFailure up to a retry limit. After that it falls back to
 * a cashier-driven channel query (unknown, then queryChannel). Every SUCCESS result funnels into
 * pay(), which marks the bills settled locally, lowers the organization totals, uploads changed
 * bills and closes the screen.
 */
package com.renlanex.pos.ui.creditbill.activity;

import android.content.Context;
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
import com.google.gson.reflect.TypeToken;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.pay.request.ChannelQueryRequest;
import com.renlanex.pos.api.vo.pay.request.CreditBillPayRequest;
import com.renlanex.pos.api.vo.pay.request.PayQueryRequest;
import com.renlanex.pos.api.vo.pay.response.PayOrderResponse;
import com.renlanex.pos.api.vo.pay.response.PayQueryResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynCreditBillModel;
import com.renlanex.pos.api.vo.synchronize.request.CreditBillRequest;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.constant.setting.CashierSetting;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.databinding.ActivityCreditSettlementBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.device.ScanKeyManager;
import com.renlanex.pos.device.cashbox.CashboxService;
import com.renlanex.pos.device.dualscreen.DualScreenMessage;
import com.renlanex.pos.device.dualscreen.DualScreenUtils;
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
import com.renlanex.widget.SimpleCountDownTimer;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

public class CreditSettlementActivity extends BaseSettlementActivity implements View.OnFocusChangeListener {


    /**
     * These values index the button array in setTypeBtnColor (cash 0, scan 1, alipay 2, wechat 3),
     * are passed to PayType.getTypeStr and CreditBillPayRequest, and are stored as each bill's
     * payWay, so changing one value changes all of those at once.
     */
    private static final int TYPE_CASH = 0;
    private static final int TYPE_SCAN = 1;
    private static final int TYPE_ALIPAY = 2;
    private static final int TYPE_WECHAT = 3;

    private ActivityCreditSettlementBinding binding;
    private Organization organization;
    private List<CreditBill> creditBills;
    private Context context;
    private PayDialog payDialog;
    /**
     * Number of delayed re-queries already fired; queryFailure compares it with 5, and it is
     * incremented only when a retry timer finishes.
     */
    private int queryCount = 0;
    /**
     * Set by pay() once an amount is accepted; the submit and card buttons return early while it
     * is true, so a second tap cannot settle the bills again before finish() takes effect.
     */
    private boolean settlementSuccess = false;
    /**
     * Sum of every bill's totalPrice, rebuilt in initView and kept at its natural scale; entered
     * amounts are compared against it, and it is the amount sent for online payment.
     */
    public BigDecimal price = new BigDecimal(0 + "");//订单价格
    private int quantity = 0;//数量
    private ScanKeyManager scanKeyManager;
    /**
     * Changed only through setTypeBtnColor; scanner input is acted on only while it equals
     * TYPE_SCAN, and updateCreditBill records it as each bill's payWay.
     */
    private int typePosition = TYPE_CASH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityCreditSettlementBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Runs before initView because getPayWay, called from initView, already sends a
        // DUAL_SCREEN_SHOW_CASH_DIALOG broadcast to this settlement screen.
        DualScreenUtils.getInstance().initSettlementScreen(this);
        initView();
        initKeyboard();
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws at once if the activity theme supplies no action bar, rather than
        // failing later on the other two calls.
        Objects.requireNonNull(actionBar).setTitle("还款结算");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);
    }

    private void initView() {
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        Gson gson = new Gson();
        // Both the "organization" and "orderItems" extras are required; a missing extra makes Gson
        // return null and the loop or the name lookup below throws.
        organization = gson.fromJson(getIntent().getStringExtra("organization"), Organization.class);
        creditBills = gson.fromJson(getIntent().getStringExtra("orderItems"), new TypeToken<List<CreditBill>>() {
        }.getType());
        price = new BigDecimal(0 + "");
        // BigDecimal.add keeps the larger scale, so bills of 12.50 and 7.5 give price 20.00 and
        // quantity 2.
        for (CreditBill creditBill : creditBills) {
            price = price.add(creditBill.totalPrice);
            quantity++;
        }
        binding.nameText.setText(organization.name);
        binding.quantityText.setText(quantity + "");
        // priceText shows price at its own scale, while the edit box and hint are rounded to two
        // places HALF_UP; for example 3.125 appears as 3.125 and 3.13.
        binding.priceText.setText(price.toString());
        binding.payEdit.setText(price.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        binding.payEdit.setHint(price.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        binding.payEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            // The change line shows only for non-empty numeric text above price; for example, 50
            // tendered against 37.8 shows 12.20, while an amount equal to or below price hides it.
            if (TextUtils.isEmpty(s.toString()) || !StringUtils.isNumeric(s.toString()) || new BigDecimal(s.toString()).compareTo(price) <= 0) {
                binding.changeText.setVisibility(View.INVISIBLE);
            } else {
                BigDecimal tendered = new BigDecimal(binding.payEdit.getText().toString());
                binding.changeText.setVisibility(View.VISIBLE);
                binding.changeText.setText(tendered.subtract(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
        }));

        // ScanKeyManager builds scanner content from the key events passed in by dispatchKeyEvent;
        // content is ignored unless scan is the selected method, and empty content or no network
        // stops before any payment request.
        scanKeyManager = new ScanKeyManager(content -> {
            if (typePosition == TYPE_SCAN) {
                if (TextUtils.isEmpty(content)) {
                    BigToast.getInstance().showToast(this, "扫描内容不正确");
                } else {
                    if (NetworkUtils.isAvailable(this)) {
                        //进行扫码支付
                        scanCode(price, content);
                    } else {
                        SystemTts.getInstance(this).playNetError();
                        BigToast.getInstance().showToast(this, "请检查网络");
                    }
                }
            }
        });
        getPayWay();

        // Reads out the total through TTS, formatted by StringUtils.getFormatAmount, only when the
        // cashier setting allows speech.
        if (CashierSetting.canTts())
            SystemTts.getInstance(this).playText("合计" + StringUtils.getFormatAmount(price) + "元，请付款");
        // One handler serves all six buttons and tells them apart by view id in onViewClicked.
        ListenerUtils.setClickListener(this::onViewClicked, binding.scanPayBtn, binding.cashPayBtn,
                binding.alipayBtn, binding.wechatPayBtn, binding.submitBtn, binding.cardPayBtn);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key except back is handed to scanKeyManager and consumed by returning true, so
        // hardware keys never reach the focused view; amounts are typed through binding.keyboard
        // instead.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            scanKeyManager.analysisKeyEvent(event);
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //现金结算
            case R.id.cashPayBtn:
                showOfflineContent(TYPE_CASH, TYPE_CASH);
                break;
            //扫码支付
            case R.id.scanPayBtn:
                showOnlineContent(TYPE_SCAN, TYPE_SCAN, false, R.mipmap.image_scan, "请扫描消费者手机上的付款码",
                        true, "支持微信、支付宝");
                break;
            //支付宝结算
            case R.id.alipayBtn:
                showOfflineContent(TYPE_ALIPAY, TYPE_ALIPAY);
                break;
            //微信结算
            case R.id.wechatPayBtn:
                showOfflineContent(TYPE_WECHAT, TYPE_WECHAT);
                break;
            //付款提交
            case R.id.submitBtn:
                // NoDoubleClickUtils drops rapid repeat taps, and settlementSuccess blocks any
                // submit after a settlement was accepted.
                if (NoDoubleClickUtils.isDoubleClick() || settlementSuccess) {
                    return;
                }
                // StringUtils.isNumeric is checked before parsing, so new BigDecimal below is not
                // reached with empty or non-numeric text.
                if (TextUtils.isEmpty(binding.payEdit.getText()) || !StringUtils.isNumeric(binding.payEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "请填写金额");
                    return;
                }
                if (TextUtils.isEmpty(binding.payEdit.getText())) {
                    BigToast.getInstance().showToast(context, "请填写金额");
                    return;
                }
                // pay() decides the outcome by comparing the typed amount with price, and it
                // records the currently selected method.
                pay(new BigDecimal(binding.payEdit.getText().toString()), typePosition);
                break;
            case R.id.cardPayBtn:
                if (NoDoubleClickUtils.isDoubleClick() || settlementSuccess) {
                    return;
                }
                // Starts an online payment for the full price with a null auth code;
                // CreditBillPayRequest still receives the current typePosition.
                scanCode(price, null);
                break;
        }
    }

    /**
     * Skips showing when the activity is already destroyed, because a dialog cannot be attached to
     * a dead window.
     */
    private void showProgressDialog() {
        if (!isDestroyed()) {
            payDialog = new PayDialog(this, PayDialog.TYPE_PAY);
            payDialog.show();
        }
    }

    /**
     * Clearing the reference makes repeated calls harmless, since several callbacks can dismiss
     * along the same path.
     */
    private void dismissProgressDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    /**
     * Hides all four method buttons first, then shows each one PayType.hasPayWay allows. Scan
     * becomes the default selection when it is allowed; otherwise cash is selected, even if its
     * button stays hidden.
     */
    private void getPayWay() {
        binding.cashPayBtn.setVisibility(View.GONE);
        binding.scanPayBtn.setVisibility(View.GONE);
        binding.wechatPayBtn.setVisibility(View.GONE);
        binding.alipayBtn.setVisibility(View.GONE);
        binding.stateView.showContent();
        binding.cashPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_CASH)) ? View.VISIBLE : View.GONE);
        binding.scanPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_SCAN)) ? View.VISIBLE : View.GONE);
        binding.wechatPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_WECHAT)) ? View.VISIBLE : View.GONE);
        binding.alipayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_ALIPAY)) ? View.VISIBLE : View.GONE);
        if (PayType.hasPayWay(PayType.getTypeStr(TYPE_SCAN))) {
            showOnlineContent(TYPE_SCAN, TYPE_SCAN, false,
                    R.mipmap.image_scan, "请扫描消费者手机上的付款码", true, "支持微信、支付宝");
        } else {
            showOfflineContent(TYPE_CASH, TYPE_CASH);
        }
    }

    private void scanCode(BigDecimal price, String authCode) {
        showProgressDialog();
        // A fresh trade number is created for each attempt from the device id, and every later
        // query for this attempt reuses it.
        String outTradeNo = RandomGUID.getGId(UserInfo.getDeviceId());
        CreditBillPayRequest request = CreditBillPayRequest.getOrderRequest(creditBills, typePosition, authCode, price, outTradeNo);

        //支付
        RetrofitApi.getPayProtocol(this).creditBillPay(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayOrderResponse>() {
                    // A failed request is treated as an unknown outcome: it starts delayed polling
                    // with the same outTradeNo instead of reporting failure.
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        queryFailure(outTradeNo);
                    }

                    @Override
                    public void onNext(PayOrderResponse payOrderResponse) {
                        super.onNext(payOrderResponse);
                        // "0000" means the request itself was accepted and tradeStatus then
                        // decides. String.valueOf turns a null status into "null", which falls to
                        // the default branch and is queried.
                        if (payOrderResponse.code.equals("0000")) {//支付请求成功
                            switch (String.valueOf(payOrderResponse.tradeStatus)) {
                                case "SUCCESS"://支付成功
                                    dismissProgressDialog();
                                    // Passes the full price, so pay() takes its equal-amount
                                    // branch and reports no change.
                                    pay(CreditSettlementActivity.this.price, TYPE_SCAN);
                                    PosApp.get(context).sendLog("pay", "挂账还款支付成功，原因：" + payOrderResponse.msg);
                                    break;
                                case "FAILURE"://支付失败
                                    dismissProgressDialog();
                                    BigToast.getInstance().showToast(context, "支付失败，原因：" + payOrderResponse.msg);
                                    PosApp.get(context).sendLog("pay", "挂账还款支付失败，原因：" + payOrderResponse.msg);
                                    break;
                                case "WAITING"://正在支付
                                default:
                                    // The first query runs at once using the number the server
                                    // echoes back, and the progress dialog stays open while it
                                    // runs.
                                    queryOrder(payOrderResponse.outTradeNo);
                                    PosApp.get(context).sendLog("pay", "挂账还款支付成功，需要查询，原因：" + payOrderResponse.msg);
                                    break;
                            }
                        } else {//支付请求失败
                            dismissProgressDialog();
                            BigToast.getInstance().showToast(context, "支付失败，原因：" + payOrderResponse.msg);
                            PosApp.get(context).sendLog("pay", "支付失败，原因：" + payOrderResponse.msg);
                        }
                    }
                });
    }


    /**
     * Asks the pay service for the status of one trade. SUCCESS and FAILURE end the attempt, while
     * a pending status, an error or a non-"0000" code hands over to queryFailure for another
     * delayed try.
     */
    private void queryOrder(String outTradeNo) {
        //查询订单
        PayQueryRequest request = new PayQueryRequest();
        request.outTradeNo = outTradeNo;
        RetrofitApi.getPayProtocol(this).payQuery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayQueryResponse>() {

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        queryFailure(outTradeNo);
                        PosApp.get(context).sendLog("pay", "还款查询网络失败 outTradeNo:" + request.outTradeNo + " msg:" + e.message);
                    }

                    @Override
                    public void onNext(PayQueryResponse payQueryResponse) {
                        super.onNext(payQueryResponse);
                        if (payQueryResponse.code.equals("0000")) {//查询请求成功
                            switch (payQueryResponse.tradeStatus) {
                                case "SUCCESS"://支付成功
                                    dismissProgressDialog();
                                    pay(CreditSettlementActivity.this.price, TYPE_SCAN);
                                    break;
                                case "FAILURE"://支付失败
                                    dismissProgressDialog();
                                    new FailurePromptDialog(context, "支付失败，原因：" + payQueryResponse.msg).show();
                                    break;
                                default://正在支付
                                    queryFailure(outTradeNo);
                                    break;
                            }
                            PosApp.get(context).sendLog("pay", "还款成功 outTradeNo:" + request.outTradeNo + " msg:" + payQueryResponse.msg);
                        } else {
                            queryFailure(outTradeNo);
                            PosApp.get(context).sendLog("pay", "还款失败 outTradeNo:" + request.outTradeNo + " msg:" + payQueryResponse.msg);
                        }
                    }
                });
    }

    private void queryFailure(String outTradeNo) {
        // With five retries allowed, the counter goes 0 to 5 across five timed queries; if the
        // fifth also fails, queryCount is 5 and the flow moves to unknown().
        if (queryCount < 5) {
            //延时后再次查询
            SimpleCountDownTimer countDownTimer = new SimpleCountDownTimer(
                    DeviceInfoUtils.getMetaData(this, "CHANNEL_NAME").equals("chuangshi") ? 10 * 1000 : 5 * 1000, 1000) {
                @Override
                public void onFinish() {
                    queryCount++;
                    queryOrder(outTradeNo);
                }
            };
            countDownTimer.start();
        } else {
            unknown(outTradeNo);
        }
    }

    /**
     * 未明
     */
    private void unknown(String outTradeNo) {
        // Closes the progress dialog and shows a dialog that cannot be dismissed by back or
        // outside taps. Submitting a channel trade number runs a channel query, while cancelling
        // shows a failure prompt and leaves the bills unsettled.
        dismissProgressDialog();
        QueryOrderDialog queryOrderDialog = new QueryOrderDialog(this, new QueryOrderDialog.OnQueryOrderDialogListener() {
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
     * Looks up the trade using both numbers. Any result other than SUCCESS or FAILURE, including
     * errors and non-"0000" codes, reopens the unknown dialog, so the loop lasts until success,
     * failure or a cashier cancel.
     */
    private void queryChannel(String outTradeNo, String channelTradeNo) {
        showProgressDialog();
        ChannelQueryRequest request = new ChannelQueryRequest();
        request.outTradeNo = outTradeNo;
        request.channelTradeNo = channelTradeNo;
        PosApp.get(this).sendLog("pay", "渠道请求查询 outTradeNo:" + outTradeNo);
        RetrofitApi.getPayProtocol(this).channelQuery(request)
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
                    public void onNext(PayQueryResponse payQueryResponse) {
                        super.onNext(payQueryResponse);
                        if (payQueryResponse.code.equals("0000")) {//查询成功
                            switch (payQueryResponse.tradeStatus) {
                                case "SUCCESS"://支付成功
                                    dismissProgressDialog();
                                    pay(CreditSettlementActivity.this.price, TYPE_SCAN);
                                    break;
                                case "FAILURE"://支付失败
                                    dismissProgressDialog();
                                    new FailurePromptDialog(context, "渠道查询失败，原因：" + payQueryResponse.msg).show();
                                    break;
                                default://正在支付
                                    unknown(outTradeNo);
                                    break;
                            }
                            PosApp.get(context).sendLog("pay", "渠道查询成功:" + payQueryResponse.tradeStatus + " outTradeNo:" + request.outTradeNo + " msg:" + payQueryResponse.msg);
                        } else {
                            PosApp.get(context).sendLog("pay", "渠道查询失败 outTradeNo:" + request.outTradeNo + " msg:" + payQueryResponse.msg);
                            BigToast.getInstance().showToast(context, payQueryResponse.msg);
                            unknown(outTradeNo);
                        }
                    }
                });
    }

    /**
     * Writes price at its natural scale, then focuses the field and selects all of its text.
     */
    private void setPayPrice() {
        binding.payEdit.setText(price.toString());
        binding.payEdit.requestFocus();
        binding.payEdit.selectAll();
    }

    /**
     * 挂账还款
     */
    private void pay(BigDecimal payPrice, int payType) {
        // A lower amount only shows a toast and changes nothing. A higher amount reports change,
        // for example 50 against 37.80 gives 12.20 yuan. An equal amount reports plain success.
        // Both success branches update the bills, upload them, open the cash box only for cash,
        // speak if allowed and finish.
        if (payPrice.compareTo(price) < 0) {
            BigToast.getInstance().showToast(this, "还款金额不能小于订单金额");
        } else if (payPrice.compareTo(price) > 0) {
            // Set before the database work so that the button guards block re-entry at once.
            settlementSuccess = true;
            BigToast.getInstance().showToast(this, "结算成功，找零" + payPrice.subtract(price).setScale(2, RoundingMode.HALF_UP).toString() + "元");
            updateCreditBill();
            synCreditBill();
            if (payType == TYPE_CASH)
                CashboxService.getInstance().openCashBox(context);
            if (CashierSetting.canTts())
                SystemTts.getInstance(this).playText("结算成功，找零" + StringUtils.getFormatAmount(payPrice.subtract(price)) + "元");
            finish();
        } else {
            settlementSuccess = true;
            BigToast.getInstance().showToast(this, "结算成功");
            updateCreditBill();
            synCreditBill();
            if (payType == TYPE_CASH)
                CashboxService.getInstance().openCashBox(context);
            if (CashierSetting.canTts())
                SystemTts.getInstance(this).playText("结算成功");
            finish();
        }
    }

    /**
     * Each bill gets status 1, the selected method, the logged-in user id from MMKV, and the
     * current time as both updateTime and version; synCreditBill later selects bills by that
     * version. The organization is re-inserted after every bill, so totals of 100 with bills of 30
     * and 20 end at 50, with number lowered by 2.
     */
    private void updateCreditBill() {
        for (CreditBill creditBill : creditBills) {
            creditBill.status = 1;
            creditBill.payWay = typePosition;
            creditBill.payUserId = MMKV.defaultMMKV().decodeString("key_user_id");
            creditBill.updateTime = System.currentTimeMillis();
            creditBill.version = System.currentTimeMillis();
            PosApp.get(context).mAppDatabase.orderDao().insert(creditBill);
            organization.totalPrice = organization.totalPrice.subtract(creditBill.totalPrice);
            organization.number--;
            PosApp.get(context).mAppDatabase.organizationDao().insert(organization);
        }
    }

    /**
     * Sets the keyboard's text colour and 24 dp size. The focus listener then binds the keyboard
     * to payEdit, and the focus request triggers that binding at once.
     */
    private void initKeyboard() {
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        binding.payEdit.setOnFocusChangeListener(this);
        binding.payEdit.requestFocus();
        binding.payEdit.selectAll();
    }

    /**
     * The array order must match the TYPE_ constants; for example, position 1 turns scanPayBtn
     * green and the other three white with outlines.
     */
    private void setTypeBtnColor(int position) {
        typePosition = position;
        Button[] buttons = {binding.cashPayBtn, binding.scanPayBtn, binding.alipayBtn, binding.wechatPayBtn};
        for (int i = 0; i < buttons.length; i++) {
            if (i == position) {
                buttons[i].setBackgroundResource(R.drawable.square_green);
                buttons[i].setTextColor(ContextCompat.getColor(this, android.R.color.white));
            } else {
                buttons[i].setBackgroundResource(R.drawable.square_white_stoke);
                buttons[i].setTextColor(ContextCompat.getColor(this, R.color.colorText));
            }
        }
    }

    /**
     * Attaches the on-screen keyboard to payEdit each time the field gains focus, so taps on the
     * keys write into it.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            binding.keyboard.setEditText(binding.payEdit);
        }
    }

    /**
     * 上传挂帐单
     */
    private void synCreditBill() {
        // Runs only with network. It reads the stored GET_CREDIT_BILL version for the shop, loads
        // bills through queryCreditBillByVersion, and posts them when there are any. On a "0000"
        // reply it stores the version of the last element in the list as the new marker for the
        // next upload.
        if (NetworkUtils.isAvailable(this)) {
            Version version = PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_CREDIT_BILL", UserInfo.getShopId());
            L.d("creditbill version" + version.value);
            CreditBillRequest request = new CreditBillRequest();
            request.datas = SynCreditBillModel.getCreditBillModel(PosApp.get(this).mAppDatabase.orderDao()
                    .queryCreditBillByVersion(MMKV.defaultMMKV().decodeString("key_shop_id"), version.value)
            );
            if (request.datas.size() > 0) {
                RetrofitApi.getSynProtocol(this).setCreditBill(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiObserver<BaseResponse>() {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                super.onNext(baseResponse);
                                if (baseResponse.code.equals("0000")) {
                                    version.value = request.datas.get(request.datas.size() - 1).version;
                                    PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                    L.d("上传挂帐单成功");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Tells the customer screen to dismiss its cash dialog before tearing the settlement screen
     * down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_DISMISS_CASH_DIALOG", "");
        DualScreenUtils.getInstance().destroySettlementScreen();
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void showMemberPay() {

    }


    /**
     * Highlights the method, resets the amount to price, shows the offline layout and sends the
     * customer screen a DualScreenMessage with payType and price; every caller here passes the
     * same value for both ints.
     */
    @Override
    public void showOfflineContent(int payType, int typePosition) {
        setTypeBtnColor(typePosition);
        binding.payEdit.setText(price.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        setPayPrice();
        binding.offlineLayout.setVisibility(View.VISIBLE);
        binding.onlineLayout.setVisibility(View.GONE);
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_SHOW_CASH_DIALOG",
                new Gson().toJson(new DualScreenMessage(payType, null, price)));
    }


    /**
     * Same reset as the offline view, but shows the online layout with the given image, prompt and
     * optional small line; isButtonVisible is not read here.
     */
    @Override
    public void showOnlineContent(int payType, int typePosition, boolean isButtonVisible, int resourceId, String message,
                                  boolean isShowLittleMessage, String littleMessage) {
        setTypeBtnColor(typePosition);
        binding.payEdit.setText(price.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        setPayPrice();
        binding.offlineLayout.setVisibility(View.GONE);
        binding.onlineLayout.setVisibility(View.VISIBLE);
        binding.onlinePayImage.setImageResource(resourceId);
        binding.onlinePayText.setText(message);
        binding.onlinePayLittleText.setText(littleMessage);
        binding.onlinePayLittleText.setVisibility(isShowLittleMessage ? View.VISIBLE : View.GONE);
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_SHOW_CASH_DIALOG",
                new Gson().toJson(new DualScreenMessage(payType, null, price)));
    }
}
