/*
 * Shows a dialog where the user enters a card top-up amount and a gift amount on an on-screen
 * keyboard, with a live total, and passes both amounts to a listener on submit. The constructor
 * fills both fields and adds a text watcher that recomputes the total. It points the keyboard at
 * whichever field gains focus and shows the dialog at once. Submit checks the amount step by step,
 * and only then calls onDialogSubmit and dismisses. Cancel calls onCancel and dismisses.
 */
package com.renlanex.pos.ui.card.dialog;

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
import com.renlanex.pos.api.vo.card.response.CardInfoResponse;
import com.renlanex.pos.databinding.DialogMemberDepositBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CardDepositDialog extends Dialog implements View.OnFocusChangeListener {
    private DialogMemberDepositBinding binding;
    private Context context;
    private ChangePriceListener listener;
    /**
     * Card state used at submit: when status is unactivated, the amount may not be below its
     * depositAmount.
     */
    private CardInfoResponse response;


    public CardDepositDialog(Context context, BigDecimal price, BigDecimal giftPrice, CardInfoResponse response, ChangePriceListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        this.response = response;
        binding = DialogMemberDepositBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        // Initial values are rounded to two places, half-up, so 12.345 shows as 12.35.
        binding.priceEdit.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
        binding.giftPriceEdit.setText(giftPrice.setScale(2, RoundingMode.HALF_UP).toString());
        initData();
        initKeyboard();
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
        // Sizing is followed by show() here, so creating the dialog also displays it.
        UiUtils.setDialogSize(context, this, 800, 560).show();
    }

    private void initData() {
        // One watcher serves both fields. If the amount is empty or not numeric, the total is left
        // as it was. An empty or non-numeric gift counts as zero. For example, amount 50 and gift
        // 10 give 60.00.
        SimpleTextWatcher watcher = new SimpleTextWatcher((s, start, before, count) -> {
            if (TextUtils.isEmpty(binding.priceEdit.getText().toString()) || !StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                return;
            }
            BigDecimal price = new BigDecimal(binding.priceEdit.getText().toString());
            BigDecimal giftPrice;
            if (TextUtils.isEmpty(binding.giftPriceEdit.getText().toString()) || !StringUtils.isNumeric(binding.giftPriceEdit.getText().toString())) {
                giftPrice = BigDecimal.ZERO;
            } else {
                giftPrice = new BigDecimal(binding.giftPriceEdit.getText().toString());
            }
            binding.totalPriceText.setText(price.add(giftPrice).setScale(2, RoundingMode.HALF_UP).toString());
        });
        binding.priceEdit.addTextChangedListener(watcher);
        binding.giftPriceEdit.addTextChangedListener(watcher);
    }

    private void initKeyboard() {
        binding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        // The keyboard starts on the amount field; onFocusChange later moves it to whichever field
        // gains focus.
        binding.keyboard.setEditText(binding.priceEdit);
        binding.priceEdit.setOnFocusChangeListener(this);
        binding.giftPriceEdit.setOnFocusChangeListener(this);
        binding.priceEdit.requestFocus();
        // Selecting the prefilled amount lets the first key press replace it.
        binding.priceEdit.selectAll();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                listener.onCancel();
                dismiss();
                break;
            case R.id.submitBtn:
                // The numeric check comes first because new BigDecimal throws on text it cannot
                // parse. Each failed check shows a toast and leaves the dialog open.
                if (!StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "价格填写不正确");
                    return;
                }
                if (new BigDecimal(binding.priceEdit.getText().toString()).compareTo(BigDecimal.ZERO) <= 0) {
                    BigToast.getInstance().showToast(context, "总价必须为正数");
                    return;
                }
                // An unactivated card needs a top-up of at least its deposit. For example, with
                // depositAmount 20, an amount of 15 is refused and 20 is accepted.
                if (response.status.equals("unactivated") && new BigDecimal(binding.priceEdit.getText().toString()).compareTo(new BigDecimal(response.depositAmount)) < 0) {
                    BigToast.getInstance().showToast(context, "充值金额不能小于押金");
                    return;
                }
                // The gift falls back to zero the same way it does for the total. The listener
                // gets the two amounts separately, not their sum.
                listener.onDialogSubmit(new BigDecimal(binding.priceEdit.getText().toString()),
                        TextUtils.isEmpty(binding.giftPriceEdit.getText().toString()) || !StringUtils.isNumeric(binding.giftPriceEdit.getText().toString()) ?
                                BigDecimal.ZERO :
                                new BigDecimal(binding.giftPriceEdit.getText().toString()));
                dismiss();
                break;
        }
    }

    public interface ChangePriceListener {
        void onDialogSubmit(BigDecimal amount, BigDecimal giftAmount);

        void onCancel();

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus matters; losing focus leaves the keyboard on its current field.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.giftPriceEdit:
                    binding.keyboard.setEditText(binding.giftPriceEdit);
                    break;
                case R.id.priceEdit:
                    binding.keyboard.setEditText(binding.priceEdit);
                    break;
            }
        }
    }
}
