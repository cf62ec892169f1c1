/*
 * Adds an ad-hoc item that has no product lookup. The cashier enters a price and a whole-number
 * quantity on the on-screen keyboard, and two watchers keep the running total up to date. Submit
 * builds a new OrderItem with fixed code "L000000", a fixed name and unit, and beforePrice equal
 * to price, then passes it to the listener. Cancel closes the dialog without calling the listener.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.databinding.DialogTemporaryBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import java.math.BigDecimal;

/**
 * 临时商品
 */
public class TemporaryDialog extends Dialog implements View.OnFocusChangeListener {
    private Context context;
    private DialogTemporaryBinding binding;
    private OnTemporaryDialogListener listener;
    /**
     * The order the new item is attached to, passed into the OrderItem constructor on submit.
     */
    private String orderId;

    /**
     * The total is price times quantity with no scaling, unlike the thousandths used in
     * ScaleDialog. For example, 2.50 times 3 gives 7.50.
     */
    private BigDecimal price;
    private BigDecimal totalPrice;
    /**
     * A count of pieces.
     */
    private int quantity;

    public TemporaryDialog(@NonNull Context context, String orderId, OnTemporaryDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        this.orderId = orderId;
        binding = DialogTemporaryBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        initKeyboard();
        initData();
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
        UiUtils.setDialogSize(context, this, 800, 560);
    }

    private void initData() {
        binding.titleText.setText("临时商品");
        // Starts at price 0 and quantity 1, so the total shows zero until a price is typed. The
        // price field itself starts empty.
        totalPrice = BigDecimal.ZERO;
        price = BigDecimal.ZERO;
        quantity = 1;
        binding.totalText.setText(totalPrice.toString() + "元");
        binding.quantityEdit.setText(quantity + "");
        binding.quantityEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (StringUtils.isNumeric(binding.quantityEdit.getText().toString())) {
                // If the quantity text is not numeric, the previous quantity is kept.
                quantity = Integer.parseInt(s.toString());
            }
            // The total is refreshed only while the price text is valid, and it uses the last
            // valid price field.
            if (StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                totalPrice = price.multiply(new BigDecimal(quantity));
                // The scale follows the typed price, for example 1.5 times 2 shows "3.0元".
                binding.totalText.setText(totalPrice.toString() + "元");
            }
        }));
        binding.priceEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                // Symmetric with the quantity watcher: an invalid price text keeps the previous
                // price.
                price = new BigDecimal(s.toString());
            }
            if (StringUtils.isNumeric(binding.quantityEdit.getText().toString())) {
                totalPrice = price.multiply(new BigDecimal(quantity));
                binding.totalText.setText(totalPrice.toString() + "元");
            }
        }));
    }

    private void initKeyboard() {
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        binding.quantityEdit.setOnFocusChangeListener(this);
        binding.priceEdit.setOnFocusChangeListener(this);
        // Price gets focus first because quantity already defaults to 1.
        binding.priceEdit.requestFocus();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus retargets the keyboard.
        if (hasFocus) {
            int id = v.getId();
            if (id == R.id.quantityEdit) {
                binding.keyboard.setEditText(binding.quantityEdit);
            } else if (id == R.id.priceEdit) {
                binding.keyboard.setEditText(binding.priceEdit);
            }
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            if (!StringUtils.isNumeric(binding.quantityEdit.getText().toString()) || !StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                BigToast.getInstance().showToast(context, "内容填写不正确");
            } else {
                // The item starts from the fixed code and the current orderId, and its price
                // fields are filled in below.
                OrderItem orderItem = new OrderItem("L000000", 1, orderId);
                orderItem.priceMode = PriceMode.NORMAL;
                orderItem.price = price;
                orderItem.total = totalPrice;
                // beforePrice is set to the entered price, so this item carries no discount
                // baseline.
                orderItem.beforePrice = price;
                orderItem.name = "临时商品";
                orderItem.unitName = "件";

                // Quantity is read again from the text rather than the field, so the item matches
                // what is shown.
                if (StringUtils.isNumeric(binding.quantityEdit.getText().toString())) {
                    orderItem.quantity = Integer.parseInt(binding.quantityEdit.getText().toString());
                }
                // The listener runs before dismiss.
                listener.onTemporarySubmit(orderItem);
                dismiss();
            }
        }
    }

    public interface OnTemporaryDialogListener {
        void onTemporarySubmit(OrderItem orderItem);
    }
}
