/*
 * Shows a loading animation while a payment or refund is in progress. The constructor picks the
 * animation asset by type and starts it looping forever. It also blocks both the back key and taps
 * outside the dialog, so the caller must dismiss it when the operation ends.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogPayBinding;

/**
 * 支付loading弹窗
 */
public class PayDialog extends Dialog {
    private Context context;
    private DialogPayBinding binding;
    public static final int TYPE_PAY = 0;
    public static final int TYPE_REFUND = 1;

    public PayDialog(@NonNull Context context, int type) {
        super(context, R.style.CustomDialog);
        this.context = context;
        binding = DialogPayBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        // Any type other than TYPE_PAY selects the refund animation, not only TYPE_REFUND.
        if (type == TYPE_PAY) {
            binding.payAnimation.setAnimation("pay_loading.json");
        } else {
            binding.payAnimation.setAnimation("refund_loading.json");
        }
        binding.payAnimation.setRepeatCount(ValueAnimator.INFINITE);//动画循环次数
        binding.payAnimation.playAnimation();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
