/*
 * Runs the refund screen for one stored refund order: it loads the order by the id extra and
 * builds the refund pay lines, either from the original payments in the 'pays' extra or as a
 * single cash line. On submit, lines paid through the ABC aggregate (BmpPayService) or the ICBC
 * aggregate (RicomPayService) are first refunded by an external activity. That activity's answer
 * arrives in onActivityResult, which then calls refund() to report to the pay server; other orders
 * go to refund() directly. refund(), queryRefund() and queryFailure() share the progress dialog
 * and queryCount while polling an unsettled status. paySuccess() saves negated pay lines and the
 * order, prints, may open the cash box and closes with RESULT_OK.
 */
package com.renlanex.pos.ui.cashier.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.api.vo.order.model.PayInfoModel;
import com.renlanex.pos.api.vo.pay.model.OnlineRefundOrderModel;
import com.renlanex.pos.api.vo.pay.request.PayRefundQueryRequest;
import com.renlanex.pos.api.vo.pay.request.PayRefundRequest;
import com.renlanex.pos.api.vo.pay.response.PayRefundQueryResponse;
import com.renlanex.pos.api.vo.pay.response.PayRefundResponse;
import com.renlanex.pos.business.pay.out.bmp.model.RefundRequest;
import com.renlanex.pos.business.pay.out.bmp.service.BmpPayService;
import com.renlanex.pos.business.pay.out.ricom.model.TransResponse;
import com.renlanex.pos.business.pay.out.ricom.service.RicomPayService;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.constant.setting.CashierSetting;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.Refund;
import com.renlanex.pos.database.entity.order.RefundPayItem;
import com.renlanex.pos.databinding.ActivityRefundBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.cashbox.CashboxService;
import com.renlanex.pos.device.dualscreen.DualScreenMessage;
import com.renlanex.pos.device.dualscreen.DualScreenUtils;
import com.renlanex.pos.ui.cashier.adapter.RefundPayAdapter;
import com.renlanex.pos.ui.cashier.dialog.PayDialog;
import com.renlanex.pos.utils.NetworkUtils;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.SystemTts;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.FailurePromptDialog;
import com.renlanex.widget.SimpleCountDownTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class OrderRefundActivity extends AppCompatActivity {
    private ActivityRefundBinding binding;
    private Context context;
    /**
     * Refund row loaded in initView from the 'id' extra; its id links the pay lines and order
     * items, and paySuccess updates and reinserts it.
     */
    private Refund order;
    /**
     * TYPE_ORIGINAL and TYPE_CASH are also indexes into the button array in setTypeBtnColor, where
     * 0 is originalBtn and 1 is cashBtn.
     */
    private static final int TYPE_ORIGINAL = 0;
    private static final int TYPE_CASH = 1;
    /**
     * Selected refund way; setPays reads it to build the lines and refund() reads it to send
     * ORIGINAL or CASH.
     */
    private int typePosition = TYPE_ORIGINAL;
    /**
     * Counts the delayed re-queries started by queryFailure; it only goes up, so the limit of five
     * covers the whole life of this activity.
     */
    private int queryCount = 0;
    /**
     * Pay lines shown in the list and used by every refund path; the adapter holds this same list,
     * so setPays changes it in place and then notifies.
     */
    private List<RefundPayItem> pays = new ArrayList<>();
    public BigDecimal price;
    /**
     * Starts equal to price and is shown as the remaining amount and sent to the second screen in
     * onCreate.
     */
    public BigDecimal remainPrice;
    /**
     * Shown as the amount already refunded; initView prints it as 0.0元.
     */
    public BigDecimal alreadyPrice = new BigDecimal("0.0");
    /**
     * Passed to the second-screen message in onCreate together with remainPrice.
     */
    public MemberModel member;
    private RefundPayAdapter adapter;
    /**
     * Waiting dialog shown while a refund is in progress; dismissProgressDialog clears the field
     * after dismissing it.
     */
    private PayDialog payDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityRefundBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        DualScreenUtils.getInstance().initSettlementScreen(this);
        initView();
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws a NullPointerException at once if the theme supplies no action
        // bar.
        Objects.requireNonNull(actionBar).setTitle("退货");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);
        // Sent after initView, because remainPrice is only set there; it puts the refund amount on
        // the customer-facing screen.
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_SHOW_CASH_DIALOG", new Gson().toJson(new DualScreenMessage(PayType.REFUND, member, remainPrice)));
    }

    private void initView() {
        // Looked up by the 'id' extra and the current shop; if no row matches, order is null and
        // the next line throws.
        order = PosApp.get(context).mAppDatabase.orderDao().queryRefundById(getIntent().getStringExtra("id"), UserInfo.getShopId());
        price = order.payPrice;
        remainPrice = order.payPrice;
        // Scale 2 with half-up rounding, so 12.345 is shown as 12.35元.
        binding.priceText.setText(price.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "元");
        // A whole-order refund may go back by the original channel or in cash, so it starts on
        // ORIGINAL; any other refund type hides the original button and stays on cash.
        if (order.type == PayType.REFUND_ALL) {
            setTypeBtnColor(TYPE_ORIGINAL);
            binding.onlinePayText.setText("请咨询消费者退款方式");
            binding.onlinePayLittleText.setText("仅支持现金退款或原渠道方式退款");
        } else {
            setTypeBtnColor(TYPE_CASH);
            binding.originalBtn.setVisibility(View.GONE);
            binding.onlinePayText.setText("使用现金进行退款");
            binding.onlinePayLittleText.setText("单品退款仅支持此方式");
        }
        adapter = new RefundPayAdapter(context, pays);
        binding.payList.setAdapter(adapter);
        // Must run after the adapter exists, because setPays ends by calling notifyDataSetChanged
        // on it.
        setPays();
        binding.alreadyPriceText.setText(alreadyPrice.toString() + "元");
        binding.remainingPriceText.setText(remainPrice.toString() + "元");
        if (CashierSetting.canTts()) {
            SystemTts.getInstance(this).playText("合计退款" + StringUtils.getFormatAmount(price) + "元");
        }
        L.d("typePosition:" + typePosition);
        // The submit, cash and original buttons all go to onViewClicked.
        ListenerUtils.setClickListener(this::onViewClicked, binding.submitBtn, binding.cashBtn, binding.originalBtn);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow leaves the same way as the back key, through exit().
            exit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Leaving without a refund deletes every order item stored under this order id before closing;
     * paySuccess finishes without this step, so the items remain after a successful refund.
     */
    private void exit() {
        List<OrderItem> orderItems = PosApp.get(context).mAppDatabase.orderDao().queryOrderItemById(order.id);
        for (OrderItem orderItem : orderItems) {
            PosApp.get(context).mAppDatabase.orderDao().delete(orderItem);
        }
        finish();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cashBtn:
                setTypeBtnColor(TYPE_CASH);
                setPays();
                break;
            case R.id.originalBtn:
                setTypeBtnColor(TYPE_ORIGINAL);
                setPays();
                break;
            case R.id.submitBtn:
                // isDoubleClick filters quick repeat taps, so one tap starts at most one refund.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (NetworkUtils.isAvailable(this)) {
                        // Scans every line; if several lines share an aggregate type, the last one
                        // is kept. These are fields because onActivityResult reads ricomPay again
                        // when the ICBC query answer returns.
                        for (RefundPayItem payItem : pays) {
                            if (payItem.type == PayType.ABC_CHASE_AGGREGATE) {
                                bmpPay = payItem;
                            } else if (payItem.type == PayType.ICBC_CHASE_AGGREGATE) {
                                ricomPay = payItem;
                            }
                        }
                        // ABC lines take precedence over ICBC lines. Each external path calls
                        // refund() only after success, while orders with neither type go to the
                        // server at once.
                        if (bmpPay != null) {
                            bmpPayRefund(bmpPay);
                        } else if (ricomPay != null) {
                            icbcRefund(ricomPay);
                        } else {
                            refund();
                        }
                    } else {
                        new FailurePromptDialog(this, "网络未连接，无法退款").show();
                    }

                }
                break;
            default:
                break;
        }
    }

    // 现金与找零合并为一条，其余支付方式直接加入 pays
    private List<RefundPayItem> getPaysFromIntent() {
        // Every CASH and CASH_CHANGE entry folds into one cash line. The first entry is taken as
        // an absolute value and later ones are added with their sign, so order matters: cash 100
        // then change -20 gives payAmount 80, while amount keeps 100.
        List<PayInfoModel> list = new Gson().fromJson(getIntent().getStringExtra("pays"), new TypeToken<List<PayInfoModel>>() {
        }.getType());
        List<RefundPayItem> pays_list = new ArrayList<>();
        RefundPayItem payItem = null;
        // Gson returns null for a missing extra, so this loop needs the 'pays' extra to be
        // present.
        for (PayInfoModel item : list) {
            if (item.payWayGid.equals(PayType.getTypeStr(PayType.CASH)) || item.payWayGid.equals(PayType.getTypeStr(PayType.CASH_CHANGE))) {
                if (payItem == null) {
                    payItem = getPayFromModel(item);
                    payItem.type = PayType.CASH;
                } else {
                    payItem.payAmount = payItem.payAmount.add(new BigDecimal(item.amount));
                }
            } else {
                // Non-cash lines go straight into the pays field in input order, and the merged
                // cash line is added after them.
                pays.add(getPayFromModel(item));
            }
        }
        if (payItem != null) {
            pays.add(payItem);
        }
        return pays_list;
    }

    private RefundPayItem getPayFromModel(PayInfoModel item) {
        RefundPayItem payItem = new RefundPayItem();
        // A card type on the model wins over payWayGid: IC maps to IC_CARD, MAGNETIC to
        // MAGNETIC_CARD, and anything else goes through PayType.getTypeInt.
        if (item.type != null && item.type.equals("IC")) {
            payItem.type = PayType.IC_CARD;
        } else if (item.type != null && item.type.equals("MAGNETIC")) {
            payItem.type = PayType.MAGNETIC_CARD;
        } else {
            payItem.type = PayType.getTypeInt(item.payWayGid);
        }
        payItem.userId = UserInfo.getUserId();
        payItem.orderId = order.id;
        payItem.createTime = System.currentTimeMillis();
        // Both amounts are stored as positive values; paySuccess negates payAmount just before
        // saving.
        payItem.amount = new BigDecimal(item.amount).abs();
        payItem.payAmount = new BigDecimal(item.amount).abs();
        payItem.outTradeNo = item.outTradeNo;
        payItem.productCode = item.productCode;
        // Each line gets a fresh id, so every call to setPays makes new ids.
        payItem.id = RandomGUID.getGId(UserInfo.getDeviceId());
        return payItem;
    }

    private void setPays() {
        // Cleared first so that switching the refund way replaces the lines instead of adding to
        // them.
        pays.clear();
        if (typePosition == TYPE_ORIGINAL) {
            pays.addAll(getPaysFromIntent());
        } else {
            RefundPayItem payItem = new RefundPayItem();
            payItem.type = PayType.CASH;
            payItem.userId = UserInfo.getUserId();
            payItem.orderId = order.id;
            payItem.createTime = System.currentTimeMillis();
            // In cash mode the single line carries the order total as amount and the paid price as
            // payAmount, so a total of 50 with 45 paid gives amount 50 and payAmount 45.
            payItem.amount = order.totalPrice.abs();
            payItem.payAmount = order.payPrice.abs();
            payItem.id = RandomGUID.getGId(UserInfo.getDeviceId());
            pays.add(payItem);
        }
        adapter.notifyDataSetChanged();
    }

    private void setTypeBtnColor(int type) {
        // Sets the mode as well as the colors, which is why both callers run setPays right after
        // it.
        typePosition = type;
        L.d("typePosition:" + typePosition);
        Button[] array = new Button[]{binding.originalBtn, binding.cashBtn};
        for (int i = 0; i < array.length; i++) {
            // The type value is compared with the array index, so TYPE_ORIGINAL and TYPE_CASH must
            // stay 0 and 1 in this order.
            if (i == type) {
                array[i].setBackgroundResource(R.drawable.square_green);
                array[i].setTextColor(ContextCompat.getColor(this, android.R.color.white));
            } else {
                array[i].setBackgroundResource(R.drawable.square_white_stoke);
                array[i].setTextColor(ContextCompat.getColor(this, R.color.colorText));
            }
        }
    }

    private void refund() {
        showProgressDialog();
        // One refund number per attempt; queryRefund and every retry use this same number to ask
        // about the refund.
        String outRefundNo = RandomGUID.getGId(UserInfo.getDeviceId());
        PayRefundRequest refundRequest = new PayRefundRequest();
        refundRequest.deviceId = UserInfo.getDeviceId();
        refundRequest.orderGid = order.id;
        refundRequest.refundWay = (typePosition == TYPE_ORIGINAL) ? "ORIGINAL" : "CASH";
        refundRequest.remark = "";
        // Only a SCAN line adds online refund details, and if several SCAN lines exist the last
        // one is sent. Other original-channel lines are described to the server only by the
        // ORIGINAL refund way.
        if (typePosition == TYPE_ORIGINAL) {
            for (RefundPayItem item : pays) {
                if (item.type == PayType.SCAN) {
                    OnlineRefundOrderModel onlineRefundOrderReq = new OnlineRefundOrderModel();
                    onlineRefundOrderReq.outRefundNo = outRefundNo;
                    onlineRefundOrderReq.outTradeNo = item.outTradeNo;
                    // The amount is sent as a two-decimal string, so 9.5 becomes 9.50.
                    onlineRefundOrderReq.amount = item.payAmount.setScale(2, RoundingMode.HALF_UP).toString();
                    onlineRefundOrderReq.reason = "商户发起退款";
                    refundRequest.onlineRefundOrderReq = onlineRefundOrderReq;
                }
            }
        }
        RetrofitApi.getPayProtocol(this).refundOrder(refundRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayRefundResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // A transport error does not prove the refund failed, so while the network
                        // is up the outcome is queried by outRefundNo instead of being reported as
                        // a failure.
                        if (NetworkUtils.isAvailable(context)) {
                            OrderRefundActivity.this.queryRefund(outRefundNo);
                        } else {
                            unknown();
                        }
                        PosApp.get(context).sendLog("pay", "退款网络失败 outTradeNo:" + outRefundNo + " msg:" + e.message);
                    }

                    @Override
                    public void onNext(PayRefundResponse response) {
                        super.onNext(response);
                        // 0000 means the server accepted the request. SUCCESS then completes the
                        // refund, FAILURE shows the reason and closes the screen on confirm, and
                        // any other status starts polling.
                        if (response.code.equals("0000")) {
                            if (response.tradeStatus.equals("SUCCESS")) {
                                paySuccess();
                                PosApp.get(context).sendLog("pay", "退款成功 outTradeNo:" + outRefundNo + " msg:" + response.msg);
                            } else if (response.tradeStatus.equals("FAILURE")) {
                                dismissProgressDialog();
                                if (!isDestroyed()) {
                                    new FailurePromptDialog(context, "退款失败，原因 ：" + response.msg, () -> finish()).show();
                                }
                                PosApp.get(context).sendLog("pay", "退款失败 outTradeNo:" + outRefundNo + " msg:" + response.msg);
                            } else {
                                queryRefund(outRefundNo);
                                PosApp.get(context).sendLog("pay", "退款成功,需要查询 outTradeNo:" + outRefundNo + " msg:" + response.msg);
                            }
                        } else {
                            dismissProgressDialog();
                            if (!isDestroyed()) {
                                new FailurePromptDialog(context, "退款失败，原因：" + response.msg, () -> finish()).show();
                            }
                            PosApp.get(context).sendLog("pay", "退款失败 outTradeNo:" + outRefundNo + " msg:" + response.msg);
                        }
                    }
                });
    }

    /**
     * outRefundNo is the one generated in refund(), not the original trade number.
     */
    private void queryRefund(String outRefundNo) {
        PayRefundQueryRequest payQueryRequest = new PayRefundQueryRequest();
        payQueryRequest.outRefundNo = outRefundNo;
        // The progress dialog stays up through the whole chain of queries and is closed only by a
        // final outcome.
        RetrofitApi.getPayProtocol(this).refundQuery(payQueryRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayRefundQueryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        // With the network up, the query is retried after a delay through
                        // queryFailure; without a network it ends with the network message.
                        if (NetworkUtils.isAvailable(context)) {
                            queryFailure(outRefundNo);
                        } else {
                            unknown();
                        }
                        PosApp.get(context).sendLog("pay", "退款查询失败 outTradeNo:" + outRefundNo + " msg:" + e.message);
                    }

                    @Override
                    public void onNext(PayRefundQueryResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            // CLOSED and FAILURE both count as failed; any other status, such as
                            // one still in progress, is queried again after a delay.
                            switch (response.tradeStatus) {
                                case "SUCCESS":
                                    dismissProgressDialog();
                                    paySuccess();
                                    break;
                                case "CLOSED":
                                case "FAILURE":
                                    dismissProgressDialog();
                                    if (!isDestroyed()) {
                                        new FailurePromptDialog(context, "退款失败，原因：" + response.msg, () -> finish()).show();
                                    }
                                    break;
                                default:
                                    queryFailure(outRefundNo);
                                    break;
                            }
                            PosApp.get(context).sendLog("pay", "退款查询成功 outTradeNo:" + outRefundNo + " msg:" + response.msg + " tradeStatus:" + response.tradeStatus);
                        } else {
                            // A non-0000 answer to the query shows a toast and closes the screen
                            // at once, with no retry.
                            failure(response.msg);
                            PosApp.get(context).sendLog("pay", "退款查询失败 outTradeNo:" + outRefundNo + " msg:" + response.msg);
                            finish();
                        }
                    }
                });
    }

    // 延时后重新查询，最多 5 次
    private void queryFailure(String outRefundNo) {
        // Allows five delayed re-queries after the first query, so at most six queries run. A
        // sixth unsettled answer ends in unknown().
        if (queryCount < 5) {
            SimpleCountDownTimer countDownTimer = new SimpleCountDownTimer(
                    DeviceInfoUtils.getMetaData(this, "CHANNEL_NAME").equals("chuangshi") ? 10000 : 5000, 1000) {
                @Override
                public void onFinish() {
                    queryCount++;
                    queryRefund(outRefundNo);
                }
            };
            countDownTimer.start();
        } else {
            unknown();
        }
    }

    /**
     * Used when the outcome is still unknown; the screen stays open so the cashier can decide what
     * to do next.
     */
    private void unknown() {
        dismissProgressDialog();
        new FailurePromptDialog(this, "退款失败，请检查网络").show();
    }

    private void failure(String msg) {
        dismissProgressDialog();
        BigToast.getInstance().showToast(context, "退款失败：" + msg);
    }

    /**
     * Sets payState 5, the current cashier and a version stamp on the order. It saves each line
     * with payAmount negated, so 80 is stored as -80, and saves the order after the lines; the
     * receipt then prints these negated lines.
     */
    private void paySuccess() {
        dismissProgressDialog();
        order.userId = UserInfo.getUserId();
        order.userName = UserInfo.getUserName();
        order.version = System.currentTimeMillis();
        order.payState = 5;
        for (RefundPayItem item : pays) {
            item.payAmount = item.payAmount.negate();
            PosApp.get(this).mAppDatabase.orderDao().insert(item);
        }
        PosApp.get(this).mAppDatabase.orderDao().insert(order);
        BigToast.getInstance().showToast(this, "退款成功");
        // The receipt takes its order items from the 'items' extra, not from the database.
        List<OrderItem> orderItems = new Gson().fromJson(getIntent().getStringExtra("items"), new TypeToken<List<OrderItem>>() {
        }.getType());
        DeviceUtils.printRefund(context, order.id, order, orderItems, pays, false);
        // The cash drawer opens only when CashboxService finds a cash refund among the lines.
        if (CashboxService.hasRefundCashPay(pays)) {
            CashboxService.getInstance().openNativeCashBox(context);
        }
        SystemTts.getInstance(this).playText("退款成功");
        // RESULT_OK tells the calling screen the refund went through; every other exit leaves the
        // default canceled result.
        setResult(RESULT_OK);
        finish();
    }

    private void showProgressDialog() {
        // A destroyed activity cannot host a dialog, so in that case nothing is shown and
        // payDialog keeps its previous value.
        if (!isDestroyed()) {
            payDialog = new PayDialog(this, PayDialog.TYPE_REFUND);
            payDialog.setCancelable(false);
            payDialog.setCanceledOnTouchOutside(false);
            payDialog.show();
        }
    }

    private void dismissProgressDialog() {
        // Does nothing when no dialog is showing, so repeated calls from several paths have no
        // effect.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the second screen to drop the amount it has shown since onCreate, then tears that
        // screen down.
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_DISMISS_CASH_DIALOG", "");
        DualScreenUtils.getInstance().destroySettlementScreen();
        dismissProgressDialog();
    }

    /**
     * Set by onViewClicked from the pay lines; ricomPay is read again when the ICBC query answer
     * arrives.
     */
    public RefundPayItem bmpPay;
    public RefundPayItem ricomPay;

    /**
     * Starts the ABC refund in an external activity, whose answer returns to onActivityResult
     * under BMP_PAY. ABC_CARD lines identify the original payment by reference number and other
     * lines by order number. The session id made here is separate from the refund number that
     * refund() creates later.
     */
    private void bmpPayRefund(RefundPayItem payItem) {
        showProgressDialog();
        String outRefundNo = RandomGUID.getGId(UserInfo.getDeviceId());
        RefundRequest request = new RefundRequest();
        request.amt = BmpPayService.getAmount(payItem.payAmount);
        if ("ABC_CARD".equals(payItem.productCode)) {
            request.orgRefNo = payItem.outTradeNo;
        } else {
            request.orderNo = payItem.outTradeNo;
        }
        request.sessionId = outRefundNo;
        BmpPayService.scanRefund(this, request, payItem.productCode);
    }

    /**
     * Card refunds need the original trade time from the 'date' extra in yyyy-MM-dd HH:mm:ss form,
     * and a missing extra throws. Other ICBC lines are queried first, and that answer arrives
     * under RICOM_QUERY.
     */
    private void icbcRefund(RefundPayItem payItem) {
        if ("ICBC_CARD".equals(payItem.productCode)) {
            DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(Objects.requireNonNull(getIntent().getStringExtra("date")));
            RicomPayService.cardRefund(this, payItem.payAmount, order.id, payItem.outTradeNo, dateTime);
        } else {
            RicomPayService.queryPay(this, payItem.payAmount, order.id, payItem.outTradeNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.d("resultCode:" + resultCode + " requestCode:" + requestCode);
        if (requestCode == ContextRequestCode.BMP_PAY) {
            // Any ABC answer, also a cancel without data, closes the waiting dialog.
            dismissProgressDialog();
        }
        // resultCode 0 means the ABC side has refunded, so the pay server is told through
        // refund(). -99 with a message shows that message, and any other answer shows a generic
        // failure; every failure closes the screen on confirm.
        if (requestCode == ContextRequestCode.BMP_PAY && data != null) {//bmp 退款返回
            String transCode = data.getStringExtra("resultCode");
            L.d("transCode:" + transCode);
            if ("-99".equals(transCode) && !TextUtils.isEmpty(data.getStringExtra("resultMsg"))) {
                new FailurePromptDialog(OrderRefundActivity.this, data.getStringExtra("resultMsg"), this::finish).show();
            } else if ("0".equals(transCode)) {
                L.d("transData:" + data.getStringExtra("transData"));
                refund();
            } else {
                new FailurePromptDialog(OrderRefundActivity.this, "退款失败", this::finish).show();
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == ContextRequestCode.RICOM_PAY && data != null) {//ricom 退款返回
            String transData = data.getStringExtra("out");
            L.d("transData:" + transData);
            PosApp.get(context).sendLog("ricom", "ricom退款返回：" + transData);
            try {
                TransResponse response = new Gson().fromJson(transData, TransResponse.class);
                // 00 from the ICBC card or scan refund leads to refund(); any other code, or
                // output that cannot be parsed, shows a failure that closes the screen.
                if ("00".equals(response.rspcode)) {
                    refund();
                } else {
                    if (!isDestroyed()) {
                        new FailurePromptDialog(context, "退款失败", this::finish).show();
                    }
                }
            } catch (Exception e) {
                if (!isDestroyed()) {
                    new FailurePromptDialog(context, "退款失败", this::finish).show();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == ContextRequestCode.RICOM_QUERY && data != null) {//ricom 查询返回
            String transData = data.getStringExtra("out");
            L.d("transCode:" + transData);
            PosApp.get(context).sendLog("ricom", "ricom查询返回：" + transData);
            try {
                TransResponse response = new Gson().fromJson(transData, TransResponse.class);
                // Query code 00 leads on to the ICBC scan refund, whose answer arrives under
                // RICOM_PAY; 02 goes straight to refund() without an ICBC refund step.
                if ("00".equals(response.rspcode)) {
                    // Uses the ricomPay field set on submit, because the query answer does not
                    // carry the pay line.
                    RicomPayService.scanRefund(this, ricomPay.payAmount, order.id, ricomPay.outTradeNo);
                } else if ("02".equals(response.rspcode)) {
                    refund();
                } else {
                    if (!isDestroyed()) {
                        new FailurePromptDialog(context, "退款失败", this::finish).show();
                    }
                }
            } catch (Exception e) {
                if (!isDestroyed()) {
                    new FailurePromptDialog(context, "退款失败", this::finish).show();
                }
            }
        }
    }
}
