/*
 * Collects a deposit amount and a gift amount for a member top-up, shows a running total of the
 * two, and returns them through ChangePriceListener. Building the dialog fills both fields, adds a
 * text watcher that recomputes the total, and points an in-dialog number keyboard at whichever
 * field has focus. The constructor also shows the dialog at once. Submit checks the deposit amount
 * before passing both values to the listener, and cancel calls onCancel; either button then
 * dismisses the dialog.
 */
package com.renlanex.pos.ui.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogMemberDepositBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MemberDepositDialog extends Dialog implements View.OnFocusChangeListener {
    private Context context;
    private DialogMemberDepositBinding binding;
    private ChangePriceListener listener;

    public MemberDepositDialog(Context context, BigDecimal amount, BigDecimal giftAmount, ChangePriceListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        binding = DialogMemberDepositBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            // Keeps the system soft keyboard hidden, since input comes from the keyboard view
            // inside the layout.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }

        // Both amounts must be non-null. They are shown rounded half-up to two places, so 12.345
        // appears as 12.35. These texts are set before the watcher is added, so the total is not
        // computed until the first edit.
        binding.priceEdit.setText(amount.setScale(2, RoundingMode.HALF_UP).toString());
        binding.giftPriceEdit.setText(giftAmount.setScale(2, RoundingMode.HALF_UP).toString());

        initData();
        initKeyboard();
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
        // Sizes and shows the dialog, so constructing it is enough to display it.
        UiUtils.setDialogSize(context, this, 800, 560).show();
    }

    private void initData() {
        SimpleTextWatcher textWatcher = new SimpleTextWatcher((s, start, before, count) -> {
            // An empty or non-numeric deposit leaves the total text unchanged. An empty or
            // non-numeric gift counts as zero. For example, a deposit of 100 and a gift of 20.5
            // give a total of 120.50.
            if (TextUtils.isEmpty(binding.priceEdit.getText().toString())) {
                return;
            }
            if (!StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                return;
            }
            BigDecimal price = new BigDecimal(binding.priceEdit.getText().toString());
            BigDecimal giftPrice = BigDecimal.ZERO;
            if (!TextUtils.isEmpty(binding.giftPriceEdit.getText().toString()) &&
                    StringUtils.isNumeric(binding.giftPriceEdit.getText().toString())) {
                giftPrice = new BigDecimal(binding.giftPriceEdit.getText().toString());
            }
            binding.totalPriceText.setText(price.add(giftPrice).setScale(2, RoundingMode.HALF_UP).toString());
        });
        binding.priceEdit.addTextChangedListener(textWatcher);
        binding.giftPriceEdit.addTextChangedListener(textWatcher);
    }

    private void initKeyboard() {
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        binding.keyboard.setEditText(binding.priceEdit);
        binding.priceEdit.setOnFocusChangeListener(this);
        binding.giftPriceEdit.setOnFocusChangeListener(this);
        // Starts with the deposit field focused, which matches the keyboard's initial target set
        // above.
        binding.priceEdit.requestFocus();
        binding.priceEdit.selectAll();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                listener.onCancel();
                dismiss();
                break;
            case R.id.submitBtn:
                if (!StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "价格填写不正确");
                } else if (new BigDecimal(binding.priceEdit.getText().toString()).compareTo(BigDecimal.ZERO) <= 0) {
                    BigToast.getInstance().showToast(context, "总价必须为正数");
                } else {
                    listener.onDialogSubmit(new BigDecimal(binding.priceEdit.getText().toString()), !TextUtils.isEmpty(binding.giftPriceEdit.getText().toString()) &&
                            StringUtils.isNumeric(binding.giftPriceEdit.getText().toString()) ? new BigDecimal(binding.giftPriceEdit.getText().toString()) : BigDecimal.ZERO);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored; only the field that gains focus retargets the keyboard.
        if (!hasFocus) {
            return;
        }
        switch (v.getId()) {
            case R.id.priceEdit:
                binding.keyboard.setEditText(binding.priceEdit);
                break;
            case R.id.giftPriceEdit:
                binding.keyboard.setEditText(binding.giftPriceEdit);
                break;
        }
    }

    public interface ChangePriceListener {
        void onDialogSubmit(BigDecimal price, BigDecimal giftPrice);

        void onCancel();
    }
}
