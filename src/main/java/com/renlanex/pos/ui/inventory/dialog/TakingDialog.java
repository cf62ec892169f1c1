/*
 * Shows a stock-taking dialog for one bill. The constructor fills the fields from the given bill.
 * getStock then asks the server for the product by barcode; on success it swaps in a matching
 * locally stored taking bill, shows the server's name, unit, stock and remark, and only then
 * attaches the in-dialog keyboard to the quantity field. A server error or a non-success code
 * shows a toast and closes the dialog. On submit the typed quantity is written back into the bill,
 * in thousandths for scale mode, and passed to OnHandleListener before the dialog closes.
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

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.inventory.request.BillQueryOneRequest;
import com.renlanex.pos.api.vo.inventory.response.BillQueryOneResponse;
import com.renlanex.pos.constant.InventoryType;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.databinding.DialogInventoryTakingBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TakingDialog extends Dialog implements View.OnFocusChangeListener {
    private Context context;
    /**
     * getStock can replace this with a stored bill that has the same barcode, so the listener may
     * receive a different object than the one passed to the constructor.
     */
    private InventoryBill bill;
    private OnHandleListener listener;
    private DialogInventoryTakingBinding binding;

    public TakingDialog(Context context, InventoryBill bill, OnHandleListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.bill = bill;
        this.listener = listener;
        binding = DialogInventoryTakingBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            // Keeps the system soft keyboard hidden; input goes through the keyboard view in the
            // layout, which initKeyboard attaches to the quantity field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        // initView ends by calling getStock, so the stock request starts while the dialog is still
        // being built, before show is called.
        initView();
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
    }

    private void initKeyboard() {
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        // The focus listener is set before requestFocus so that the focus change reaches
        // onFocusChange and binds the keyboard to quantityEdit; selectAll then selects the
        // prefilled quantity.
        binding.quantityEdit.setOnFocusChangeListener(this);
        binding.quantityEdit.requestFocus();
        binding.quantityEdit.selectAll();
    }

    private void initView() {
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.titleText.setText(bill.name);
        // priceMode 1 keeps the quantity in thousandths, shown with three decimals
        binding.quantityEdit.setInputType(bill.priceMode == PriceMode.SCALE ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        // For example, a stored quantity of 1250 in scale mode shows as 1.250, and 7 in any other
        // mode shows as 7.
        binding.quantityEdit.setText(bill.priceMode == PriceMode.SCALE ? new BigDecimal(bill.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : bill.quantity + "");
        binding.unitText.setText(bill.unit);
        getStock();
    }

    private void getStock() {
        binding.stateView.showLoading();
        BillQueryOneRequest request = new BillQueryOneRequest();
        request.barcode = bill.barcode;
        RetrofitApi.getInventoryProtocol(context).queryOne(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BillQueryOneResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                BigToast.getInstance().showToast(context, e.message);
                dismiss();
            }

            @Override
            public void onNext(final BillQueryOneResponse response) {
                super.onNext(response);
                // Only code "0000" counts as success; any other code takes the else branch, which
                // closes the dialog.
                if (response.code.equals("0000")) {
                    binding.stateView.showContent();
                    List<InventoryBill> list = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.TAKING, UserInfo.getShopId());
                    // Searches the shop's stored taking bills for the returned barcode. If several
                    // match, the last one wins and its quantity replaces the field; with no match,
                    // the bill passed in is kept.
                    for (InventoryBill b : list) {
                        if (b.barcode.equals(response.barcode)) {
                            bill = b;
                            binding.quantityEdit.setText(b.priceMode == PriceMode.SCALE ? new BigDecimal(b.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : "" + b.quantity);
                        }
                    }
                    // The server values are written onto whichever bill is current after the loop.
                    bill.name = response.name;
                    bill.barcode = response.barcode;
                    bill.unit = response.unitName;
                    binding.titleText.setText(response.name);
                    binding.unitText.setText(response.unitName);
                    bill.stock = response.quantity;
                    // Stock uses the same thousandths rule, judged by the current bill's
                    // priceMode, e.g. 2500 shows as 2.500 in scale mode.
                    binding.beforeQuantityText.setText(bill.priceMode == PriceMode.SCALE ? new BigDecimal(bill.stock).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : bill.stock + "");
                    binding.remarkText.setText(response.remark != null ? response.remark : "");
                    L.d("bill:" + new Gson().toJson(bill));
                    // The keyboard is attached only after a successful reply, so it stays unbound
                    // while loading.
                    initKeyboard();
                } else {
                    // Stock is reset and shown as 0 before the dialog closes with the server's
                    // message.
                    bill.stock = 0;
                    binding.beforeQuantityText.setText("0");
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
                        // In scale mode "1.2345" becomes 1234.5, and intValue drops the fraction
                        // to 1234. Otherwise parseInt needs a whole number. Text that either path
                        // cannot parse throws NumberFormatException, which is handled below.
                        bill.quantity = bill.priceMode == PriceMode.SCALE ? new BigDecimal(binding.quantityEdit.getText().toString()).multiply(new BigDecimal(1000)).intValue() : Integer.parseInt(binding.quantityEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        BigToast.getInstance().showToast(context, "请填写完整内容后再提交");
                        // break leaves the switch with the dialog still open and the listener not
                        // called.
                        break;
                    }
                    // The listener receives the bill with the new quantity plus the server fields
                    // set in getStock.
                    listener.onHandle(bill);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Only quantityEdit has this listener, so it is the only field the keyboard can be
            // bound to.
            switch (v.getId()) {
                case R.id.quantityEdit:
                    binding.keyboard.setEditText(binding.quantityEdit);
                    break;
            }
        }
    }

    public interface OnHandleListener {
        void onHandle(InventoryBill bill);
    }
}
