/*
 * Modal progress dialog with a title, a message and a Lottie animation from the progress.json
 * asset that loops without end. The view, size and outside-touch behaviour are all set in the
 * constructor.
 */
package com.renlanex.pos.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogLoadingBinding;
import com.renlanex.pos.utils.UiUtils;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context, String title,String msg) {
        super(context, R.style.CustomDialog);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));

        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }

        binding.titleText.setText(title);
        binding.messageText.setText(msg);

        // The animation starts here, before show, and repeats for as long as the dialog exists.
        binding.lottie.setAnimation("progress.json");
        binding.lottie.setRepeatCount(LottieDrawable.INFINITE);
        binding.lottie.playAnimation();

        // Only outside touches are blocked; back press still cancels unless the caller also calls
        // setCancelable(false), as LoadingDialogUtil does.
        setCanceledOnTouchOutside(false);
        UiUtils.setDialogSize(context, this, 320, 240);
    }
}
