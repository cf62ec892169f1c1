/*
 * Customer-facing screen that is driven only by broadcasts from the cashier side. initDualScreen
 * registers one receiver for seven actions, and onReceive updates the shared views and state: the
 * item list, the running totals, a status message, a settlement or refund image, and a payment
 * dialog. The mode field is set by one action and read by others, so a mode broadcast must come
 * before the list or settlement status it should affect. onDestroy closes the dialog and
 * unregisters the receiver.
 */
package com.renlanex.pos.ui.cashier.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.databinding.PresentationCashierBinding;
import com.renlanex.pos.device.dualscreen.DataBroadcastFilter;
import com.renlanex.pos.device.dualscreen.DataBroadcastReceiver;
import com.renlanex.pos.device.dualscreen.DualScreen;
import com.renlanex.pos.device.dualscreen.DualScreenMessage;
import com.renlanex.pos.ui.cashier.adapter.CashierAdapter;
import com.renlanex.pos.ui.cashier.dialog.DualScreenDialog;
import com.renlanex.pos.utils.GlideImageLoader;
import com.renlanex.pos.utils.logger.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DualScreenActivity extends Activity {
    private PresentationCashierBinding binding;
    private CashierAdapter cashierAdapter;
    private LinearLayoutManager cashierManager;
    /**
     * Starts at 2, the value the settlement status treats as a payment; any other value shows the
     * refund text and image.
     */
    private int mode = 2;
    /**
     * The adapter holds this same list, so updates must clear and refill it in place rather than
     * replace the reference.
     */
    private List<OrderItem> orderItems = new ArrayList<>();
    private DualScreenDialog dialog;
    private DualScreen dualScreen;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = PresentationCashierBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initDualScreen();
        initView();
    }

    private void initView() {
        binding.settlementImage.setVisibility(View.GONE);
        binding.noSkuLayout.setVisibility(View.VISIBLE);
        // Reuses the layout manager declared for the list; requireNonNull throws if the layout
        // does not set one.
        cashierManager = (LinearLayoutManager) Objects.requireNonNull(binding.cashierList.getLayoutManager());
        // Stacking from the end keeps the newest rows at the bottom, next to the totals.
        cashierManager.setStackFromEnd(true);
        binding.cashierList.setLayoutManager(cashierManager);
        cashierAdapter = new CashierAdapter(this, orderItems, null);
        binding.cashierList.setAdapter(cashierAdapter);
        List<Integer> bannerList = new ArrayList<>();
        bannerList.add(R.mipmap.image_dual);
        bannerList.add(R.mipmap.image_dual_2);
        bannerList.add(R.mipmap.image_dual_3);
        binding.dualScreenBanner.setImageLoader(new GlideImageLoader());
        binding.dualScreenBanner.setImages(bannerList);
        // The three banner images rotate every 5000 ms.
        binding.dualScreenBanner.setDelayTime(5000);
        binding.dualScreenBanner.start();
    }

    private void initDualScreen() {
        dualScreen = new DualScreen(this);
        DataBroadcastFilter mFilter =
                new DataBroadcastFilter("DUAL_SCREEN_SHOW_CASH_DIALOG");
        mFilter.addAction("DUAL_SCREEN_EXIT");
        mFilter.addAction("DUAL_SCREEN_SET_CASHIER");
        mFilter.addAction("DUAL_SCREEN_SET_MESSAGE");
        mFilter.addAction("DUAL_SCREEN_SET_SETTLEMENT_STATUS");
        mFilter.addAction("DUAL_SCREEN_SET_MODE");
        mFilter.addAction("DUAL_SCREEN_DISMISS_CASH_DIALOG");
        // Only senders holding the given permission string reach this receiver.
        dualScreen.registerDataBroadcastReceiver(dataBroadcastReceiver, mFilter, "com.renlanex.pos.PERMISSION_DUAL_SCREEN", null);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity goes away so its window does not outlive the
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        dualScreen.unregisterDataBroadcastReceiver(dataBroadcastReceiver);
    }

    DataBroadcastReceiver dataBroadcastReceiver = new DataBroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, String action, Bundle mBundle) {
            L.d("message:" + mBundle.getString("message"));
            switch (action) {
                case "DUAL_SCREEN_SHOW_CASH_DIALOG":
                    // The dialog is built lazily and then reused, so repeated show broadcasts
                    // update one dialog with the latest type, member and amount.
                    if (dialog == null) {
                        dialog = new DualScreenDialog(mContext);
                    }
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    // The message extra is JSON for a DualScreenMessage carrying the dialog type,
                    // member and pay price.
                    DualScreenMessage dualScreenMessage = new Gson().fromJson(mBundle.getString("message"), DualScreenMessage.class);
                    dialog.setType(dualScreenMessage.type);
                    dialog.setInfo(dualScreenMessage.member, dualScreenMessage.payPrice);
                    break;
                case "DUAL_SCREEN_EXIT":
                    finish();
                    break;
                case "DUAL_SCREEN_SET_CASHIER":
                    orderItems.clear();
                    // The message is a JSON array of OrderItem; requireNonNull throws when the
                    // extra is missing and Gson returns null.
                    orderItems.addAll(Objects.requireNonNull(new Gson().<List<OrderItem>>fromJson(mBundle.getString("message"), new TypeToken<List<OrderItem>>() {
                    }.getType())));
                    if (orderItems == null || orderItems.size() == 0) {
                        binding.noSkuLayout.setVisibility(View.VISIBLE);
                        binding.cashierLayout.setVisibility(View.GONE);
                    } else {
                        binding.cashierLayout.setVisibility(View.VISIBLE);
                        binding.noSkuLayout.setVisibility(View.GONE);
                        // The adapter gets the current mode before redrawing, because
                        // setCashierPrice then reads the mode back from the adapter.
                        cashierAdapter.setMode(mode);
                        cashierAdapter.notifyDataSetChanged();
                        // Scrolls to the last row so the item just added is visible.
                        cashierManager.scrollToPositionWithOffset(cashierAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                        setCashierPrice(orderItems);
                    }
                    // A new item list clears any earlier settlement image and resets the prompt.
                    binding.settlementImage.setVisibility(View.GONE);
                    binding.messageText.setText("请确认支付及商品信息");
                    break;
                case "DUAL_SCREEN_SET_MODE":
                    // The message must be a decimal integer; any other text makes parseInt throw
                    // NumberFormatException.
                    mode = Integer.parseInt(Objects.requireNonNull(mBundle.getString("message")));
                    // The adapter null check only matters if this action arrives before initView
                    // has built the adapter.
                    if (cashierAdapter != null) {
                        cashierAdapter.setMode(mode);
                        cashierAdapter.notifyDataSetChanged();
                    }
                    break;
                case "DUAL_SCREEN_SET_MESSAGE":
                    binding.messageText.setText(mBundle.getString("message"));
                    break;
                case "DUAL_SCREEN_SET_SETTLEMENT_STATUS":
                    binding.settlementImage.setVisibility(View.VISIBLE);
                    if (mode == 2) {
                        binding.messageText.setText("支付已完成");
                        binding.settlementImage.setImageResource(R.mipmap.image_settlement);
                    } else {
                        binding.messageText.setText("退款已完成");
                        binding.settlementImage.setImageResource(R.mipmap.image_refund);
                    }
                    break;
                case "DUAL_SCREEN_DISMISS_CASH_DIALOG":
                    // Dismisses only a dialog that has been created; nothing happens if it was
                    // never shown.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Totals the rows for the footer. Example: a row of quantity 3 with total 6.00 and a weighed
     * row with total 4.50 give 共4件 and 10.50.
     */
    private void setCashierPrice(List<OrderItem> orderItems) {
        int quantity = 0;
        BigDecimal price = new BigDecimal("0");
        for (OrderItem orderItem : orderItems) {
            // A weighed line counts once, as the till's 共N件 does.
            quantity = quantity + (orderItem.priceMode == PriceMode.SCALE ? 1 : orderItem.quantity);
            // BigDecimal addition keeps the scale of the totals, so 6.00 plus 4.50 shows as 10.50
            // with no rounding.
            price = price.add(orderItem.total);
        }
        binding.quantityText.setText("共" + quantity + "件");
        // In mode 3 a positive total is shown with a leading minus, so 10.50 appears as -10.50;
        // zero or negative totals are shown unchanged.
        if (cashierAdapter.mode == 3 && price.compareTo(BigDecimal.ZERO) > 0) {
            binding.totalPriceText.setText("总计  -" + price.toString());
        } else {
            binding.totalPriceText.setText("总计  " + price.toString());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

}
