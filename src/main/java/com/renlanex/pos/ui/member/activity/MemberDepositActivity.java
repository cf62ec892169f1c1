/*
 * Runs the point-of-sale screen that tops up a member's balance: the operator sets the deposit and
 * gift amounts in a dialog, picks a pay way, and the activity settles the payment and closes. Cash
 * and own Alipay or WeChat go straight to the member deposit API as offline, scanned payment codes
 * go through MemberDepositPay, and the ABC and ICBC plugin ways first register the deposit on the
 * server and then launch a plugin whose answer returns in onActivityResult. typePosition, set
 * through setTypeBtnColor, decides what the scanner callback and the pay buttons do. price,
 * giftPrice, businessId, outTradeNo and orderId carry state between the request, the plugin result
 * and the printed slip. Every successful path ends in paySuccess, which credits the shown balance,
 * prints and returns RESULT_OK.
 */
package com.renlanex.pos.ui.member.activity;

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
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.api.vo.member.request.MemberDepositRequest;
import com.renlanex.pos.api.vo.pay.response.PayOrderResponse;
import com.renlanex.pos.business.pay.model.PayResponse;
import com.renlanex.pos.business.pay.out.bmp.model.PayRequest;
import com.renlanex.pos.business.pay.out.bmp.service.BmpPayService;
import com.renlanex.pos.business.pay.out.ricom.service.RicomPayService;
import com.renlanex.pos.business.pay.target.member.MemberDepositPay;
import com.renlanex.pos.business.pay.target.settlement.BmpPay;
import com.renlanex.pos.business.pay.target.settlement.RicomPay;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.constant.setting.CashierSetting;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.databinding.ActivityMemberDepositBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.ScanKeyManager;
import com.renlanex.pos.device.cashbox.CashboxService;
import com.renlanex.pos.device.dualscreen.DualScreenMessage;
import com.renlanex.pos.device.dualscreen.DualScreenUtils;
import com.renlanex.pos.ui.cashier.activity.BaseSettlementActivity;
import com.renlanex.pos.ui.cashier.dialog.PayDialog;
import com.renlanex.pos.ui.member.dialog.MemberDepositDialog;
import com.renlanex.pos.utils.NetworkUtils;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.SystemTts;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.FailurePromptDialog;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * Member top-up (balance + gift), the member twin of CardDepositActivity: extra "member" is
 * MemberModel JSON; finishes with RESULT_OK once paid. TYPE_ values index setTypeBtnColor's array,
 * and 0 to 3 are also PayType indices.
 */
