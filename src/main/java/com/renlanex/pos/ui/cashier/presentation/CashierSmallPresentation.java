/*
 * Shows the same cashier screen as the full-size version, sized for a smaller secondary display
 * and without the banner. The till's coded commands reach onReceive, which rebuilds the item list
 * from JSON, toggles the empty and item layouts, totals the items in setCashierPrice, switches
 * payment or refund wording by mode, and manages one reused cash dialog. The CustomAdapt methods
 * give AndroidAutoSize a 600 dp design measured on height. Commands that use binding require
 * onCreate to have run; SET_MODE alone tolerates an earlier call.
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
import com.renlanex.pos.databinding.PresentationCashierSmallBinding;
import com.renlanex.pos.device.dualscreen.DualScreenMessage;
import com.renlanex.pos.ui.cashier.adapter.CashierDualScreenAdapter;
import com.renlanex.pos.ui.cashier.dialog.DualScreenDialog;
import com.renlanex.pos.utils.logger.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.internal.CustomAdapt;

public class CashierSmallPresentation extends BasePresentation implements CustomAdapt {

    // 2: payment, other values: refund
    private int mode = 2;
    private PresentationCashierSmallBinding binding;
    private CashierDualScreenAdapter cashierAdapter;
    private DualScreenDialog dialog;
    private LinearLayoutManager cashierManager;
    private Context context;
    /**
     * Never reassigned, only cleared and refilled, so the adapter built in initView keeps this
     * same list object.
     */
    private List<OrderItem> orderItems = new ArrayList<>();

    public CashierSmallPresentation(Context context, Display display) {
        super(context, display);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PresentationCashierSmallBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onStop() {
        // Dismissing here keeps the cash dialog from staying up after the presentation stops.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onReceive(String code, String message) {
        L.d("code:" + code + " message:" + message);
        // Unrecognised codes are silently skipped.
        switch (code) {
            case "DUAL_SCREEN_SET_MESSAGE":
                binding.messageText.setText(message);
                break;
            case "DUAL_SCREEN_SET_CASHIER":
                // An empty JSON array takes the empty-layout branch.
                orderItems.clear();
                orderItems.addAll(new Gson().fromJson(message, new TypeToken<List<OrderItem>>() {
                }.getType()));
                if (orderItems != null && orderItems.size() == 0) {
                    binding.noSkuLayout.setVisibility(View.VISIBLE);
                    binding.cashierLayout.setVisibility(View.GONE);
                } else {
                    binding.cashierLayout.setVisibility(View.VISIBLE);
                    binding.noSkuLayout.setVisibility(View.GONE);
                    // Passing mode before notifyDataSetChanged lets the rows render in the current
                    // payment or refund mode. The scroll after it brings the last row into view.
                    cashierAdapter.setMode(mode);
                    cashierAdapter.notifyDataSetChanged();
                    cashierManager.scrollToPositionWithOffset(cashierAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                    setCashierPrice(orderItems);
                }
                // A new item list always clears the completion image and the prompt left by an
                // earlier settlement.
                binding.settlementImage.setVisibility(View.GONE);
                binding.messageText.setText("请确认支付及商品信息");
                break;
            case "DUAL_SCREEN_SET_MODE":
                // Non-numeric text throws NumberFormatException. Before initView the value is only
                // kept, and the next SET_CASHIER hands it to the adapter.
                mode = Integer.parseInt(message);
                if (cashierAdapter != null) {
                    cashierAdapter.setMode(mode);
                    cashierAdapter.notifyDataSetChanged();
                }
                break;
            case "DUAL_SCREEN_SET_SETTLEMENT_STATUS":
                binding.settlementImage.setVisibility(View.VISIBLE);
                // Mode 2 alone shows payment wording; any other value, such as 3, shows the refund
                // text and image.
                if (mode == 2) {
                    binding.messageText.setText("支付已完成");
                    binding.settlementImage.setImageResource(R.mipmap.image_settlement);
                } else {
                    binding.messageText.setText("退款已完成");
                    binding.settlementImage.setImageResource(R.mipmap.image_refund);
                }
                break;
            case "DUAL_SCREEN_SHOW_CASH_DIALOG":
                // Built lazily on the first SHOW with the TYPE_PRESENTATION window type and then
                // reused. Each later SHOW updates its type, member and pay price from the
                // DualScreenMessage payload.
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
        // The empty layout is visible until the first SET_CASHIER.
        binding.settlementImage.setVisibility(View.GONE);
        binding.noSkuLayout.setVisibility(View.VISIBLE);
        binding.cashierLayout.setVisibility(View.GONE);
        // Uses the layout manager from the layout file and fails fast if there is none.
        // stackFromEnd makes items fill from the bottom.
        cashierManager = (LinearLayoutManager) binding.cashierList.getLayoutManager();
        Objects.requireNonNull(cashierManager).setStackFromEnd(true);
        binding.cashierList.setLayoutManager(cashierManager);
        cashierAdapter = new CashierDualScreenAdapter(context, orderItems, null);
        binding.cashierList.setAdapter(cashierAdapter);
    }

    /**
     * 设置价格信息
     */
    private void setCashierPrice(List<OrderItem> orderItems) {
        // Example: a line of quantity 3 totalling 6.00 plus a SCALE line totalling 2.40 gives 共4件
        // and 8.40.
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

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning false, AndroidAutoSize treats the screen height as 600 dp
        // when scaling this layout.
        return 600;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
