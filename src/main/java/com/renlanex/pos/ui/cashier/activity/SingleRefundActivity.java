/*
 * Lets a cashier refund a saved refund record in cash and then sends unsent refunds to the server.
 * initView loads the refund named by the "id" extra for the current shop, shows its total and
 * builds one cash pay line for the whole payPrice. On submit, paySuccess marks the refund done,
 * saves the negated pay lines and the refund row, prints a receipt from the JSON "items" extra,
 * opens the cash drawer for cash and calls synRefund, which finishes with RESULT_OK on every path.
 * Leaving through Back or the up arrow deletes the refund's stored order items instead. The
 * customer-facing screen is set up and told to show its cash dialog in onCreate, and closed in
 * onDestroy.
 */
package com.renlanex.pos.ui.cashier.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.api.vo.synchronize.model.SynRefundModel;
import com.renlanex.pos.api.vo.synchronize.request.RefundRequest;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.constant.setting.CashierSetting;
import com.renlanex.pos.database.dao.OrderDao;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.Refund;
import com.renlanex.pos.database.entity.order.RefundPayItem;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.databinding.ActivityRefundBinding;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SingleRefundActivity extends AppCompatActivity {

    private Context context;
    private ActivityRefundBinding binding;
    private RefundPayAdapter adapter;
    /**
     * Both constants are also indexes into the button array in setTypeBtnColor, where original
     * comes first and cash second, so their values and that array's order must stay in step.
     */
    private final static int TYPE_ORIGINAL = 0;//原路退回
    private final static int TYPE_CASH = 1;//现金
    private int typePosition = TYPE_ORIGINAL;
    /**
     * The adapter holds this same list, so setPays clears and refills it in place rather than
     * replacing it.
     */
    private List<RefundPayItem> pays = new ArrayList<>();
    private Refund order;
    /**
     * price and remainPrice both start at the refund's payPrice in initView; remainPrice is also
     * what onCreate sends to the customer screen.
     */
    public BigDecimal price;
    public BigDecimal remainPrice;
    public MemberModel member;
    private PayDialog payDialog;
    public BigDecimal alreadyPrice = new BigDecimal("0.0");
    /**
     * Set at the start of paySuccess so further submit taps never save, print or open the drawer a
     * second time.
     */
    private boolean isSuccess = false;

    /**
     * initView must run before the customer-screen broadcast, because the message carries
     * remainPrice, which initView fills from the loaded refund; sent earlier it would carry null.
     */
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
        // requireNonNull throws if the theme gives this activity no action bar.
        Objects.requireNonNull(actionBar).setTitle("退货");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);

        DualScreenUtils.getInstance().sendSettlementDualBroadcast(
                "DUAL_SCREEN_SHOW_CASH_DIALOG",
                new Gson().toJson(new DualScreenMessage(PayType.REFUND,member,remainPrice))
        );
    }

    private void initView() {
        // The intent must carry the id of a refund row saved for the current shop, since the next
        // lines read its payPrice straight away.
        order = PosApp.get(context).mAppDatabase.orderDao().queryRefundById(getIntent().getStringExtra("id"),UserInfo.getShopId());
        price = order.payPrice;
        remainPrice = order.payPrice;
        // Rounded half up to two places for display only, so a payPrice of 12.345 shows as
        // "12.35元".
        binding.priceText.setText(price.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "元");

        // Cash is highlighted and the original-route button hidden, so cash is the only method
        // offered here.
        setTypeBtnColor(TYPE_CASH);
        binding.originalBtn.setVisibility(View.GONE);

        binding.onlinePayText.setText("使用现金进行退款");
        binding.onlinePayLittleText.setText("单品退款仅支持此方式");
        adapter = new RefundPayAdapter(context, pays);
        binding.payList.setAdapter(adapter);
        // setPays reads order and writes through adapter, so it has to run after both are set.
        setPays();

        binding.alreadyPriceText.setText(alreadyPrice.toString() + "元");
        binding.remainingPriceText.setText(remainPrice.toString() + "元");

        if (CashierSetting.canTts()) {
            SystemTts.getInstance(this).playText("合计退款" + StringUtils.getFormatAmount(price) + "元");
        }
        L.d("typePosition:" + typePosition);

        // One handler serves all three buttons and branches on the view id.
        ListenerUtils.setClickListener(this::onViewClicked,binding.submitBtn,binding.cashBtn,binding.originalBtn);
    }

    /**
     * The up arrow takes the same exit path as Back; super still runs afterwards.
     */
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
     * Removes every order item stored under this refund's id before closing; no result is set
     * here, so the caller gets RESULT_CANCELED.
     */
    private void exit() {
        List<OrderItem> items = PosApp.get(context).mAppDatabase.orderDao().queryOrderItemById(order.id);
        for (OrderItem orderItem : items) {
            PosApp.get(context).mAppDatabase.orderDao().delete(orderItem);
        }
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.originalBtn:
                setTypeBtnColor(TYPE_ORIGINAL);
                setPays();
                break;
            case R.id.cashBtn:
                setTypeBtnColor(TYPE_CASH);
                setPays();
                break;
            // Submit goes on only when the tap is not a double click and no refund has been
            // recorded yet.
            case R.id.submitBtn:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (!isSuccess) {
                        paySuccess();
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the list as a single line covering the whole order payPrice. The result is the
     * same whichever type button was pressed.
     */
    private void setPays() {
        pays.clear();
        RefundPayItem item = new RefundPayItem();
        item.type = PayType.CASH;
        item.userId = UserInfo.getUserId();
        item.orderId = order.id;
        item.createTime = System.currentTimeMillis();
        item.amount = order.payPrice;
        item.payAmount = order.payPrice;
        item.id = RandomGUID.getGId(UserInfo.getDeviceId());
        pays.add(item);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the chosen type and paints its button green with white text, while the other gets the
     * white outlined style; for example, position 1 (cash) greens index 1, cashBtn.
     */
    private void setTypeBtnColor(int position) {
        typePosition = position;
        L.d("typePosition:" + typePosition);
        Button[] button = {binding.originalBtn, binding.cashBtn};
        for (int i = 0; i < button.length; i++) {
            if (i == position) {
                button[i].setBackgroundResource(R.drawable.square_green);
                button[i].setTextColor(ContextCompat.getColor(this, android.R.color.white));
            } else {
                button[i].setBackgroundResource(R.drawable.square_white_stoke);
                button[i].setTextColor(ContextCompat.getColor(this, R.color.colorText));
            }
        }
    }

    /**
     * Steps run in this order: the flag is set first, then the refund and pay lines are saved, the
     * receipt printed, the drawer opened and the sync started last, which also closes the screen.
     */
    private void paySuccess() {
        isSuccess = true;
        BigToast.getInstance().showToast(context, "退款成功");
        // The refund row gets payState 1, the current cashier and a fresh version stamp, the value
        // that synRefund's version-based queries select on.
        order.payState = 1;
        order.userId = UserInfo.getUserId();
        order.userName = UserInfo.getUserName();
        order.version = System.currentTimeMillis();
        // payAmount is negated before saving while amount keeps its sign: a 25.00 line is stored
        // with amount 25.00 and payAmount -25.00. The same negated list goes on to printing and
        // the drawer check.
        for (RefundPayItem item : pays) {
            item.payAmount = item.payAmount.negate();
            PosApp.get(context).mAppDatabase.orderDao().insert(item);
        }
        PosApp.get(context).mAppDatabase.orderDao().insert(order);
        // The items arrive as JSON in the "items" extra and are used here only for the printed
        // receipt.
        List<OrderItem> orderItems = new Gson().fromJson(getIntent().getStringExtra("items"), new TypeToken<List<OrderItem>>() {
        }.getType());
        DeviceUtils.printRefund(context, order.id, order, orderItems,pays, true);
        // The drawer opens only when the pay lines include a cash refund.
        if (CashboxService.hasRefundCashPay(pays)) {
            CashboxService.getInstance().openNativeCashBox(context);
        }
        SystemTts.getInstance(this).playText("退款成功");
        synRefund();
    }

    /**
     * Skipped once the activity is destroyed, since a dialog cannot be shown on a dead window. The
     * dialog cannot be cancelled by the user and stays up until the request ends.
     */
    private void showProgressDialog() {
        if (!isDestroyed()) {
            payDialog = new PayDialog(this,PayDialog.TYPE_REFUND);
            payDialog.setCancelable(false);
            payDialog.setCanceledOnTouchOutside(false);
            payDialog.show();
        }
    }

    /**
     * Clearing the reference makes a second call do nothing.
     */
    private void dismissProgressDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    /**
     * Tells the customer screen to close its cash dialog, tears down the settlement screen started
     * in onCreate, and closes any progress dialog still showing so it does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DualScreenUtils.getInstance().sendSettlementDualBroadcast(
                "DUAL_SCREEN_DISMISS_CASH_DIALOG",
                ""
        );
        DualScreenUtils.getInstance().destroySettlementScreen();
        dismissProgressDialog();
    }
    /**
     * Reads the stored "SET_REFUND" version mark for the shop and gathers refunds, their order
     * items and refund pay lines at that mark into one request. With no network or nothing to send
     * it closes at once; every outcome ends with RESULT_OK and finish.
     */
    private void synRefund(){
        if (NetworkUtils.isAvailable(this)) {
            Version version = PosApp.get(this).mAppDatabase.versionDao().selectByName("SET_REFUND", UserInfo.getShopId());
            OrderDao orderDao = PosApp.get(this).mAppDatabase.orderDao();
            RefundRequest request = new RefundRequest();
            // After a successful send the mark moves to the last entry's version, so the list
            // built here must end with the newest record.
            request.datas = SynRefundModel.getRefundModel(orderDao.queryRefundByVersion(UserInfo.getShopId(), version.value), orderDao.queryOrderItemByVersion(version.value), orderDao.queryRefundPayByVersion(version.value));
            L.d("request datas:" + request.datas.size());
            // The progress dialog appears only when a request actually goes out.
            if (request.datas.size() > 0) {
                showProgressDialog();
                // The call runs on the io scheduler and its callbacks on the main thread, since
                // they touch the dialog and finish the activity.
                RetrofitApi.getSynProtocol(this).setRefund(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiObserver<BaseResponse>() {
                            @Override
                            public void onError(ExceptionHandle.ResponseException ex) {
                                dismissProgressDialog();
                                // The refund is saved locally and is sent again with the next sync.
                                BigToast.getInstance().showToast(context, ex.message);
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onNext(BaseResponse data) {
                                super.onNext(data);
                                dismissProgressDialog();
                                // Only a matching response code advances the stored mark; any
                                // other code shows the server message and leaves the mark, so the
                                // same records are sent again on the next sync.
                                if (data.code.equals("0000")) {
                                    //更新版本号
                                    version.value = request.datas.get(request.datas.size() - 1).version;
                                    PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                } else {
                                    BigToast.getInstance().showToast(context, data.msg);
                                }
                                setResult(RESULT_OK);
                                finish();
                            }
                        });

            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

}