public class MemberDepositActivity extends BaseSettlementActivity {
    /**
     * The eight TYPE_ values 0 to 7 follow the button order in setTypeBtnColor; for example
     * TYPE_RICOM (5) highlights ricomPayBtn, the sixth entry, so the two must stay in step when a
     * pay way is added.
     */
    private static final int TYPE_CASH = 0;
    private static final int TYPE_SCAN = 1;
    private static final int TYPE_ALIPAY = 2;
    private static final int TYPE_WECHATPAY = 3;
    /**
     * Modes 4 to 7 are local indices only; requests and successful PayItems for them use
     * PayType.ABC_CHASE_AGGREGATE or PayType.ICBC_CHASE_AGGREGATE instead.
     */
    private static final int TYPE_BMP = 4;
    private static final int TYPE_RICOM = 5;
    private static final int TYPE_BMP_CARD = 6;
    private static final int TYPE_RICOM_CARD = 7;
    /**
     * Both amounts stay zero until the amount dialog submits; price is what the customer pays,
     * while giftPrice is only sent to the server and credited to the balance.
     */
    private BigDecimal price = new BigDecimal("0.00");
    private BigDecimal giftPrice = new BigDecimal("0.00");
    /**
     * Parsed from the "member" extra in onCreate; initView reads its fields directly, and
     * paySuccess rewrites its balance before printing.
     */
    private MemberModel member;
    private ActivityMemberDepositBinding binding;
    private Context context;
    private MemberDepositDialog depositDialog;
    /**
     * Progress dialog for network and plugin calls; it is nulled on dismissal, so a second
     * dismissProgressDialog does nothing.
     */
    private PayDialog payDialog;
    private ScanKeyManager scanKeyManager;
    /**
     * Holds one of the TYPE_ values; only setTypeBtnColor writes it, and the scanner callback,
     * onlinePayBtn, offlinePay and pluginPay read it.
     */
    private int typePosition = 0;
    /**
     * Set in paySuccess; after that, submitBtn and onlinePayBtn return at once, so a paid top-up
     * is not started again.
     */
    private boolean settlementSuccess = false;
    // Server sessionId of the plugin deposit, and the trade number handed to the plugin.
    private String businessId = null;
    private String outTradeNo = null;
    // Recharge number printed on the slip.
    private String orderId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityMemberDepositBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        DualScreenUtils.getInstance().initSettlementScreen(context);
        // The member must be parsed before initView, which fills the header from it.
        member = new Gson().fromJson(getIntent().getStringExtra("member"), MemberModel.class);
        initView();
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        // Keypad input goes into payEdit, the tendered amount.
        binding.keyboard.setEditText(binding.payEdit);
        // Shows the current price as the tendered amount; it is still 0.00 at this point.
        setPayPrice();
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the theme gives this activity no action bar.
        Objects.requireNonNull(actionBar).setTitle("会员充值");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);
    }

    private void initView() {
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        // A top-up is one payment, so the split-payment list stays hidden.
        binding.payList.setVisibility(View.GONE);
        binding.nameText.setText("姓名：" + member.name);
        binding.phoneText.setText("手机号：" + member.phone);
        binding.levelText.setText("等级：" + member.cardTitle);
        binding.balanceText.setText("余额：" + member.balance);
        binding.payEdit.setText("0.00");
        // Runs on each edit. With price 50.00, typing "80" shows 找零金额：30.00, while "40" or
        // non-numeric text hides the line but keeps its space (INVISIBLE).
        binding.payEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            // Change shows only for a numeric tender above the price.
            if (StringUtils.isNumeric(s.toString()) && new BigDecimal(s.toString()).compareTo(price) > 0) {
                binding.changeText.setVisibility(View.VISIBLE);
                binding.changeText.setText("找零金额：" + new BigDecimal(s.toString()).subtract(price).setScale(2, RoundingMode.HALF_UP).toString());
            } else {
                binding.changeText.setVisibility(View.INVISIBLE);
            }
        }));
        // The first amount dialog can't be dismissed; cancelling it leaves the screen.
        showDepositDialog(true);
        // Receives each complete scanned code; the code is dropped unless the mode is TYPE_SCAN or
        // TYPE_RICOM, and with no network only a warning is given.
        scanKeyManager = new ScanKeyManager(value -> {
            if (!NetworkUtils.isAvailable(context)) {
                SystemTts.getInstance(context).playNetError();
                BigToast.getInstance().showToast(context, "请检查网络");
            } else if (typePosition == TYPE_SCAN) {
                onlinePay(value);
            } else if (typePosition == TYPE_RICOM) {
                pluginPay(value);
            }
        });
        // Picks the visible pay ways and a default mode, which also sets typePosition.
        getPayWay();
        // All eleven buttons route to onViewClicked.
        ListenerUtils.setClickListener(this::onViewClicked, binding.scanPayBtn, binding.cashPayBtn, binding.alipayBtn, binding.wechatPayBtn,
                binding.submitBtn, binding.changePriceBtn, binding.onlinePayBtn, binding.ricomCardPayBtn, binding.bmpPayBtn,
                binding.ricomPayBtn, binding.bmpCardPayBtn);
    }

    private void showDepositDialog(boolean first) {
        // Each call builds a new dialog seeded with the current amounts and replaces the field, so
        // dispatchKeyEvent checks the latest one.
        depositDialog = new MemberDepositDialog(context, price, giftPrice, new MemberDepositDialog.ChangePriceListener() {
            @Override
            public void onDialogSubmit(BigDecimal price, BigDecimal giftPrice) {
                // setPrice refreshes the totals and resets the tendered amount.
                setPrice(price, giftPrice);
            }

            @Override
            public void onCancel() {
                if (first) finish();
            }
        });
        // A later dialog, opened from changePriceBtn, can be cancelled by back or an outside
        // touch; its onCancel does nothing, so the previous amounts stay.
        depositDialog.setCancelable(!first);
        depositDialog.setCanceledOnTouchOutside(!first);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keys go to the scanner while the amount dialog is hidden.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK && (depositDialog == null || !depositDialog.isShowing())) {
            scanKeyManager.analysisKeyEvent(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow closes without calling setResult, so the caller gets no RESULT_OK.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initSettlementScreen in onCreate.
        DualScreenUtils.getInstance().destroySettlementScreen();
    }

    private void showProgressDialog() {
        // A network or plugin answer can arrive after the activity is gone, and showing a dialog
        // on a destroyed activity's window would throw.
        if (isDestroyed()) return;
        payDialog = new PayDialog(this, PayDialog.TYPE_PAY);
        payDialog.setCancelable(false);
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.show();
    }

    private void dismissProgressDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    private void setPayPrice() {
        // Resets the tender to the deposit price, so 100 becomes "100.00", and selects it so a new
        // entry can overwrite it.
        binding.payEdit.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
        binding.payEdit.requestFocus();
        binding.payEdit.selectAll();
    }

    private void setPrice(BigDecimal price, BigDecimal giftPrice) {
        this.price = price;
        this.giftPrice = giftPrice;
        binding.priceText.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
        binding.giftPriceText.setText(giftPrice.setScale(2, RoundingMode.HALF_UP).toString());
        // For example, price 100 and gift 20 show 100.00, 20.00 and 120.00.
        binding.totalPriceText.setText(price.add(giftPrice).setScale(2, RoundingMode.HALF_UP).toString());
        setPayPrice();
        // Focusing payEdit in setPayPrice may raise the system keyboard; amounts are entered on
        // the on-screen keypad instead.
        ScreenUtils.hideKeyboard(binding.payEdit);
    }

    /**
     * Shows the pay ways PayType enables. Default: ABC plugin (8), else ICBC plugin (9), else scan,
     * else cash.
     */
    private void getPayWay() {
        binding.stateView.showContent();
        binding.cashPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_CASH)) ? View.VISIBLE : View.GONE);
        binding.scanPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_SCAN)) ? View.VISIBLE : View.GONE);
        binding.alipayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_ALIPAY)) ? View.VISIBLE : View.GONE);
        binding.wechatPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(TYPE_WECHATPAY)) ? View.VISIBLE : View.GONE);
        boolean bmp = PayType.hasPayWay(PayType.getTypeStr(PayType.ABC_CHASE_AGGREGATE));
        // ICBC counts only when ABC is off, so at most one plugin pair of buttons is visible.
        boolean ricom = !bmp && PayType.hasPayWay(PayType.getTypeStr(PayType.ICBC_CHASE_AGGREGATE));
        binding.bmpPayBtn.setVisibility(bmp ? View.VISIBLE : View.GONE);
        binding.bmpCardPayBtn.setVisibility(bmp ? View.VISIBLE : View.GONE);
        binding.ricomPayBtn.setVisibility(ricom ? View.VISIBLE : View.GONE);
        binding.ricomCardPayBtn.setVisibility(ricom ? View.VISIBLE : View.GONE);
        // The default goes through onViewClicked, which sets typePosition and the layout just as a
        // tap would.
        if (bmp) {
            onViewClicked(binding.bmpPayBtn);
        } else if (ricom) {
            onViewClicked(binding.ricomPayBtn);
        } else if (PayType.hasPayWay(PayType.getTypeStr(TYPE_SCAN))) {
            onViewClicked(binding.scanPayBtn);
        } else {
            showOfflineContent(0, TYPE_CASH);
        }
    }

    /**
     * Builds the deposit body shared by the offline and plugin paths; amounts go as
     * BigDecimal.toString, keeping whatever scale price and giftPrice have.
     */
    private MemberDepositRequest getRequest(String payWayGid, String posPayType) {
        MemberDepositRequest request = new MemberDepositRequest();
        request.memberGid = member.memberGid;
        request.deviceId = DeviceInfoUtils.getSerial();
        request.operateUserGid = UserInfo.getUserId();
        request.operateUserName = UserInfo.getUserName();
        request.payAmount = price.toString();
        request.giftAmount = giftPrice.toString();
        request.payWayGid = payWayGid;
        request.posPayType = posPayType;
        return request;
    }

    /**
     * Cash, own Alipay / WeChat: the deposit price (not the tendered amount) is sent as offline.
     */
    private void offlinePay() {
        showProgressDialog();
        // The pay way id comes from typePosition, so this path expects one of the four offline
        // modes.
        RetrofitApi.getMemberProtocol(this).deposit(getRequest(PayType.getTypeStr(typePosition), "offline"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayOrderResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException ex) {
                        super.onError(ex);
                        dismissProgressDialog();
                        new FailurePromptDialog(context, "支付失败：" + ex.message).show();
                    }

                    @Override
                    public void onNext(PayOrderResponse response) {
                        super.onNext(response);
                        dismissProgressDialog();
                        // Only "0000" counts as success; any other code keeps the screen open for
                        // another try and shows the server message.
                        if (response.code.equals("0000")) {
                            orderId = response.rechargeOutTradeNo;
                            // productCode stays null for offline pay ways; the server's recharge
                            // number reaches the slip through orderId.
                            paySuccess(getPayItem(typePosition, null));
                        } else {
                            new FailurePromptDialog(context, "支付失败：" + response.msg).show();
                        }
                    }
                });
    }

    /**
     * Scanned payment code, polled by MemberDepositPay.
     */
    private void onlinePay(String code) {
        // MemberDepositPay drives the progress dialog through these callbacks and reports success
        // through paySuccess.
        new MemberDepositPay(context, code, new MemberDepositPay.OnlinePayListener() {
            @Override
            public void showDialog() {
                showProgressDialog();
            }

            @Override
            public void dismissDialog() {
                dismissProgressDialog();
            }

            @Override
            public void paySuccess(PayResponse payResponse) {
                // For scanned payments, the recharge number printed on the slip comes from
                // productCode.
                orderId = payResponse.productCode;
                PayItem payItem = getPayItem(TYPE_SCAN, null);
                payItem.outTradeNo = payResponse.outTradeNo;
                // The call is qualified because the bare name would resolve to this listener
                // method itself.
                MemberDepositActivity.this.paySuccess(payItem);
            }
        }).pay(context, member, price, giftPrice);
    }

    /**
     * ABC (TYPE_BMP / TYPE_BMP_CARD) or ICBC (TYPE_RICOM with the scanned code, TYPE_RICOM_CARD):
     * the server records the plugin deposit first, then the plugin runs; its answer comes back in
     * onActivityResult.
     */
    private void pluginPay(String authCode) {
        // Both ABC modes share one branch; TYPE_RICOM and TYPE_RICOM_CARD fall to ICBC.
        boolean bmp = typePosition == TYPE_BMP || typePosition == TYPE_BMP_CARD;
        MemberDepositRequest request = getRequest(PayType.getTypeStr(bmp ? PayType.ABC_CHASE_AGGREGATE : PayType.ICBC_CHASE_AGGREGATE), "plugin");
        // pluginPayWay names the plugin by its PayType constant name, alongside payWayGid.
        request.pluginPayWay = bmp ? "ABC_CHASE_AGGREGATE" : "ICBC_CHASE_AGGREGATE";
        showProgressDialog();
        RetrofitApi.getMemberProtocol(this).deposit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayOrderResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException ex) {
                        super.onError(ex);
                        dismissProgressDialog();
                        BigToast.getInstance().showToast(context, "支付失败，原因：" + ex.message);
                    }

                    @Override
                    public void onNext(PayOrderResponse response) {
                        super.onNext(response);
                        // A refused registration ends here and is logged; no plugin is launched,
                        // and the ids from any earlier try stay as they were.
                        if (!response.code.equals("0000")) {
                            dismissProgressDialog();
                            BigToast.getInstance().showToast(context, "支付失败，原因：" + response.msg);
                            PosApp.get(context).sendLog("pay", "会员充值插件下单失败 msg:" + response.msg);
                            return;
                        }
                        dismissProgressDialog();
                        // These must be set before the plugin starts, because onActivityResult
                        // passes businessId, and for ABC also outTradeNo, on to BmpPay and
                        // RicomPay.
                        businessId = response.sessionId;
                        // Each attempt gets a fresh trade number built from the device id.
                        outTradeNo = RandomGUID.getGId(UserInfo.getDeviceId());
                        orderId = response.rechargeOutTradeNo;
                        PosApp.get(context).sendLog("pay", "会员充值插件支付：outTradeNo=" + outTradeNo + ", amount=" + price);
                        if (bmp) {
                            PayRequest payRequest = new PayRequest();
                            payRequest.sessionId = outTradeNo;
                            payRequest.amt = BmpPayService.getAmount(price);
                            // The last argument picks the ABC mode: 1 for scan, 2 for card.
                            BmpPayService.scanPay(MemberDepositActivity.this, payRequest, typePosition == TYPE_BMP ? 1 : 2);
                        } else if (typePosition == TYPE_RICOM) {
                            // authCode is the code the scanner delivered; it is null for the other
                            // modes.
                            RicomPayService.scanPay(MemberDepositActivity.this, price, outTradeNo, authCode);
                        } else {
                            RicomPayService.cardPay(MemberDepositActivity.this, price, outTradeNo);
                        }
                    }
                });
    }

    /**
     * Plugin answers: 1 ABC, 3/5 ICBC scan (5 = the manual query), 4 ICBC card. BmpPay and RicomPay
     * record the PluginPay row, upload it and show failures.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores empty replies and results of other requests; the four accepted codes belong to
        // the plugin calls and their query.
        if (data == null || (requestCode != ContextRequestCode.BMP_PAY && requestCode != ContextRequestCode.RICOM_PAY && requestCode != ContextRequestCode.RICOM_CARD_PAY && requestCode != ContextRequestCode.RICOM_QUERY)) return;
        dismissProgressDialog();
        PayResponse result;
        if (requestCode == ContextRequestCode.BMP_PAY) {
            result = BmpPay.getActivityResult(this, data, businessId, outTradeNo);
        } else if (requestCode == ContextRequestCode.RICOM_CARD_PAY) {
            result = RicomPay.getCardPayResult(this, data, businessId, price);
        } else {
            result = RicomPay.getPayResult(this, data, businessId, price);
        }
        // Any other code leaves the screen open, so the operator can pick a way and pay again.
        if (result.code.equals("0000")) {
            // The type stored is the PayType constant rather than a TYPE_ value, and productCode
            // comes from the plugin result.
            PayItem payItem = getPayItem(requestCode == ContextRequestCode.BMP_PAY ? PayType.ABC_CHASE_AGGREGATE : PayType.ICBC_CHASE_AGGREGATE, result.productCode);
            payItem.outTradeNo = result.outTradeNo;
            paySuccess(payItem);
        }
    }

    private PayItem getPayItem(int type, String productCode) {
        PayItem payItem = new PayItem();
        // The recorded amount is always the deposit price; it never includes the tendered cash or
        // the gift.
        payItem.payAmount = price;
        payItem.type = type;
        payItem.productCode = productCode;
        return payItem;
    }

    /**
     * Voice, cash box (cash only), then the slip with the new balance, and RESULT_OK.
     */
    private void paySuccess(PayItem payItem) {
        // Blocks further submit and plugin clicks until finish takes effect.
        settlementSuccess = true;
        BigToast.getInstance().showToast(context, "充值成功");
        PosApp.get(context).sendLog("pay", "会员充值成功，memberGid:" + member.memberGid);
        if (CashierSetting.canTts()) {
            SystemTts.getInstance(context).playText("会员充值成功");
        }
        // Only the cash tender opens the drawer; offline Alipay and WeChat items carry types 2 and
        // 3.
        if (payItem.type == TYPE_CASH) {
            CashboxService.getInstance().openCashBox(context);
        }
        // Both the paid and gift amounts are credited locally for the slip; for example, balance
        // "100.50", price 50 and gift 10 give "160.50", and an empty balance counts as 0.
        member.balance = new BigDecimal(TextUtils.isEmpty(member.balance) ? "0" : member.balance).add(price).add(giftPrice)
                .setScale(2, RoundingMode.HALF_UP).toString();
        DeviceUtils.printMember(context, orderId, member, price, giftPrice, payItem, 0);
        // The caller gets RESULT_OK and no intent data.
        setResult(RESULT_OK);
        finish();
    }

    private void setTypeBtnColor(int typePosition) {
        // Stores the mode first so every later handler reads the new one; the loop then marks only
        // the button whose index equals it.
        this.typePosition = typePosition;
        Button[] pays = {binding.cashPayBtn, binding.scanPayBtn, binding.alipayBtn, binding.wechatPayBtn, binding.bmpPayBtn, binding.ricomPayBtn, binding.bmpCardPayBtn, binding.ricomCardPayBtn};
        for (int i = 0; i < pays.length; i++) {
            pays[i].setBackgroundResource(i == typePosition ? R.drawable.square_green : R.drawable.square_white_stoke);
            pays[i].setTextColor(ContextCompat.getColor(this, i == typePosition ? android.R.color.white : R.color.colorText));
        }
    }

    public void onViewClicked(View view) {
        // The first number passed to showOfflineContent and showOnlineContent is the
        // customer-display code, sent unchanged in DualScreenMessage.
        switch (view.getId()) {
            case R.id.cashPayBtn:
                showOfflineContent(0, TYPE_CASH);
                break;
            case R.id.alipayBtn:
                showOfflineContent(2, TYPE_ALIPAY);
                break;
            case R.id.wechatPayBtn:
                showOfflineContent(3, TYPE_WECHATPAY);
                break;
            case R.id.scanPayBtn:
                showOnlineContent(1, TYPE_SCAN, false, R.mipmap.image_scan, "请扫描消费者手机上的付款码", true, "支持微信、支付宝");
                break;
            case R.id.ricomPayBtn:
                showOnlineContent(1, TYPE_RICOM, false, R.mipmap.image_scan, "请扫描消费者手机上的付款码", true, "支持微信、支付宝");
                break;
            case R.id.bmpPayBtn:
                // The ABC modes start from onlinePayBtn instead of the scanner, so the button is
                // shown and the small scan hint is hidden.
                showOnlineContent(1, TYPE_BMP, true, R.mipmap.image_scan, "点击进行扫码支付", false, "");
                break;
            case R.id.bmpCardPayBtn:
                showOnlineContent(5, TYPE_BMP_CARD, true, R.mipmap.image_card, "点击进行刷卡支付", false, "");
                break;
            case R.id.ricomCardPayBtn:
                showOnlineContent(5, TYPE_RICOM_CARD, true, R.mipmap.image_card, "点击进行刷卡支付", false, "");
                break;
            case R.id.changePriceBtn:
                showDepositDialog(false);
                break;
            case R.id.onlinePayBtn:
                // Only the ABC modes and ICBC card start here; scan modes wait for the scanner.
                if (NoDoubleClickUtils.isDoubleClick() || settlementSuccess) return;
                if (typePosition == TYPE_BMP || typePosition == TYPE_BMP_CARD || typePosition == TYPE_RICOM_CARD) {
                    pluginPay(null);
                }
                break;
            case R.id.submitBtn:
                if (NoDoubleClickUtils.isDoubleClick() || settlementSuccess) return;
                // Checks run in order: network, a numeric amount, no change for Alipay or WeChat,
                // then enough money. With price 100, "120" passes for cash but not for WeChat, and
                // "80" fails for every way.
                String pay = binding.payEdit.getText().toString();
                if (!NetworkUtils.isAvailable(context)) {
                    SystemTts.getInstance(this).playNetError();
                    BigToast.getInstance().showToast(context, "请检查网络");
                } else if (TextUtils.isEmpty(pay) || !StringUtils.isNumeric(pay)) {
                    BigToast.getInstance().showToast(context, "请填写金额");
                } else if ((typePosition == TYPE_ALIPAY || typePosition == TYPE_WECHATPAY) && new BigDecimal(pay).compareTo(price) > 0) {
                    BigToast.getInstance().showToast(context, "该收款方式不支持找零");
                } else if (new BigDecimal(pay).compareTo(price) < 0) {
                    BigToast.getInstance().showToast(context, "金额不足");
                } else {
                    // The tendered amount only gates the submit; offlinePay sends the deposit
                    // price.
                    offlinePay();
                }
                break;
        }
    }

    @Override
    public void showOfflineContent(int dualScreenShow, int position) {
        setTypeBtnColor(position);
        // Switching mode resets the tendered amount to the price.
        setPayPrice();
        binding.offlineLayout.setVisibility(View.VISIBLE);
        binding.onlineLayout.setVisibility(View.GONE);
        // Mirrors the mode and price on the customer display.
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_SHOW_CASH_DIALOG", new Gson().toJson(new DualScreenMessage(dualScreenShow, null, price)));
    }

    @Override
    public void showOnlineContent(int dualScreenShow, int position, boolean isButtonVisible, int image, String noticeText, boolean isLittleTipShow, String littleText) {
        setTypeBtnColor(position);
        setPayPrice();
        binding.offlineLayout.setVisibility(View.GONE);
        binding.onlineLayout.setVisibility(View.VISIBLE);
        // Shown only where payment starts from onlinePayBtn; scan modes start from the scanner
        // callback.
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
}
