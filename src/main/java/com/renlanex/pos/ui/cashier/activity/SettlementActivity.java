/*
 * Runs checkout for one stored order: the cashier takes one or more payments until the remaining
 * amount reaches zero, then the order is marked paid and saved with its payment and credit
 * records, a receipt is printed and the screen finishes with RESULT_OK. The order id, price string
 * and optional member JSON arrive as intent extras, and the running totals alreadyPrice and
 * remainPrice are shared by every path. Each payment method (cash entry, scanner input, card
 * reader, member balance, credit, or an external payment app returning through onActivityResult)
 * ends its success path in pay(), which updates the totals and decides whether the order is
 * complete. Before the first payment, choosing a method re-rounds the price by the cashier rule;
 * after a payment exists, the price stays fixed.
 */
package com.renlanex.pos.ui.cashier.activity;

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
import com.braberia.pos.reader.IcReader;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.card.response.CardInfoResponse;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.business.pay.model.PayResponse;
import com.renlanex.pos.business.pay.target.settlement.BmpPay;
import com.renlanex.pos.business.pay.target.settlement.CardPay;
import com.renlanex.pos.business.pay.target.settlement.CreditPay;
import com.renlanex.pos.business.pay.target.settlement.MemberPay;
import com.renlanex.pos.business.pay.target.settlement.OnlinePay;
import com.renlanex.pos.business.pay.target.settlement.RicomPay;
import com.renlanex.pos.business.syn.PaySynUtils;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.PwdType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.constant.setting.CashierSetting;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.databinding.ActivitySettlementBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.ScanKeyManager;
import com.renlanex.pos.device.cashbox.CashboxService;
import com.renlanex.pos.device.dualscreen.DualScreenMessage;
import com.renlanex.pos.device.dualscreen.DualScreenUtils;
import com.renlanex.pos.ui.card.dialog.CardReadDialog;
import com.renlanex.pos.ui.cashier.adapter.PayAdapter;
import com.renlanex.pos.ui.cashier.dialog.ChangePriceDialog;
import com.renlanex.pos.ui.cashier.dialog.PayDialog;
import com.renlanex.pos.utils.NetworkUtils;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.SystemTts;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.AlertDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.FailurePromptDialog;
import com.renlanex.pos.widget.PasswordDialog;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class SettlementActivity extends BaseSettlementActivity {

    /**
     * Index of the selected payment method. Only setTypeBtnColor assigns it. It decides how
     * scanned codes and the submit and online buttons are handled, and it doubles as the index of
     * the highlighted button.
     */
    private int typePosition = PayType.TYPE_POSITION_CASH;

    /**
     * Set once the order is completed in pay(). After that, the submit and online pay buttons
     * return early, so a second tap cannot record another payment.
     */
    private boolean settlementSuccess = false;
    /**
     * Price the order is settled against after rounding or a manual change. pay() writes it to
     * order.payPrice and uses it to work out change.
     */
    public BigDecimal discountPrice;
    /**
     * Card-read dialog shown while the IC reader waits for a card. It is kept so the reader
     * callbacks can dismiss it.
     */
    private CardReadDialog dialog;
    private Context context;

    /**
     * Payments recorded so far, in order. The adapter shows this same list, and insertPay writes
     * it to the database only when the order completes.
     */
    private List<PayItem> pays = new ArrayList<>();
    /**
     * Credit (booking) records made during this checkout. Each is linked to its payment through
     * payId, so removing that payment drops the record.
     */
    private List<CreditBill> creditBills = new ArrayList<>();
    private PayAdapter adapter;
    private PayDialog payDialog;

    private String orderId;
    /**
     * Sum of the payments so far. Removing a payment subtracts from it and pay() adds to it,
     * rounded to two decimals.
     */
    public BigDecimal alreadyPrice = BigDecimal.ZERO;
    /**
     * Order price parsed from the intent. It stays unchanged and is stored as the amount of every
     * PayItem.
     */
    public BigDecimal price;
    /**
     * Amount still owed. Paying reduces it and removing a payment restores it; changePrice resets
     * it to the new price.
     */
    public BigDecimal remainPrice;
    /**
     * Base from which the cashier rounding rule is applied each time a method is chosen. A manual
     * price change replaces it, so later rounding starts from the changed price.
     */
    private BigDecimal unroundedPrice;

    private ScanKeyManager scanKeyManager;

    private MemberModel member;
    /**
     * Becomes true once a member-balance payment covered only part of the order, so the member
     * panel then says the balance is used up.
     */
    private boolean hasMemberPay = false;

    private ActivitySettlementBinding binding;

    /**
     * Business id handed back by the Ricom and BMP payment flows through onPrepare. It is read
     * again when their result arrives in onActivityResult.
     */
    private String businessId = null;
    /**
     * Passed with businessId to BmpPay.getActivityResult when a BMP payment result is read.
     */
    private String outTradeNo = null;

    /**
     * Manual price dialog. While it is showing, key events and scanned codes are not routed to
     * payment handling.
     */
    private ChangePriceDialog priceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is kept as a field because the payment callbacks and database calls below use it
        // after onCreate.
        context = this;
        binding = ActivitySettlementBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        DualScreenUtils.getInstance().initSettlementScreen(this);

        // The member extra is optional. When it is present, the JSON is parsed into a MemberModel
        // and the member phone and balance are shown; otherwise the member area is hidden and
        // member stays null.
        String memberJson = getIntent().getStringExtra("member");
        if (!TextUtils.isEmpty(memberJson)) {
            member = new Gson().fromJson(memberJson, MemberModel.class);
            binding.memberContentLayout.setVisibility(View.VISIBLE);
            binding.memberPhoneText.setText("会员电话：" + member.phone);
            binding.balanceText.setText("余额：" + member.balance);
        } else {
            binding.memberContentLayout.setVisibility(View.GONE);
        }
        // initView must run before initKeyboard because it creates the scanner manager and fills
        // the amount field that the keyboard is bound to.
        initView();
        initKeyboard();
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setTitle("结算");
        // add back arrow to toolbar
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);

        // The manual price button appears only when the user's permissions contain this exact
        // string.
        binding.changePriceBtn.setVisibility(UserInfo.getPermissions().contains("v1:sales:changeMoney") ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key except back is consumed here and fed to the scanner parser, so hardware key
        // input does not reach the focused views. The one exception is while the price dialog is
        // showing, so typing into that dialog works.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK && (priceDialog == null || !priceDialog.isShowing())) { //返回键以外的按键交给扫码枪解析
            scanKeyManager.analysisKeyEvent(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A single progress dialog is created lazily and reused by all payment flows. Nothing is shown
     * once the activity is finishing.
     */
    private void showProgressDialog() {
        if (!isFinishing()) {
            if (payDialog == null)
                payDialog = new PayDialog(this, PayDialog.TYPE_PAY);
            payDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (!isFinishing()) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    private void initView() {
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        orderId = getIntent().getStringExtra("orderId");
        // The price extra must be a numeric string; a missing or non-numeric value makes the
        // BigDecimal constructor throw. Each of the three fields gets its own parsed value at two
        // decimals, for example "12.345" becomes 12.35.
        price = new BigDecimal(getIntent().getStringExtra("price"))
                .setScale(2, RoundingMode.HALF_UP);
        discountPrice = new BigDecimal(getIntent().getStringExtra("price"))
                .setScale(2, RoundingMode.HALF_UP);
        remainPrice = new BigDecimal(getIntent().getStringExtra("price"))
                .setScale(2, RoundingMode.HALF_UP);
        unroundedPrice = price;

        binding.beforePriceText.setText("订单金额：" + price.setScale(2, RoundingMode.HALF_UP).toString());
        binding.discountText.setText("折扣优惠：100%");
        binding.realPriceText.setText(price.toString());
        binding.payEdit.setText(price.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        binding.payEdit.setHint(price.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        // Shows the change due whenever the typed amount exceeds the amount still owed. For
        // example, with 18.50 owed and 20 typed, it shows 1.50. Empty or non-numeric input hides
        // the line.
        binding.payEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (!TextUtils.isEmpty(s.toString()) && StringUtils.isNumeric(s.toString()) &&
                    new BigDecimal(s.toString()).compareTo(remainPrice) > 0) {
                BigDecimal tendered = new BigDecimal(s.toString()).setScale(2, RoundingMode.HALF_UP);
                binding.changeText.setVisibility(View.VISIBLE);
                binding.changeText.setText("找零金额：" + tendered.subtract(remainPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            } else {
                binding.changeText.setVisibility(View.INVISIBLE);
            }
        }));

        // Called when a recorded payment is removed from the list. For a booking payment, the
        // credit records whose payId matches the payment id are dropped first. The totals are then
        // reversed using the item before it is removed from pays, which is why pays.remove comes
        // after the arithmetic.
        adapter = new PayAdapter(context, pays, index -> {
            if (pays.get(index).type == PayType.BOOKING) {
                Iterator<CreditBill> iterator = creditBills.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().payId.equals(pays.get(index).id)) {
                        iterator.remove();
                    }
                }
            }
            alreadyPrice = alreadyPrice.subtract(pays.get(index).payAmount);
            remainPrice = remainPrice.add(pays.get(index).payAmount);
            setCashierPrice();
            setPayPrice();
            pays.remove(index);

            // pay() disables the price button after a partial payment. Once no payments remain,
            // the price may be changed again.
            if (pays.size() == 0) {
                binding.changePriceBtn.setBackgroundResource(R.color.teal_200);
                binding.changePriceBtn.setClickable(true);
            }
            adapter.notifyDataSetChanged();
        });
        // Handles a complete code from the scanner or card swipe. Nothing happens while the price
        // dialog is open or when the network is down. Only the scan, magnetic card and Ricom scan
        // positions act on the code, each behind the double-click guard; any other selected method
        // ignores it.
        scanKeyManager = new ScanKeyManager(code -> {
            if (priceDialog == null || !priceDialog.isShowing()) {
                if (!NetworkUtils.isAvailable(SettlementActivity.this)) {
                    SystemTts.getInstance(SettlementActivity.this).playNetError();
                    new FailurePromptDialog(SettlementActivity.this, "请检查网络连接")
                            .show();
                    return;
                }

                if (typePosition == PayType.TYPE_POSITION_SCAN && !NoDoubleClickUtils.isDoubleClick()) {
                    if (TextUtils.isEmpty(code)) {
                        BigToast.getInstance().showToast(SettlementActivity.this, "扫描内容不正确");
                    } else {
                        onlinePay(code);
                    }
                } else if (typePosition == PayType.TYPE_POSITION_MAGNETIC_CARD && !NoDoubleClickUtils.isDoubleClick()) {
                    if (TextUtils.isEmpty(code)) {
                        BigToast.getInstance().showToast(SettlementActivity.this, "扫描内容不正确");
                    } else {
                        // The raw swipe text is reduced to a card number by
                        // StringUtils.getMagneticCard. A null result is rejected inside cardPay
                        // with a format toast.
                        cardPay(StringUtils.getMagneticCard(code));
                    }
                } else if (typePosition == PayType.TYPE_POSITION_RICOM_SCAN && !NoDoubleClickUtils.isDoubleClick()) {
                    if (TextUtils.isEmpty(code)) {
                        BigToast.getInstance().showToast(SettlementActivity.this, "扫描内容不正确");
                    } else {
                        ricomPay(code, typePosition);
                    }
                }
            }
        });
        binding.payList.setAdapter(adapter);
        // Shows the initial totals (nothing paid, full price owed) before the method buttons are
        // set up.
        setCashierPrice();
        getPayWay();
        if (CashierSetting.canTts())
            SystemTts.getInstance(this).playText("合计" + StringUtils.getFormatAmount(price) + "元，请付款");

        // All method buttons plus submit, price change and online pay share onViewClicked, which
        // switches on the view id.
        ListenerUtils.setClickListener(this::onViewClicked, binding.scanPayBtn, binding.cashPayBtn,
                binding.alipayBtn, binding.wechatPayBtn, binding.bookingBtn, binding.submitBtn,
                binding.changePriceBtn, binding.cardBtn, binding.onlinePayBtn, binding.memberBtn,
                binding.faceBtn, binding.icCardBtn, binding.magneticCardBtn, binding.bmpScanPayBtn,
                binding.bmpCardPayBtn, binding.ricomCardPayBtn, binding.ricomScanPayBtn);
    }

    /**
     * Display only: shows the paid and remaining totals at two decimals without changing the
     * fields.
     */
    private void setCashierPrice() {
        binding.alreadyPriceText.setText(alreadyPrice.setScale(2, RoundingMode.HALF_UP).toString());
        binding.remainingPriceText.setText(remainPrice.setScale(2, RoundingMode.HALF_UP).toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Leaving checkout deletes this order's items from the database, with a confirmation first if
     * any payment was recorded. Recorded payments are lost because insertPay only runs when the
     * order completes. The order row itself is not deleted here.
     */
    private void exit() {
        if (pays != null && pays.size() > 0) {
            new AlertDialog(this, "提示", "已进行部分支付，是否退出结算？(已支付的金额会失效)", () -> {
                PosApp.get(this).sendLog("pay", "用户手动退出结算");
                List<OrderItem> items = PosApp.get(context).mAppDatabase
                        .orderDao().queryOrderItemById(orderId);
                for (OrderItem item : items) {
                    PosApp.get(context).mAppDatabase.orderDao().delete(item);
                }
                finish();
            }).show();
        } else {
            PosApp.get(this).sendLog("pay", "用户手动退出结算");
            List<OrderItem> items = PosApp.get(context).mAppDatabase
                    .orderDao().queryOrderItemById(orderId);
            for (OrderItem item : items) {
                PosApp.get(context).mAppDatabase.orderDao().delete(item);
            }
            finish();
        }
    }

    /**
     * Fills the amount field with the remaining amount and selects it, so the next typed digits
     * replace it rather than append.
     */
    private void setPayPrice() {
        binding.payEdit.setText(remainPrice.setScale(2, RoundingMode.HALF_UP).toString());
        binding.payEdit.requestFocus();
        binding.payEdit.selectAll();//全选edt中的内容
    }

    /**
     * Builds the method buttons from the configured payment ways. Member, IC card and magnetic
     * card start hidden and are shown only when their extra conditions hold. Each pair of
     * aggregate buttons shares one configuration check, so both appear or both hide.
     */
    private void getPayWay() {
        binding.memberBtn.setVisibility(View.GONE);
        binding.icCardBtn.setVisibility(View.GONE);
        binding.magneticCardBtn.setVisibility(View.GONE);
        binding.stateView.showContent();
        binding.cashPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.CASH)) ? View.VISIBLE : View.GONE);
        binding.scanPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.SCAN)) ? View.VISIBLE : View.GONE);
        binding.wechatPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.WECHAT)) ? View.VISIBLE : View.GONE);
        binding.alipayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.ALIPAY)) ? View.VISIBLE : View.GONE);
        binding.cardBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.UP_B2C)) ? View.VISIBLE : View.GONE);
        binding.faceBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.UP_FACE)) ? View.VISIBLE : View.GONE);
        binding.bookingBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.BOOKING)) ? View.VISIBLE : View.GONE);
        binding.bmpScanPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.ABC_CHASE_AGGREGATE)) ? View.VISIBLE : View.GONE);
        binding.bmpCardPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.ABC_CHASE_AGGREGATE)) ? View.VISIBLE : View.GONE);
        binding.ricomCardPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.ICBC_CHASE_AGGREGATE)) ? View.VISIBLE : View.GONE);
        binding.ricomScanPayBtn.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.ICBC_CHASE_AGGREGATE)) ? View.VISIBLE : View.GONE);
        // The member button needs the member card payment way, a member passed in, and a numeric
        // balance above zero.
        if (PayType.hasPayWay(PayType.getTypeStr(PayType.MEMBER_CARD))) {
            if (member != null && StringUtils.isNumeric(member.balance) &&
                    new BigDecimal(member.balance).compareTo(BigDecimal.ZERO) > 0) {
                binding.memberBtn.setVisibility(View.VISIBLE);
            }
        }
        // IC and magnetic card buttons take their label from the configured card payment way, so
        // their text comes from configuration rather than resources.
        if (PayType.getCardPayWay(PayType.getTypeStr(PayType.IC_CARD)) != null) {
            binding.icCardBtn.setVisibility(View.VISIBLE);
            binding.icCardBtn.setText(Objects.requireNonNull(PayType.getCardPayWay(PayType.getTypeStr(PayType.IC_CARD))).payWayName);
        }
        if (PayType.getCardPayWay(PayType.getTypeStr(PayType.MAGNETIC_CARD)) != null) {
            binding.magneticCardBtn.setVisibility(View.VISIBLE);
            binding.magneticCardBtn.setText(Objects.requireNonNull(PayType.getCardPayWay(PayType.getTypeStr(PayType.MAGNETIC_CARD))).payWayName);
        }

        // Runs after all visibility is set, so the default method is applied to the final set of
        // buttons.
        CashierSetting.loadDefaultPayType(this, member, true);
    }

    /**
     * authCode is the scanned payment code for the scan method and null when started from the bank
     * card or face buttons. On success, the whole remaining amount is recorded as one payment with
     * the provider's trade number and product code.
     */
    private void onlinePay(String authCode) {
        new OnlinePay(context, authCode, new OnlinePay.OnlinePayListener() {
            @Override
            public void showDialog() {
                SettlementActivity.this.showProgressDialog();
            }

            @Override
            public void dismissDialog() {
                SettlementActivity.this.dismissProgressDialog();
            }

            @Override
            public void paySuccess(PayResponse payResponse) {
                PayItem info = getPayInfo(remainPrice, typePosition);
                info.outTradeNo = payResponse.outTradeNo;
                info.productCode = payResponse.productCode;
                pay(remainPrice, info);
            }
        }).pay(context, pays, orderId, remainPrice);
    }

    /**
     * Shows the member panel in one of four states. After a partial member payment it says the
     * balance is used up and hides the button. A zero balance also hides it. A balance below the
     * amount owed warns that the whole balance will be used. Otherwise it offers the balance
     * normally.
     */
    @Override
    public void showMemberPay() {
        showOnlineContent(PayType.MEMBER_CARD, PayType.TYPE_POSITION_MEMBER,
                true, R.mipmap.image_member, "", false, "");
        if (hasMemberPay) {
            binding.onlinePayText.setText("当前会员卡金额已用完");
            binding.onlinePayLittleText.setText("请使用其他方式继续支付");
            binding.onlinePayLittleText.setVisibility(View.VISIBLE);
            binding.onlinePayBtn.setVisibility(View.GONE);
        } else if (new BigDecimal(member.balance).compareTo(BigDecimal.ZERO) == 0) {
            binding.onlinePayText.setText("当前会员卡无余额");
            binding.onlinePayBtn.setVisibility(View.GONE);
        } else if (new BigDecimal(member.balance).compareTo(remainPrice) < 0) {
            binding.onlinePayText.setText("当前会员卡金额少于应付金额，确认将使用所有余额");
            binding.onlinePayBtn.setVisibility(View.VISIBLE);
        } else {
            binding.onlinePayText.setText("使用消费者会员余额付款");
            binding.onlinePayBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks the card up first. The searchCard callback then charges the smaller of the card total
     * and the amount owed; for example, a card total of 30 against 50 owed charges 30 and leaves
     * 20. A password is asked for unless the card reports none is needed.
     */
    private void cardPay(String cardNo) {
        if (cardNo != null) {
            CardPay pay = new CardPay(cardNo);
            pay.setListener(new CardPay.CardListener() {
                @Override
                public void showDialog() {
                    SettlementActivity.this.showProgressDialog();
                }

                @Override
                public void dismissDialog() {
                    SettlementActivity.this.dismissProgressDialog();
                }

                @Override
                public void paySuccess(PayResponse payResponse) {
                    // isFinish false means the card paid only part of the order. The panel then
                    // tells the cashier to continue with another method, and the shown balance is
                    // set to 0.00.
                    if (!payResponse.isFinish) {
                        L.d("预付卡已支付部分订单，但余额不足，需要其他方式继续支付，orderId:" + orderId);
                        binding.onlinePayText.setText("当前预付卡金额已用完");
                        binding.onlinePayLittleText.setText("请使用其他方式继续支付");
                        binding.onlinePayLittleText.setVisibility(View.VISIBLE);
                        binding.onlinePayBtn.setVisibility(View.GONE);
                        binding.balanceText.setText("余额：0.00");
                        PosApp.get(context).sendLog("pay", "预付卡已支付部分订单，但余额不足，需要其他方式继续支付，orderId:" + orderId
                                + "支付金额：" + payResponse.payPrice);
                    } else {
                        L.d("预付卡支付订单成功，orderId:" + orderId);
                        PosApp.get(context).sendLog("pay", "预付卡支付订单成功，orderId:" + orderId);
                    }
                    // The payment is recorded only for the IC or magnetic card positions, with the
                    // product code set to that card payment way's gid. Under any other position
                    // the charge is not added to pays.
                    if (typePosition == PayType.TYPE_POSITION_IC_CARD) {
                        PayItem info = getPayInfo(payResponse.payPrice, PayType.IC_CARD, Objects.requireNonNull(PayType.getCardPayWay(PayType.getTypeStr(PayType.IC_CARD))).gid);
                        pay(payResponse.payPrice, info);
                    } else if (typePosition == PayType.TYPE_POSITION_MAGNETIC_CARD) {
                        PayItem info = getPayInfo(payResponse.payPrice, PayType.MAGNETIC_CARD, Objects.requireNonNull(PayType.getCardPayWay(PayType.getTypeStr(PayType.MAGNETIC_CARD))).gid);
                        pay(payResponse.payPrice, info);
                    }
                }

                @Override
                public void searchCard(CardInfoResponse response) {
                    BigDecimal price;
                    if (new BigDecimal(response.total).compareTo(remainPrice) < 0) {
                        price = new BigDecimal(response.total);
                    } else {
                        price = remainPrice;
                    }
                    if (response.pwdStatus == PwdType.NO_NEED) {
                        pay.pay(context, orderId, price, remainPrice);
                    } else {
                        new PasswordDialog(context, "请输入密码", password -> {
                            pay.setPassword(password);
                            pay.pay(context, orderId, price, remainPrice);
                        }).show();
                    }
                }
            });
            pay.searchCard(context);
        } else {
            BigToast.getInstance().showToast(SettlementActivity.this, "刷卡格式不正确");
        }
    }

    /**
     * Charges the member balance for the whole remaining amount, asking for the member password
     * unless the member has none. A partial result sets hasMemberPay and redraws the member panel
     * before the paid amount is recorded through pay().
     */
    private void memberPay() {
        MemberPay pay = new MemberPay(context, member, new MemberPay.MemberPayListener() {
            @Override
            public void showDialog() {
                SettlementActivity.this.showProgressDialog();
            }

            @Override
            public void dismissDialog() {
                SettlementActivity.this.dismissProgressDialog();
            }

            @Override
            public void paySuccess(PayResponse payResponse) {
                if (!payResponse.isFinish) {
                    L.d("会员卡已支付部分订单，但余额不足，需要其他方式继续支付，orderId:" + orderId);
                    hasMemberPay = true;
                    showMemberPay();
                    binding.balanceText.setText("余额：0.00");
                    PosApp.get(context).sendLog("pay", "会员卡已支付部分订单，但余额不足，需要其他方式继续支付，orderId:" + orderId);
                } else {
                    L.d("会员卡支付订单成功，orderId:" + orderId);
                    PosApp.get(context).sendLog("pay", "会员卡支付订单成功，orderId:" + orderId);
                }
                PayItem info = getPayInfo(payResponse.payPrice, PayType.MEMBER_CARD);
                pay(payResponse.payPrice, info);
            }
        });
        if (member.existPassword == PwdType.NO_PWD) {
            pay.pay(context, orderId, remainPrice);
        } else {
            new PasswordDialog(context, "请输入密码", password -> {
                pay.setPassword(password);
                pay.pay(context, orderId, remainPrice);
            }).show();
        }
    }

    /**
     * Only one read dialog exists at a time. It cannot be cancelled by the user, so it closes only
     * through the reader's success or failure callback.
     */
    private void showCardDialog() {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new CardReadDialog(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void showOfflineContent(int type, int typePosition) {
        // setTypeBtnColor also resets the card reader and stores typePosition, so any pending IC
        // read is stopped when the method changes.
        setTypeBtnColor(typePosition);
        // Before the first payment, the price before rounding is rounded by the cashier rule and saved
        // as the order's new price. Once any payment exists, switching methods leaves the price alone.
        if (pays.size() == 0)
            changePrice(CashierSetting.getRuleDecimal(unroundedPrice, type == PayType.CASH));
        setPayPrice();
        binding.offlineLayout.setVisibility(View.VISIBLE);
        binding.onlineLayout.setVisibility(View.GONE);
        // Shows the selected method and the amount owed on the second screen. The amount is sent
        // after rounding, so it matches the main screen.
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_SHOW_CASH_DIALOG",
                new Gson().toJson(new DualScreenMessage(type, member, remainPrice)));
    }

    @Override
    public void showOnlineContent(int type, int typePosition, boolean showOnlineBtn, int imageRes, String text, boolean showText, String subText) {
        // The same rounding runs here with the cash flag false, so online methods use the non-cash
        // rule.
        setTypeBtnColor(typePosition);
        if (pays.size() == 0)
            changePrice(CashierSetting.getRuleDecimal(unroundedPrice, false));
        setPayPrice();
        binding.offlineLayout.setVisibility(View.GONE);
        binding.onlineLayout.setVisibility(View.VISIBLE);
        // Card and face use the online pay button. Plain scan and magnetic card hide it because
        // their input comes through the scanner keys.
        binding.onlinePayBtn.setVisibility(showOnlineBtn ? View.VISIBLE : View.GONE);
        binding.onlinePayImage.setImageResource(imageRes);
        binding.onlinePayText.setText(text);
        binding.onlinePayLittleText.setText(subText);
        binding.onlinePayLittleText.setVisibility(showText ? View.VISIBLE : View.GONE);
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_SHOW_CASH_DIALOG",
                new Gson().toJson(new DualScreenMessage(type, member, remainPrice)));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cashPayBtn: {
                showOfflineContent(PayType.CASH, PayType.TYPE_POSITION_CASH);
                break;
            }
            case R.id.scanPayBtn: {
                showOnlineContent(PayType.SCAN, PayType.TYPE_POSITION_SCAN,
                        false, R.mipmap.image_scan, "请扫描消费者手机上的付款码", true, "支持微信、支付宝");
                break;
            }
            case R.id.wechatPayBtn: {
                showOfflineContent(PayType.WECHAT, PayType.TYPE_POSITION_WECHAT);
                break;
            }
            case R.id.alipayBtn: {
                showOfflineContent(PayType.ALIPAY, PayType.TYPE_POSITION_ALIPAY);
                break;
            }
            case R.id.bookingBtn: {
                showOfflineContent(PayType.BOOKING, PayType.TYPE_POSITION_BOOKING);
                break;
            }
            case R.id.cardBtn: {
                showOnlineContent(PayType.UP_B2C, PayType.TYPE_POSITION_CARD,
                        true, R.mipmap.image_card, "请消费者使用银行卡付款", false, "");
                break;
            }
            case R.id.changePriceBtn: {
                showChangePriceDialog();
                break;
            }
            case R.id.memberBtn: {
                showMemberPay();
                break;
            }
            case R.id.faceBtn: {
                showOnlineContent(PayType.UP_FACE, PayType.TYPE_POSITION_FACE,
                        true, R.mipmap.image_face, "请消费者刷脸付款", true, "请消费者在摄像头前进行面容扫描");
                break;
            }
            case R.id.icCardBtn: {
                // IC and magnetic card pass 5 as the type sent to the second screen.
                showOnlineContent(5, PayType.TYPE_POSITION_IC_CARD,
                        true, R.mipmap.image_scan, "请读取消费者提供卡片", false, "");
                break;
            }
            case R.id.magneticCardBtn: {
                showOnlineContent(5, PayType.TYPE_POSITION_MAGNETIC_CARD,
                        false, R.mipmap.image_scan, "请读取消费者提供卡片", false, "");
                break;
            }
            case R.id.bmpScanPayBtn: {
                showOnlineContent(PayType.SCAN, PayType.TYPE_POSITION_BMP_SCAN,
                        true, R.mipmap.image_scan, "点击进行扫码支付", false, "");
                break;
            }
            case R.id.bmpCardPayBtn: {
                showOnlineContent(PayType.UP_B2C, PayType.TYPE_POSITION_BMP_CARD,
                        true, R.mipmap.image_card, "点击进行刷卡支付", false, "");
                break;
            }
            case R.id.ricomCardPayBtn: {
                showOnlineContent(PayType.UP_B2C, PayType.TYPE_POSITION_RICOM_CARD,
                        true, R.mipmap.image_card, "点击进行刷卡支付", false, "");
                break;
            }
            case R.id.ricomScanPayBtn: {
                showOnlineContent(PayType.SCAN, PayType.TYPE_POSITION_RICOM_SCAN,
                        false, R.mipmap.image_scan, "请扫描消费者手机上的付款码", true, "支持微信、支付宝");
                break;
            }
            case R.id.submitBtn: {
                // The double-click guard and settlementSuccess together prevent a second submit
                // from recording another payment or reopening a completed order.
                if (NoDoubleClickUtils.isDoubleClick() || settlementSuccess) {
                    return;
                }
                if (TextUtils.isEmpty(binding.payEdit.getText()) || !StringUtils.isNumeric(binding.payEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "请填写金额");
                    return;
                }
                // Credit sales go through the organization dialog, which records the payment only
                // after a credit record is created.
                if (typePosition == PayType.TYPE_POSITION_BOOKING) {
                    showOrganizationDialog();
                } else {
                    BigDecimal price = new BigDecimal(binding.payEdit.getText().toString())
                            .setScale(2, RoundingMode.HALF_UP);
                    // Only cash-style entry may exceed the amount owed, with the surplus returned
                    // as change in pay(). Alipay and WeChat entries above the remainder are
                    // refused because those methods give no change.
                    if (typePosition != PayType.TYPE_POSITION_ALIPAY && typePosition != PayType.TYPE_POSITION_WECHAT) {
                        PayItem info = getPayInfo(price, typePosition);
                        pay(price, info);
                    } else {
                        if (price.compareTo(remainPrice) > 0) {
                            BigToast.getInstance().showToast(context, "该收款方式不支持找零");
                        } else {
                            PayItem info = getPayInfo(price, typePosition);
                            pay(price, info);
                        }
                    }
                }
                break;
            }
            case R.id.onlinePayBtn: {
                if (NoDoubleClickUtils.isDoubleClick() || settlementSuccess) {
                    return;
                }
                if (!NetworkUtils.isAvailable(SettlementActivity.this)) {
                    SystemTts.getInstance(SettlementActivity.this).playNetError();
                    new FailurePromptDialog(SettlementActivity.this, "请检查网络连接")
                            .show();
                    return;
                }
                // Routes the online button by the selected method: bank card and face use the
                // online flow without a code, member uses the member balance, Ricom card and BMP
                // start their external flows, and IC card starts a reader session.
                if (typePosition == PayType.TYPE_POSITION_CARD || typePosition == PayType.TYPE_POSITION_FACE) {
                    onlinePay(null);
                } else if (typePosition == PayType.TYPE_POSITION_MEMBER) {
                    memberPay();
                } else if (typePosition == PayType.TYPE_POSITION_RICOM_CARD) {
                    ricomPay(null, typePosition);
                } else if (typePosition == PayType.TYPE_POSITION_BMP_CARD || typePosition == PayType.TYPE_POSITION_BMP_SCAN) {
                    bmpPay(typePosition);
                } else if (typePosition == PayType.TYPE_POSITION_IC_CARD) {
                    // If a read is already in progress, the tap is refused. Otherwise, with a
                    // connected reader, the dialog is shown, a listener is attached for this read
                    // and a card is requested. Both callbacks dismiss the dialog and clear the
                    // reader's begin flag so the next tap can start a new read.
                    IcReader reader = DeviceUtils.reader;
                    if (reader.isBegin()) {
                        BigToast.getInstance().showToast(SettlementActivity.this, "刷卡已开启");
                    } else {
                        if (reader.isConnected) {
                            showCardDialog();
                            reader.setReaderListener(new IcReader.IcReaderListener() {
                                @Override
                                public void success(String number) {
                                    dialog.dismiss();
                                    reader.setBegin(false);
                                    cardPay(number);
                                }

                                @Override
                                public void failure(String message) {
                                    dialog.dismiss();
                                    reader.setBegin(false);
                                    BigToast.getInstance().showToast(context, message);
                                }
                            });
                            reader.requestCard();

                        } else {
                            BigToast.getInstance().showToast(context, "没有找到刷卡设备连接");
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * The amount comes from the amount field. The CreditPay callback stores the credit record
     * locally before recording the payment, so removing that payment later can find the record by
     * payId.
     */
    private void showOrganizationDialog() {
        BigDecimal price = new BigDecimal(binding.payEdit.getText().toString())
                .setScale(2, RoundingMode.HALF_UP);

        new CreditPay(response -> {
            //生成本地挂账记录
            creditBills.add(response.credit);
            PayItem info = getPayInfo(response.productCode, price, PayType.BOOKING);
            pay(price, info);
        }).showOrganizationDialog(this, orderId, price, remainPrice, alreadyPrice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress dialog for a BMP flow is dismissed whenever that request returns, even when
        // there is no data to read.
        if (requestCode == ContextRequestCode.BMP_PAY) dismissProgressDialog();
        // After a new organization is added, the credit dialog is reopened so the cashier can
        // continue the credit sale.
        if (requestCode == ContextRequestCode.ADD_ORGANIZATION && resultCode == RESULT_OK) {
            // 返回挂账页面
            showOrganizationDialog();
        } else if (requestCode == ContextRequestCode.BMP_PAY && data != null) {
            PayResponse bmpResult = BmpPay.getActivityResult(this, data, businessId, outTradeNo);
            // Only the result code "0000" records a payment, for the whole remaining amount with
            // the returned trade number and product code. Any other code leaves the totals
            // unchanged.
            if (bmpResult.code.equals("0000")) {
                PayItem info = getPayInfo(remainPrice, PayType.ABC_CHASE_AGGREGATE);
                info.outTradeNo = bmpResult.outTradeNo;
                info.productCode = bmpResult.productCode;
                pay(remainPrice, info);
            }
        } else if (requestCode == ContextRequestCode.RICOM_PAY && data != null) {
            // The Ricom scan, card and query returns are read the same way and also record the
            // whole remainder on "0000". Scan and query results are read with getPayResult; card
            // results are read with getCardPayResult.
            PayResponse ricomResult = RicomPay.getPayResult(this, data, businessId, remainPrice);
            if (ricomResult.code.equals("0000")) {
                PayItem info = getPayInfo(remainPrice, PayType.ICBC_CHASE_AGGREGATE);
                info.outTradeNo = ricomResult.outTradeNo;
                info.productCode = ricomResult.productCode;
                pay(remainPrice, info);
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == ContextRequestCode.RICOM_CARD_PAY && data != null) {
            PayResponse ricomResult = RicomPay.getCardPayResult(this, data, businessId, remainPrice);
            if (ricomResult.code.equals("0000")) {
                PayItem info = getPayInfo(remainPrice, PayType.ICBC_CHASE_AGGREGATE);
                info.outTradeNo = ricomResult.outTradeNo;
                info.productCode = ricomResult.productCode;
                pay(remainPrice, info);
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == ContextRequestCode.RICOM_QUERY && data != null) {
            PayResponse ricomResult = RicomPay.getPayResult(this, data, businessId, remainPrice);
            if (ricomResult.code.equals("0000")) {
                PayItem info = getPayInfo(remainPrice, PayType.ICBC_CHASE_AGGREGATE);
                info.outTradeNo = ricomResult.outTradeNo;
                info.productCode = ricomResult.productCode;
                pay(remainPrice, info);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Every successful payment ends up here. The amount is logged, added to alreadyPrice and
     * appended to pays, and the order is reloaded so its price and version can be updated.
     */
    private void pay(BigDecimal pay, PayItem info) {
        PosApp.get(context).sendLog("pay", "支付成功 orderId:" + orderId + " 支付信息:" + new Gson().toJson(info));
        alreadyPrice = alreadyPrice.add(pay).setScale(2, RoundingMode.HALF_UP);
        pays.add(info);

        Order order = PosApp.get(context).mAppDatabase
                .orderDao().queryOrderById(orderId);
        order.payPrice = discountPrice;
        order.version = System.currentTimeMillis();

        // A payment below the amount owed leaves the order open. For example, 40 paid against 100
        // leaves 60. The price button is locked so the price cannot change under a partial
        // payment, and the order is not saved yet.
        if (pay.setScale(2, RoundingMode.HALF_UP).compareTo(remainPrice.setScale(2, RoundingMode.HALF_UP)) < 0) { // 未结算完成
            remainPrice = remainPrice.subtract(pay);
            binding.changePriceBtn.setBackgroundResource(R.color.blue_grey_200);
            binding.changePriceBtn.setClickable(false);
            setCashierPrice();
            adapter.notifyDataSetChanged();
            setPayPrice();
        } else {    // 结算完成
            // An overpayment is completed with change equal to everything paid minus the order
            // price. For example, with a price of 95, 40 paid earlier and 60 now in cash, 100 has
            // been paid and 5 is returned as a CASH_CHANGE item of -5.
            if (pay.setScale(2, RoundingMode.HALF_UP).compareTo(remainPrice) > 0) {
                order.backChangePrice = alreadyPrice.subtract(order.payPrice);

                pays.add(getPayInfo(order.backChangePrice.negate(), PayType.CASH_CHANGE));
                order.payState = 1;
                order.userId = UserInfo.getUserId();
                order.userName = UserInfo.getUserName();
                // The order and all payments are saved before the order sync, the receipt and the
                // cash box run.
                insertPay(order);
                BigToast.getInstance().showToast(context, "结算成功，找零" +
                        order.backChangePrice.setScale(2, RoundingMode.HALF_UP).toString() + "元");
                settlementSuccess = true;
                PaySynUtils.synOrder(this);
                if (CashierSetting.canTts())
                    SystemTts.getInstance(this).playText("结算成功，找零" + StringUtils.getFormatAmount(order.backChangePrice) + "元");
                List<OrderItem> items = PosApp.get(this).mAppDatabase
                        .orderDao().queryOrderItemById(orderId);
                DeviceUtils.printCashier(context, orderId, order, items, pays, 0, getMemberBalance());
                // The cash box opens only when the recorded payments include a cash payment.
                if (CashboxService.hasCashPay(pays))
                    CashboxService.getInstance().openNativeCashBox(context);
                setResult(RESULT_OK);
                finish();
            } else {
                // Exact payment: the order is completed with zero change and the same save, print
                // and sync steps, though the receipt prints before the sync here.
                order.backChangePrice = new BigDecimal("0");
                order.payState = 1;
                order.userId = UserInfo.getUserId();
                order.userName = UserInfo.getUserName();
                insertPay(order);
                BigToast.getInstance().showToast(context, "结算成功");
                settlementSuccess = true;

                List<OrderItem> items = PosApp.get(this).mAppDatabase
                        .orderDao().queryOrderItemById(orderId);
                DeviceUtils.printCashier(context, orderId, order, items, pays, 0, getMemberBalance());

                if (CashboxService.hasCashPay(pays)) {
                    CashboxService.getInstance().openNativeCashBox(context);
                }

                PaySynUtils.synOrder(this);
                if (CashierSetting.canTts())
                    SystemTts.getInstance(this).playText("结算成功");
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Returns the balance to print on the receipt. It is null without a member. It is the
     * unchanged balance when the member payment way is not configured. Otherwise it is the balance
     * minus the member payment; for example, 80 less a 30 member payment gives "50.00". If that
     * way is configured but no member payment was made, it stays null.
     */
    private String getMemberBalance() {
        if (member == null) {
            return null;
        }
        String balance = null;
        if (!PayType.hasPayWay(PayType.getTypeStr(PayType.MEMBER_CARD))) {
            balance = member.balance;
        }
        for (PayItem item : pays) {
            if (item.type == PayType.MEMBER_CARD) {
                balance = new BigDecimal(member.balance)
                        .subtract(item.payAmount)
                        .setScale(2, RoundingMode.HALF_UP).toString();
            }
        }
        return balance;
    }

    /**
     * code is the scanned payment code for Ricom scan and null for Ricom card. The payment itself
     * finishes through onActivityResult, which reads the businessId stored by onPrepare.
     */
    private void ricomPay(String code, int typePosition) {
        new RicomPay(code, new RicomPay.RicomListener() {
            @Override
            public void onPrepare(String business) {
                businessId = business;
            }

            @Override
            public void showDialog() {
                SettlementActivity.this.showProgressDialog();
            }

            @Override
            public void dismissDialog() {
                SettlementActivity.this.dismissProgressDialog();
            }
        }).pay(this, pays, orderId, remainPrice, typePosition);
    }

    /**
     * Maps the selected position to the BMP flow type: 2 for card, 1 for scan, otherwise 0. The
     * result arrives through onActivityResult under BMP_PAY.
     */
    private void bmpPay(int typePosition) {
        int bmpType;
        if (typePosition == PayType.TYPE_POSITION_BMP_CARD) {
            bmpType = 2;
        } else {
            if (typePosition == PayType.TYPE_POSITION_BMP_SCAN) {
                bmpType = 1;
            } else {
                bmpType = 0;
            }
        }

        new BmpPay(new BmpPay.BmpListener() {
            @Override
            public void showDialog() {
                SettlementActivity.this.showProgressDialog();
            }

            @Override
            public void dismissDialog() {
                SettlementActivity.this.dismissProgressDialog();
            }

            @Override
            public void onPrepare(String business) {
                businessId = business;
            }
        }).pay(this, pays, orderId, remainPrice, bmpType);
    }

    /**
     * 保存订单与支付信息
     */
    private void insertPay(Order order) {
        // The order row is written first, then each payment, then each credit record together with
        // its organization.
        PosApp.get(context).mAppDatabase
                .orderDao().insert(order);

        for (PayItem item : pays) {
            PosApp.get(context).mAppDatabase
                    .orderDao().insert(item);
        }
        for (CreditBill bill : creditBills) {
            Organization organization = PosApp.get(context).mAppDatabase
                    .organizationDao().queryById(bill.organizationId);
            // An organization with no total yet is treated as zero. For example, a first credit of
            // 120 makes its total 120, and its count of credit sales goes up by one.
            if (organization.totalPrice == null) {
                organization.totalPrice = new BigDecimal("0");
            }
            organization.number++;
            organization.totalPrice = organization.totalPrice.add(bill.totalPrice);
            PosApp.get(context).mAppDatabase
                    .organizationDao().insert(organization);

            PosApp.get(context).mAppDatabase
                    .orderDao().insert(bill);
        }
    }

    /**
     * Adds a product code to the basic record; the card flows use this to store the card payment
     * way's gid.
     */
    private PayItem getPayInfo(BigDecimal pay, int type, String productCode) {
        PayItem item = getPayInfo(RandomGUID.getGId(MMKV.defaultMMKV().decodeString("key_device_id")), pay, type);
        item.productCode = productCode;
        return item;
    }

    private PayItem getPayInfo(BigDecimal pay, int type) {
        // Each payment gets a fresh id from RandomGUID seeded with the device id stored in MMKV.
        // Credit payments instead pass the id supplied by CreditPay.
        return getPayInfo(RandomGUID.getGId(MMKV.defaultMMKV().decodeString("key_device_id")), pay, type);
    }

    private PayItem getPayInfo(String id, BigDecimal pay, int type) {
        PayItem item = new PayItem();
        // amount is always the original order price, not the rounded or changed price; payAmount
        // holds what this payment actually paid.
        item.amount = price;
        item.payAmount = pay;
        item.id = id;
        item.orderId = orderId;
        item.type = type;
        item.userId = UserInfo.getUserId();
        item.createTime = System.currentTimeMillis();
        return item;
    }

    private void initKeyboard() {
        // Sets how the on-screen keyboard draws its keys and binds it to the amount field, then
        // selects the field's text so the first key replaces it.
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        binding.keyboard.setEditText(binding.payEdit);
        binding.payEdit.requestFocus();
        binding.payEdit.selectAll();//全选edt中的内容
    }

    private void setTypeBtnColor(int type) {
        // Resets the shared card reader so that a method change stops any pending IC card read.
        DeviceUtils.resetReader();
        this.typePosition = type;
        // typePosition doubles as an index into this array, so the button order must match the
        // position constants. A position outside the array highlights no button.
        Button[] btns = new Button[]{binding.cashPayBtn, binding.scanPayBtn,
                binding.alipayBtn, binding.wechatPayBtn, binding.bookingBtn,
                binding.cardBtn, binding.memberBtn, binding.faceBtn,
                binding.icCardBtn, binding.magneticCardBtn, binding.bmpScanPayBtn,
                binding.bmpCardPayBtn, binding.ricomScanPayBtn, binding.ricomCardPayBtn
        };
        for (int i = 0; i < btns.length; i++) {
            if (i == type) {
                btns[i].setBackgroundResource(R.drawable.square_green);
                btns[i].setTextColor(ContextCompat.getColor(SettlementActivity.this, android.R.color.white));
            } else {
                btns[i].setBackgroundResource(R.drawable.square_white_stoke);
                btns[i].setTextColor(ContextCompat.getColor(SettlementActivity.this, R.color.colorText));
            }
        }
    }

    /**
     * Saves a new order price and restarts the totals from it. remainPrice is set to the whole
     * price, so this is only correct while no payment exists; the method-switch callers check for
     * that, and the price button is locked after a partial payment.
     */
    private void changePrice(BigDecimal price) {
        Order order = PosApp.get(context).mAppDatabase
                .orderDao().queryOrderById(orderId);
        order.payPrice = price;
        discountPrice = price;
        remainPrice = price;
        binding.realPriceText.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
        // The discount shown is the new price divided by the order total, kept to two significant
        // digits and shown as a percentage. For example, 87.6 over 100 gives 0.876, rounded to
        // 0.88, shown as 88%. A zero total shows 100% rather than dividing by zero.
        if (order.totalPrice.compareTo(BigDecimal.ZERO) != 0) {
            binding.discountText.setText("折后优惠：" + order.payPrice.divide(order.totalPrice, new MathContext(2, RoundingMode.HALF_UP)).multiply(new BigDecimal(100)).intValue() + "%");
        } else {
            binding.discountText.setText("折后优惠：100%");
        }
        setCashierPrice();
        PosApp.get(context).mAppDatabase
                .orderDao().insert(order);
    }

    /**
     * 修改价格
     */
    private void showChangePriceDialog() {
        // The dialog works on the stored order. The confirmed price also becomes unroundedPrice,
        // so switching methods later applies the rounding rule to the changed price instead of the
        // original.
        Order order = PosApp.get(context).mAppDatabase
                .orderDao().queryOrderById(orderId);
        priceDialog = new ChangePriceDialog(this, order, price -> {
            unroundedPrice = price;
            changePrice(price);
            setPayPrice();
            PosApp.get(context).sendLog("pay", "整单改价 orderId:" + orderId + " 现价:" + price.toString() + " 原价：" + order.totalPrice.toString());
        });
        UiUtils.setDialogSize(this, priceDialog, 800, 560).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the second screen to close its payment view before the settlement screen is torn
        // down.
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_DISMISS_CASH_DIALOG",
                "");
        DualScreenUtils.getInstance().destroySettlementScreen();
        // The shared card reader stops a pending read and no longer holds this screen's listener.
        DeviceUtils.resetReader();
        if (DeviceUtils.reader != null) {
            DeviceUtils.reader.setReaderListener(null);
        }
    }
}
