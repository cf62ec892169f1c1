/*
 * Edits one inventory bill line in a dialog: quantity, purchase price and input tax rate are typed
 * on an on-screen keyboard widget that follows whichever of the three fields has focus. The
 * constructor fills the fields from the bill. A shared text watcher keeps the shown subtotal at
 * price times quantity. Submit parses the fields back into the same bill object, passes it to the
 * listener and closes the dialog. Scale-priced items keep quantity as an integer in thousandths,
 * so their field shows and accepts three decimals while other items use whole numbers.
 */
package com.renlanex.pos.ui.inventory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.databinding.DialogInventoryHandleBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HandleDialog extends Dialog implements View.OnFocusChangeListener {

    private OnHandleListener listener;
    private Context context;
    private DialogInventoryHandleBinding binding;
    /**
     * Edited in place on submit; the caller receives this same instance through the listener.
     */
    private InventoryBill inventoryBill;

    public HandleDialog(Context context, InventoryBill inventoryBill, OnHandleListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.inventoryBill = inventoryBill;
        this.listener = listener;
        binding = DialogInventoryHandleBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            // The system soft keyboard stays hidden because input comes from the keyboard widget
            // in the layout.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        // Fields are filled before keyboard setup so that selectAll there selects the prefilled
        // quantity and typing replaces it.
        initView();
        initKeyboard();
        UiUtils.setDialogSize(context, this, 800, 560);
    }

    private void initKeyboard() {
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        // Focus listeners are registered before requestFocus below, so the initial focus already
        // binds the keyboard to the quantity field.
        binding.quantityEdit.setOnFocusChangeListener(this);
        binding.priceEdit.setOnFocusChangeListener(this);
        binding.taxEdit.setOnFocusChangeListener(this);
        binding.quantityEdit.requestFocus();
        binding.quantityEdit.selectAll();
    }

    private void initView() {
        binding.titleText.setText(inventoryBill.name);
        binding.priceEdit.setText(inventoryBill.purchasePrice.toString());
        // A missing tax rate is shown as 0, so the field holds a number when the dialog first
        // opens.
        binding.taxEdit.setText(inventoryBill.inputTaxRate == null ? "0" : inventoryBill.inputTaxRate.toString());
        binding.quantityEdit.setInputType(inventoryBill.priceMode == PriceMode.SCALE ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        // Scale items store thousandths: a stored 1500 is shown as 1.500, while other items show
        // the integer as is.
        binding.quantityEdit.setText(inventoryBill.priceMode == PriceMode.SCALE ? new BigDecimal(inventoryBill.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : inventoryBill.quantity + "");
        binding.subtotalText.setText(inventoryBill.subtotal.toString());
        // Recomputes the subtotal on each edit of price or quantity, without rounding; for example
        // 3.456 and 2 show 6.912. While either field is not numeric, the last subtotal stays on
        // screen. The watcher is attached after the fields are filled, so the dialog opens with
        // the bill's stored subtotal.
        SimpleTextWatcher watcher = new SimpleTextWatcher((s, start, before, count) -> {
            if (StringUtils.isNumeric(binding.quantityEdit.getText().toString()) && StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                BigDecimal price = new BigDecimal(binding.priceEdit.getText().toString());
                BigDecimal quantity = new BigDecimal(binding.quantityEdit.getText().toString());
                binding.subtotalText.setText(price.multiply(quantity).toString());
            }
        });
        binding.priceEdit.addTextChangedListener(watcher);
        binding.quantityEdit.addTextChangedListener(watcher);

        // Without the purchase permission the price and tax rows are hidden, but their prefilled
        // values are still read and written back on submit.
        binding.purchaseLayout.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase")
                ? View.VISIBLE : View.GONE);
        binding.purchaseTaxLayout.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase")
                ? View.VISIBLE : View.GONE);
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // All three fields must pass the numeric check before anything on the bill is
                // changed.
                if (StringUtils.isNumeric(binding.quantityEdit.getText().toString())
                        && StringUtils.isNumeric(binding.priceEdit.getText().toString())
                        && StringUtils.isNumeric(binding.taxEdit.getText().toString())) {
                    try {
                        // Scale items are multiplied by 1000 and any further fraction is dropped,
                        // so 1.2345 becomes 1234. Other items need a plain integer, and a value
                        // such as 1.5 throws here.
                        inventoryBill.quantity = inventoryBill.priceMode == PriceMode.SCALE
                                ? new BigDecimal(binding.quantityEdit.getText().toString()).multiply(new BigDecimal(1000)).intValue()
                                : Integer.parseInt(binding.quantityEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        BigToast.getInstance().showToast(context, "内容填写不正确");
                        // Leaves the switch with the dialog still open and the bill untouched.
                        break;
                    }
                    // Price is kept to two decimals, so 3.456 becomes 3.46.
                    inventoryBill.purchasePrice = new BigDecimal(binding.priceEdit.getText().toString())
                            .setScale(2, RoundingMode.HALF_UP);
                    inventoryBill.inputTaxRate = new BigDecimal(binding.taxEdit.getText().toString());
                    // Uses the quantity as typed, not the stored thousandths: 3.46 times 1.5 gives
                    // 5.190.
                    inventoryBill.subtotal = inventoryBill.purchasePrice.multiply(new BigDecimal(binding.quantityEdit.getText().toString()));
                    listener.onHandle(inventoryBill);
                    dismiss();
                } else {
                    BigToast.getInstance().showToast(context, "内容填写不正确");
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus retargets the keyboard; losing focus leaves it on the last field.
        if (hasFocus) {
            switch (view.getId()) {
                case R.id.taxEdit:
                    binding.keyboard.setEditText(binding.taxEdit);
                    break;
                case R.id.priceEdit:
                    binding.keyboard.setEditText(binding.priceEdit);
                    break;
                case R.id.quantityEdit:
                    binding.keyboard.setEditText(binding.quantityEdit);
                    break;
            }
        }
    }

    public interface OnHandleListener {
        /**
         * 修改价格
         */
        void onHandle(InventoryBill inventoryBill);
    }
}
