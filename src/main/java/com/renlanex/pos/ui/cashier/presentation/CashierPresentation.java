/*
 * Drives the customer-facing cashier screen on a secondary display. onCreate inflates the layout
 * and initView sets up the item list and the banner. After that, the till pushes coded commands
 * into onReceive, which refills orderItems from JSON, switches between the empty and item layouts,
 * recomputes totals in setCashierPrice, and shows or hides a cash dialog. The mode field set by
 * DUAL_SCREEN_SET_MODE picks payment or refund wording and is handed to the adapter before each
 * list refresh. Commands that use binding need onCreate to have run first; only SET_MODE guards
 * against an earlier call.
 */
package com.renlanex.pos.ui.cashier.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.databinding.PresentationCashierBinding;
import com.renlanex.pos.device.dualscreen.DualScreenMessage;
import com.renlanex.pos.ui.cashier.adapter.CashierDualScreenAdapter;
import com.renlanex.pos.ui.cashier.dialog.DualScreenDialog;
import com.renlanex.pos.utils.GlideImageLoader;
import com.renlanex.pos.utils.logger.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CashierPresentation extends BasePresentation {

    // 2: payment, other values: refund
    private int mode = 2;
    private PresentationCashierBinding binding;
    private CashierDualScreenAdapter cashierAdapter;
    private DualScreenDialog dialog;
    private LinearLayoutManager cashierManager;
    private Context context;
    /**
     * Only refilled in place and never reassigned, so it stays the same list object that initView
     * passed to the adapter.
     */
    private List<OrderItem> orderItems = new ArrayList<>();

    public CashierPresentation(Context context, Display display) {
        super(context, display);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PresentationCashierBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onStop() {
        // Closes the cash dialog before the presentation stops, so it is not left on the display
        // by itself.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onReceive(String code, String message) {
        L.d("code:" + code + " message:" + message);
        // Codes that match no case fall through the switch and are ignored.
        switch (code) {
            case "DUAL_SCREEN_SET_MESSAGE":
                binding.messageText.setText(message);
                break;
            case "DUAL_SCREEN_SET_CASHIER":
                // A JSON array with zero items leads to the empty layout below.
                orderItems.clear();
                orderItems.addAll(new Gson().fromJson(message, new TypeToken<List<OrderItem>>() {
                }.getType()));
                if (orderItems != null && orderItems.size() == 0) {
                    binding.noSkuLayout.setVisibility(View.VISIBLE);
                    binding.cashierLayout.setVisibility(View.GONE);
                } else {
                    binding.cashierLayout.setVisibility(View.VISIBLE);
                    binding.noSkuLayout.setVisibility(View.GONE);
                    // The mode is given to the adapter before the refresh, so rows are drawn with
                    // the current payment or refund mode.
                    cashierAdapter.setMode(mode);
                    cashierAdapter.notifyDataSetChanged();
                    // Scrolls to the last index so the newest item stays in view, which matches
                    // stackFromEnd from initView.
                    cashierManager.scrollToPositionWithOffset(cashierAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                    setCashierPrice(orderItems);
                }
                // Every new item list hides an earlier completion image and resets the prompt
                // text.
                binding.settlementImage.setVisibility(View.GONE);
                binding.messageText.setText("请确认支付及商品信息");
                break;
            case "DUAL_SCREEN_SET_MODE":
                // A non-numeric payload throws NumberFormatException. If the adapter does not
                // exist yet, the value is only stored, and the next SET_CASHIER passes it on.
                mode = Integer.parseInt(message);
                if (cashierAdapter != null) {
                    cashierAdapter.setMode(mode);
                    cashierAdapter.notifyDataSetChanged();
                }
                break;
            case "DUAL_SCREEN_SET_SETTLEMENT_STATUS":
                binding.settlementImage.setVisibility(View.VISIBLE);
                // Only mode 2 gets the payment text and image; mode 3, for example, gets the
                // refund text and image_refund.
                if (mode == 2) {
                    binding.messageText.setText("支付已完成");
                    binding.settlementImage.setImageResource(R.mipmap.image_settlement);
                } else {
                    binding.messageText.setText("退款已完成");
                    binding.settlementImage.setImageResource(R.mipmap.image_refund);
                }
                break;
            case "DUAL_SCREEN_SHOW_CASH_DIALOG":
                // Created once with this presentation's context and the TYPE_PRESENTATION window
                // type, then reused. A repeated SHOW only refreshes its type, member and price
                // from the DualScreenMessage JSON.
                if (dialog == null) {
                    dialog = new DualScreenDialog(getContext());
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PRESENTATION);
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                DualScreenMessage dualScreenMessage = new Gson().fromJson(message, DualScreenMessage.class);
                dialog.setType(dualScreenMessage.type);
                dialog.setInfo(dualScreenMessage.member, dualScreenMessage.payPrice);
                break;
            case "DUAL_SCREEN_DISMISS_CASH_DIALOG":
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case "DUAL_SCREEN_EXIT":
                dismiss();
                break;
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Starts in the empty state until the first SET_CASHIER arrives.
        binding.settlementImage.setVisibility(View.GONE);
        binding.noSkuLayout.setVisibility(View.VISIBLE);
        binding.cashierLayout.setVisibility(View.GONE);
        // Reuses the layout manager declared on the list, and requireNonNull fails at once if
        // there is none. Stacking from the end fills rows from the bottom.
        cashierManager = (LinearLayoutManager) binding.cashierList.getLayoutManager();
        Objects.requireNonNull(cashierManager).setStackFromEnd(true);
        binding.cashierList.setLayoutManager(cashierManager);
        cashierAdapter = new CashierDualScreenAdapter(context, orderItems, null);
        binding.cashierList.setAdapter(cashierAdapter);
        // The banner cycles three bundled images, loaded through GlideImageLoader, with a delay of
        // 5 * 1000 between them.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.image_dual);
        images.add(R.mipmap.image_dual_2);
        images.add(R.mipmap.image_dual_3);
        binding.dualScreenBanner.setImageLoader(new GlideImageLoader());
        binding.dualScreenBanner.setImages(images);
        binding.dualScreenBanner.setDelayTime(5 * 1000);
        binding.dualScreenBanner.start();
    }

    /**
     * 设置价格信息
     */
    private void setCashierPrice(List<OrderItem> orderItems) {
        // Sums counts and line totals with BigDecimal to keep exact decimals. For example, two
        // units totalling 10.00 plus one weighed line at 3.50 give 共3件 and 13.50.
        int quantity = 0;
        BigDecimal payPrice = new BigDecimal("0");
        for (OrderItem orderItem : orderItems) {
            // A weighed line counts once, as the till's 共N件 does.
            quantity += (orderItem.priceMode == PriceMode.SCALE ? 1 : orderItem.quantity);
            payPrice = payPrice.add(orderItem.total);
        }
        binding.quantityText.setText("共" + quantity + "件");
        // mode 3 shows the total as a negative (refund) amount
        if (cashierAdapter.mode == 3 && payPrice.compareTo(BigDecimal.ZERO) > 0) {
            binding.totalPriceText.setText("总计  -" + payPrice.toString());
        } else {
            binding.totalPriceText.setText("总计  " + payPrice.toString());
        }
    }
}
