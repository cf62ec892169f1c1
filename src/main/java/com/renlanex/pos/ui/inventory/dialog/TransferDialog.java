/*
 * Edits the quantity and purchase price of one transfer bill using the in-dialog keyboard, updates
 * the subtotal as either field changes, and hands the edited bill to OnTransferListener on submit.
 * No server call is made, so the keyboard is attached directly in the constructor. The subtotal is
 * the price times the quantity as typed, not times the stored thousandths.
 */
package com.renlanex.pos.ui.inventory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.databinding.DialogInventoryTransferBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TransferDialog extends Dialog implements View.OnFocusChangeListener {
    private Context context;
    private InventoryBill bill;
    private OnTransferListener listener;
    private DialogInventoryTransferBinding binding;

    public TransferDialog(Context context, InventoryBill bill, OnTransferListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.bill = bill;
        this.listener = listener;
        binding = DialogInventoryTransferBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        initView();
        // Runs after initView, so both fields are already filled when quantityEdit takes focus and
        // selectAll selects its text.
        initKeyboard();
    }

    private void initKeyboard() {
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        binding.quantityEdit.setOnFocusChangeListener(this);
        // Both fields share this listener, so the keyboard follows whichever field gains focus.
        binding.priceEdit.setOnFocusChangeListener(this);
        binding.quantityEdit.requestFocus();
        binding.quantityEdit.selectAll();
    }

    private void initView() {
        binding.titleText.setText(bill.name);
        // purchasePrice and subtotal are read with toString, so the bill passed in must have both
        // set.
        binding.priceEdit.setText(bill.purchasePrice.toString());
        // priceMode 1 keeps the quantity in thousandths, shown with three decimals
        binding.quantityEdit.setInputType(bill.priceMode == PriceMode.SCALE ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        binding.quantityEdit.setText(bill.priceMode == PriceMode.SCALE ? new BigDecimal(bill.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : bill.quantity + "");
        binding.subtotalText.setText(bill.subtotal.toString());

        // One watcher serves both fields and recomputes on every change, but only while both texts
        // pass isNumeric; otherwise the last subtotal stays on screen. Example: quantity 1.5 and
        // price 2.00 give 3.000, since BigDecimal adds the scales.
        TextWatcher textWatcher = new SimpleTextWatcher((s, start, before, count) -> {
            if (StringUtils.isNumeric(binding.quantityEdit.getText().toString()) && StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                BigDecimal price = new BigDecimal(binding.priceEdit.getText().toString());
                BigDecimal quantity = new BigDecimal(binding.quantityEdit.getText().toString());
                binding.subtotalText.setText(price.multiply(quantity).toString());
            }
        });
        binding.priceEdit.addTextChangedListener(textWatcher);
        binding.quantityEdit.addTextChangedListener(textWatcher);
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Both fields must pass isNumeric. Otherwise a toast is shown and the dialog stays
                // open. Outside priceMode 1 the quantity must also be a whole number.
                if (StringUtils.isNumeric(binding.quantityEdit.getText().toString()) && StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                    try {
                        // Scale mode multiplies by 1000 and truncates with intValue, e.g. 0.75
                        // becomes 750. Otherwise intValueExact also throws ArithmeticException for
                        // a value outside the int range, which is caught below.
                        bill.quantity = bill.priceMode == PriceMode.SCALE ? new BigDecimal(binding.quantityEdit.getText().toString()).multiply(new BigDecimal(1000)).intValue() : new BigDecimal(binding.quantityEdit.getText().toString()).intValueExact();
                    } catch (ArithmeticException e) {
                        BigToast.getInstance().showToast(context, "内容填写不正确");
                        break;
                    }
                    // The subtotal is recomputed the same way as in the watcher, so the stored
                    // value matches what was shown.
                    bill.purchasePrice = new BigDecimal(binding.priceEdit.getText().toString());
                    BigDecimal price = new BigDecimal(binding.priceEdit.getText().toString());
                    BigDecimal quantity = new BigDecimal(binding.quantityEdit.getText().toString());
                    bill.subtotal = price.multiply(quantity);
                    // The listener gets the same bill object passed to the constructor, with
                    // quantity, purchasePrice and subtotal changed in place.
                    listener.onTransfer(bill);
                    dismiss();
                } else {
                    BigToast.getInstance().showToast(context, "内容填写不正确");
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Each field binds the shared keyboard to itself when it gains focus; only a gain of
            // focus rebinds it.
            switch (v.getId()) {
                case R.id.priceEdit:
                    binding.keyboard.setEditText(binding.priceEdit);
                    break;
                case R.id.quantityEdit:
                    binding.keyboard.setEditText(binding.quantityEdit);
                    break;
            }
        }
    }

    public interface OnTransferListener {
        void onTransfer(InventoryBill bill);
    }
}
