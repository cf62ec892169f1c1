/*
 * Edits a weighed order line: quantity in thousandths shown as kg, unit price, and discount as a
 * whole percent of beforePrice, with a live total. The price and discount watchers keep each other
 * in sync, and each one detaches the other while it rewrites that field so they do not bounce
 * values back and forth. Submit checks the number formats and the SKU minimum price, writes the
 * values back into the same OrderItem and passes it with its position to the listener. Delete only
 * reports the position.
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
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.DialogScaleBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class ScaleDialog extends Dialog implements View.OnFocusChangeListener {
    private Context context;
    private DialogScaleBinding binding;
    private OrderItem order;
    private int position;
    private OnCashierDialogListener listener;
    /**
     * Unit price per kg. After a discount edit it may carry more than two decimals until submit.
     */
    private BigDecimal price;
    /**
     * Starts as order.total at two decimals, but after any edit it holds price times the
     * thousandths quantity, which is 1000 times the shown total.
     */
    private BigDecimal totalPrice;
    /**
     * Weight in thousandths of the displayed kg, for example 1.250 kg is 1250.
     */
    private int quantity;
    /**
     * Whole percent of beforePrice, with 100 meaning no discount.
     */
    private int discount;
    /**
     * Looked up by barcode and shop id. When it is null, neither the permission rule nor the
     * minimum-price rule applies.
     */
    private Sku sku;

    /**
     * Kept as fields so each watcher can remove the other while it sets its field's text.
     */
    private SimpleTextWatcher priceWatcher;
    private SimpleTextWatcher discountWatcher;

    public ScaleDialog(@NonNull Context context, OrderItem order, int position, OnCashierDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        this.position = position;
        this.order = order;
        binding = DialogScaleBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        initData();
        initKeyboard();
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn, binding.deleteBtn);
        UiUtils.setDialogSize(context, this, 800, 560);
    }

    private void initData() {
        // A position of -1 marks a line not yet in the list, so there is nothing to delete.
        binding.deleteLayout.setVisibility(position == -1 ? View.GONE : View.VISIBLE);
        sku = PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(order.barCode, MMKV.defaultMMKV().decodeString("key_shop_id"));
        binding.titleText.setText(order.name);

        binding.unitText.setText("kg");
        quantity = order.quantity;
        discount = order.discount;
        // Prices are taken at two decimals rounded half up, for example 3.456 becomes 3.46.
        price = new BigDecimal(order.price.setScale(2, RoundingMode.HALF_UP).toString());
        totalPrice = new BigDecimal(order.total.setScale(2, RoundingMode.HALF_UP).toString());
        binding.totalText.setText(totalPrice.toString() + "元");
        // For example, quantity 1250 is shown as 1.250.
        binding.quantityEdit.setText(new BigDecimal(quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
        binding.priceEdit.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
        binding.beforePriceText.setText(order.beforePrice + "元");
        binding.discountEdit.setText(discount + "");
        binding.quantityEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (StringUtils.isNumeric(binding.quantityEdit.getText().toString()) && StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                // Converts kg text to thousandths. intValue truncates anything past three
                // decimals, so 1.2345 becomes 1234.
                quantity = new BigDecimal(s.toString()).multiply(new BigDecimal(1000)).intValue();
                // This uses the price field, not the price text, so it reflects the last valid
                // price. For example, 12.50 times 1250 gives 15625.00, which is shown as 15.63
                // after dividing by 1000 and rounding half up.
                totalPrice = price.multiply(new BigDecimal(quantity));
                binding.totalText.setText(totalPrice.divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).toString() + "元");
            }
        }));
        priceWatcher = new SimpleTextWatcher((s, start, before, count) -> {
            if (StringUtils.isNumeric(binding.quantityEdit.getText().toString()) && StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                price = new BigDecimal(s.toString());

                // The ratio is rounded to two significant digits and then truncated to an int, so
                // 7.77 over 10.00 gives 0.78, which becomes 78, and 9.99 over 10.00 gives 1.0,
                // which becomes 100. A zero beforePrice cannot be divided by, so the discount
                // falls back to 100.
                if (order.beforePrice.compareTo(BigDecimal.ZERO) != 0)
                    discount = price.divide(order.beforePrice, new MathContext(2, RoundingMode.HALF_UP)).multiply(new BigDecimal(100)).intValue();
                else discount = 100;

                // Without detaching, setText would fire discountWatcher, which would recompute
                // price from the rounded discount and overwrite priceEdit.
                binding.discountEdit.removeTextChangedListener(discountWatcher);
                binding.discountEdit.setText(discount + "");
                binding.discountEdit.addTextChangedListener(discountWatcher);

                totalPrice = price.multiply(new BigDecimal(quantity));
                binding.totalText.setText(totalPrice.divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).toString() + "元");
            }
        });

        discountWatcher = new SimpleTextWatcher((s, start, before, count) -> {
            if (StringUtils.isNumeric(binding.quantityEdit.getText().toString()) && StringUtils.isNumeric(binding.discountEdit.getText().toString())) {
                discount = new BigDecimal(s.toString()).intValue();
                // The result is not rounded here: 12.34 times 85 times 0.01 gives 10.4890. The
                // field shows 10.49, but price keeps 10.4890 for the total and for submit.
                price = order.beforePrice.multiply(new BigDecimal(discount)).multiply(new BigDecimal("0.01"));
                binding.priceEdit.removeTextChangedListener(priceWatcher);
                binding.priceEdit.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
                binding.priceEdit.addTextChangedListener(priceWatcher);

                totalPrice = price.multiply(new BigDecimal(quantity));
                binding.totalText.setText(totalPrice.divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).toString() + "元");
            }
        });

        // The watchers are attached after the initial setText calls above, so loading the order
        // does not trigger any recalculation.
        binding.priceEdit.addTextChangedListener(priceWatcher);
        binding.discountEdit.addTextChangedListener(discountWatcher);

        // Price and discount are editable only when the SKU allows price changes and the user
        // holds "v1:sales:changeMoney". Without a SKU, both fields keep their layout defaults.
        if (sku != null) {
            binding.priceEdit.setClickable(sku.changePriceFlag && UserInfo.getPermissions().contains("v1:sales:changeMoney"));
            binding.priceEdit.setFocusable(sku.changePriceFlag && UserInfo.getPermissions().contains("v1:sales:changeMoney"));
            binding.discountEdit.setClickable(sku.changePriceFlag && UserInfo.getPermissions().contains("v1:sales:changeMoney"));
            binding.discountEdit.setFocusable(sku.changePriceFlag && UserInfo.getPermissions().contains("v1:sales:changeMoney"));
        }

    }

    /**
     * Points the on-screen keyboard at whichever field gains focus. Quantity is focused and
     * selected first, so typing replaces the weight.
     */
    private void initKeyboard() {
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        binding.quantityEdit.setOnFocusChangeListener(this);
        binding.priceEdit.setOnFocusChangeListener(this);
        binding.discountEdit.setOnFocusChangeListener(this);
        binding.quantityEdit.requestFocus();
        binding.quantityEdit.selectAll();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus retargets the keyboard; losing focus leaves it on the last field.
        if (hasFocus) {
            int id = v.getId();
            if (id == R.id.quantityEdit) {
                binding.keyboard.setEditText(binding.quantityEdit);
            } else if (id == R.id.priceEdit) {
                binding.keyboard.setEditText(binding.priceEdit);
            } else if (id == R.id.discountEdit) {
                binding.keyboard.setEditText(binding.discountEdit);
            }
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.deleteBtn) {
            listener.onDialogDelete(position);
            dismiss();
        } else if (id == R.id.submitBtn) {
            if (!StringUtils.isNumeric(binding.priceEdit.getText().toString()) || !StringUtils.isNumeric(binding.quantityEdit.getText().toString()))
                BigToast.getInstance().showToast(context, "价格填写不正确");
            else {
                // This check applies only when the SKU has a minimum price that does not exceed
                // its list price. For example, with minPrice 5.00 and list price 8.00, an entered
                // price of 4.50 is blocked and the dialog stays open.
                if (sku != null && sku.minPrice != null && sku.price.compareTo(sku.minPrice) >= 0 && price.compareTo(sku.minPrice) < 0) {
                    BigToast.getInstance().showToast(context, "价格超过商品最低限制");
                    return;
                }
                // The order passed in is changed in place before the callback, so the caller's
                // object already holds the new values.
                order.quantity = quantity;
                order.price = price;
                order.discount = discount;
                // The total is recomputed from the final values and rounded to cents: 10.4890
                // times 1250, divided by 1000, gives 13.11125, which becomes 13.11.
                order.total = price.multiply(new BigDecimal(quantity)).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP);
                listener.onDialogSubmit(order, position);
                dismiss();
            }
        }
    }

    public interface OnCashierDialogListener {
        void onDialogSubmit(OrderItem order, int position);

        void onDialogDelete(int position);
    }
}
