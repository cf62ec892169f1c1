/*
 * Edits the quantity of one usage bill. The constructor fills the fields from the bill and asks
 * the server for the product's cost price by barcode, showing a loading state until the reply
 * arrives. On success the cost price replaces the displayed purchase price and the keyboard is
 * attached to the quantity field. On an error or a non-success code a toast is shown and the
 * dialog closes. On submit the typed quantity, in thousandths for scale mode, is written into the
 * bill, which is passed to OnUseListener.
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
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.sku.response.SkuCostPriceResponse;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.databinding.DialogInventoryUseBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UseDialog extends Dialog implements View.OnFocusChangeListener {
    private Context context;
    private InventoryBill bill;
    private OnUseListener listener;
    private DialogInventoryUseBinding binding;

    public UseDialog(Context context, InventoryBill bill, OnUseListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.bill = bill;
        this.listener = listener;
        binding = DialogInventoryUseBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        initView();
    }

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

    private void initView() {
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.titleText.setText(bill.name);
        // priceMode 1 keeps the quantity in thousandths, shown with three decimals
        binding.quantityEdit.setInputType(bill.priceMode == PriceMode.SCALE ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        binding.quantityEdit.setText(bill.priceMode == PriceMode.SCALE ? new BigDecimal(bill.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : bill.quantity + "");
        // Shows the bill's own purchase price until getCostPrice replaces the label.
        binding.purchaseText.setText(bill.purchasePrice.toString());

        // The buttons are registered before the request, so they already respond while the cost
        // price is still loading.
        ListenerUtils.setClickListener(this::onViewClicked, binding.submitBtn, binding.cancelBtn);

        getCostPrice();
    }

    private void getCostPrice() {
        binding.stateView.showLoading();
        // Queries by barcode only. Results are observed on the main thread because the callbacks
        // update views and dismiss the dialog.
        RetrofitApi.getSkuProtocol(context).costPrice(bill.barcode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<SkuCostPriceResponse>() {

            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                BigToast.getInstance().showToast(context, e.message);
                dismiss();
            }

            @Override
            public void onNext(final SkuCostPriceResponse response) {
                super.onNext(response);
                // Only code "0000" counts as success; any other code shows the server's message
                // and closes the dialog.
                if (response.code.equals("0000")) {
                    binding.stateView.showContent();
                    // Only the label changes; bill.purchasePrice is left as it was, so the
                    // listener receives the bill's original price.
                    binding.purchaseText.setText(response.costPrice);
                    // The keyboard is attached only after a successful reply, matching the taking
                    // dialog.
                    initKeyboard();
                } else {
                    BigToast.getInstance().showToast(context, response.msg);
                    dismiss();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                if (StringUtils.hasEmpty(binding.quantityEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "请填写完整内容后再提交");
                } else {
                    try {
                        // In scale mode "0.5" becomes 500, and extra digits beyond thousandths are
                        // truncated by intValue. Otherwise parseInt needs a whole number. Text
                        // that either path cannot parse throws NumberFormatException, which is
                        // handled below.
                        bill.quantity = bill.priceMode == PriceMode.SCALE ? new BigDecimal(binding.quantityEdit.getText().toString()).multiply(new BigDecimal(1000)).intValue() : Integer.parseInt(binding.quantityEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        BigToast.getInstance().showToast(context, "请填写完整内容后再提交");
                        // break leaves the switch with the dialog still open and the listener not
                        // called.
                        break;
                    }
                    // Only quantity is changed on the bill that is passed on.
                    listener.onUse(bill);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.quantityEdit:
                    binding.keyboard.setEditText(binding.quantityEdit);
                    break;
            }
        }
    }

    public interface OnUseListener {
        void onUse(InventoryBill bill);
    }
}
