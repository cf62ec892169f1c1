/*
 * Shows a confirmation dialog with the card's deposit and the withdrawable total, which is deposit
 * plus gift, and calls the listener when the user confirms.
 */
package com.renlanex.pos.ui.card.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogCardGivebackBinding;
import com.renlanex.pos.utils.UiUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CardGiveBackDialog extends Dialog {
    private Context context;
    private GiveBackListener listener;
    private DialogCardGivebackBinding binding;

    public CardGiveBackDialog(Context context, String depositAmount, String giftAmount, GiveBackListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        binding = DialogCardGivebackBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        binding.depositAmountText.setText("押金：" + depositAmount);
        // Both strings are parsed with new BigDecimal, so each must be a valid number. The sum is
        // rounded to two places, so 30 and 5.5 give 35.50.
        binding.totalAmountText.setText("可提现金额：" + new BigDecimal(depositAmount).add(new BigDecimal(giftAmount)).setScale(2, RoundingMode.HALF_UP).toString());
        ListenerUtils.setClickListener(this::onViewClicked, binding.closeBtn, binding.submitBtn);
        // The dialog is sized here, but show() is not called in this constructor.
        UiUtils.setDialogSize(context, this, 430, 360);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close only dismisses; only submit calls onGiveBack, before dismissing.
            case R.id.closeBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                listener.onGiveBack();
                dismiss();
                break;
        }
    }

    public interface GiveBackListener {
        void onGiveBack();
    }
}
