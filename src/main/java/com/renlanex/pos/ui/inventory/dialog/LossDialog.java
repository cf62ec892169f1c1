/*
 * Records a loss for one inventory bill line: the user picks a reason from the loss_type array and
 * enters the quantity on the in-layout keyboard. The constructor fills the view from the bill,
 * then fetches the item's cost price from the server. The content and keyboard appear only when
 * that request succeeds; any error or non-success code closes the dialog with a toast. Submit
 * writes the parsed quantity into the same bill and hands it to the listener. Scale-priced items
 * hold quantity in thousandths, shown as three decimals.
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
import android.widget.AdapterView;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.sku.response.SkuCostPriceResponse;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.databinding.DialogInventoryLossBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

public class LossDialog extends Dialog implements View.OnFocusChangeListener {

    private OnLossListener listener;
    private Context context;
    /**
     * Changed in place: the reason as the spinner selection changes, and the quantity on submit.
     */
    private InventoryBill bill;
    private DialogInventoryLossBinding binding;

    public LossDialog(Context context, InventoryBill bill, OnLossListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.bill = bill;
        this.listener = listener;
        binding = DialogInventoryLossBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            // Hides the system soft keyboard, since digits come from the keyboard widget.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        initView();
        // Runs after initView, so the bill's purchase price shown there is replaced by the server
        // cost price once it arrives.
        getCostPrice();
    }

    /**
     * Called only from the successful cost price reply, so the keyboard is never bound while
     * loading. The focus listener is set before requestFocus so that the initial focus binds the
     * keyboard to the quantity field.
     */
    private void initKeyboard() {
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        binding.quantityEdit.setOnFocusChangeListener(this);
        binding.quantityEdit.requestFocus();
        binding.quantityEdit.selectAll();
    }

    private void getCostPrice() {
        // Covers the content until the reply arrives; both failure branches dismiss the dialog
        // instead of showing the content.
        binding.stateView.showLoading();
        RetrofitApi.getSkuProtocol(context)
                .costPrice(bill.barcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SkuCostPriceResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        BigToast.getInstance().showToast(context, e.message);
                        dismiss();
                    }

                    @Override
                    public void onNext(SkuCostPriceResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            binding.stateView.showContent();
                            binding.purchaseText.setText(response.costPrice);
                            initKeyboard();
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                            dismiss();
                        }
                    }
                });
    }

    private void initView() {
        // A new line defaults to the first loss_type entry; an edited line keeps its reason, which
        // the spinner preselects.
        String[] reasons = context.getResources().getStringArray(R.array.loss_type);
        if (bill.reason == null) bill.reason = reasons[0];
        // indexOf gives -1 for a reason not in the array, and max clamps that to 0 so the spinner
        // shows the first entry.
        binding.typeSpinner.setSelection(Math.max(0, Arrays.asList(reasons).indexOf(bill.reason)));
        binding.titleText.setText(bill.name);
        binding.quantityEdit.setInputType(bill.priceMode == PriceMode.SCALE ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        // A stored 2500 on a scale item shows as 2.500; other items show the integer.
        binding.quantityEdit.setText(bill.priceMode == PriceMode.SCALE ? new BigDecimal(bill.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : bill.quantity + "");
        binding.purchaseText.setText(bill.purchasePrice.toString());
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes straight to the bill, so the chosen reason is on the bill object even if
                // the dialog is later cancelled.
                bill.reason = context.getResources().getStringArray(R.array.loss_type)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Only emptiness is checked here; malformed numbers are caught by the parse below.
                if (StringUtils.hasEmpty(binding.quantityEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "请填写完整内容后再提交");
                } else {
                    try {
                        // Scale items are multiplied by 1000 and any extra fraction is dropped, so
                        // 0.75 becomes 750. Other items need a whole number, and 0.75 throws.
                        bill.quantity = bill.priceMode == PriceMode.SCALE
                                ? new BigDecimal(binding.quantityEdit.getText().toString()).multiply(new BigDecimal(1000)).intValue()
                                : Integer.parseInt(binding.quantityEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        BigToast.getInstance().showToast(context, "请填写完整内容后再提交");
                        // Leaves the switch with the dialog open and the quantity unchanged.
                        break;
                    }
                    listener.onLoss(bill);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Only the quantity field is bound, because it is the only field registered for focus
            // changes.
            switch (view.getId()) {
                case R.id.quantityEdit:
                    binding.keyboard.setEditText(binding.quantityEdit);
                    break;
            }
        }
    }

    public interface OnLossListener {
        /**
         * 修改出库数量
         */
        void onLoss(InventoryBill inventoryBill);
    }
}
