/*
 * Dialog for editing the quantity of one inventory bill for label printing. It shows the SKU found
 * by the bill's barcode in the current shop and puts the bill quantity in an edit field driven by
 * an on-screen keyboard. On submit it writes the parsed quantity back into the same bill object
 * and passes that object to the listener. initView runs before initKeyboard so the quantity text
 * already exists when the keyboard setup focuses and selects it. Because the bill is modified in
 * place, the caller's own reference shows the new quantity after submit.
 */
package com.renlanex.pos.ui.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.DialogPrintLabelBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;

import java.math.RoundingMode;

public class PrinterLabelDialog extends Dialog implements View.OnFocusChangeListener {
    private Context context;
    private OnSumbitListener listener;
    private InventoryBill bill;
    private DialogPrintLabelBinding binding;

    public PrinterLabelDialog(Context context, InventoryBill bill, OnSumbitListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.bill = bill;
        this.listener = listener;
        binding = DialogPrintLabelBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        initView();
        initKeyboard();
        ListenerUtils.setClickListener(this::onViewClicked,  binding.cancelBtn, binding.submitBtn);
        UiUtils.setDialogSize(context, this, 800, 500);
    }


    private void initKeyboard() {
        // Gives the keyboard view a callback that styles its Paint with dark text at 24 dp
        // converted to pixels.
        binding.keyboard.setKeyboardUI((paint) -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });

        // The focus listener is registered before focus is requested, so onFocusChange fires for
        // that first focus and attaches the keyboard to quantityEdit.
        binding.quantityEdit.setOnFocusChangeListener(this);
        binding.quantityEdit.requestFocus();
        binding.quantityEdit.selectAll();
    }


    private void initView() {
        // Uses the same barcode and shop lookup as the label list; the fields below dereference
        // the result.
        Sku sku = PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(bill.barcode, UserInfo.getShopId());
        binding.titleText.setText(sku.name);
        binding.quantityEdit.setText(""+bill.quantity);
        binding.priceText.setText(sku.price.setScale(2, RoundingMode.HALF_UP).toString());
        binding.barcodeText.setText(bill.barcode);
        binding.sizeText.setText(sku.size);
        binding.unitText.setText(sku.unitName);

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.submitBtn) {
            // Only emptiness is checked before parsing.
            if (StringUtils.hasEmpty(binding.quantityEdit.getText().toString())) {
                BigToast.getInstance().showToast(context, "请填写完整内容后再提交");
            } else {
                // Integer.parseInt throws NumberFormatException for text that is not a whole
                // number within int range. On success the new value replaces the bill's quantity
                // before the listener sees it.
                bill.quantity = Integer.parseInt(binding.quantityEdit.getText().toString());
                listener.onSubmit(bill);
                dismiss();
            }
        } else if (id == R.id.cancelBtn) {
            dismiss();
        }
    }

    /**
     * Called when the focus state of a view has changed.
     *
     * @param v     The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only quantityEdit gaining focus rebinds the keyboard; losing focus leaves the keyboard's
        // target unchanged.
        if (hasFocus && v.getId() == R.id.quantityEdit) {
            binding.keyboard.setEditText(binding.quantityEdit);
        }
    }

    public interface OnSumbitListener {
        void onSubmit(InventoryBill bill);

    }

}
