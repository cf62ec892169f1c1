/*
 * Single-button prompt that displays a message and closes when its submit button is pressed,
 * optionally running an OnSumbitListener first. With a listener the dialog cannot be dismissed by
 * back press or outside touch, so the button is the only way out.
 */
package com.renlanex.pos.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogPromptBinding;
import com.renlanex.pos.utils.UiUtils;

public class FailurePromptDialog extends Dialog {

    private Context context;
    private DialogPromptBinding binding;
    private OnSumbitListener listener;


    /**
     * Without a listener the dialog keeps the default cancelable behaviour, and the button only
     * dismisses.
     */
    public FailurePromptDialog(@NonNull Context context, String message) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView(message);
    }

    public FailurePromptDialog(@NonNull Context context, String message, OnSumbitListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(message);
    }

    /**
     * Puts the content view into the window with the keyboard hidden and sets the size through
     * UiUtils with 320 and 240. Only submitBtn is wired to a click handler.
     */
    private void initView(String message) {
        binding = DialogPromptBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }


        binding.messageText.setText(message);
        UiUtils.setDialogSize(context, this, 320, 240);
        ListenerUtils.setClickListener(v -> onViewClicked(v), binding.submitBtn);
    }


    /**
     * Any click runs the optional listener and then dismisses, so the listener runs while the
     * dialog is still showing.
     */
    public void onViewClicked(View view) {
        if (listener != null) {
            listener.onSubmit();
        }
        dismiss();
    }


    public interface OnSumbitListener {
        void onSubmit();
    }
}
