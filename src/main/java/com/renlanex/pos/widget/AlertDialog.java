/*
 * Two-button confirmation dialog showing a title and message from a layout binding. Submit runs
 * the required OnDialogListener and then closes. Cancel closes and then runs an optional
 * OnDialogCancelListener. Both constructors build the view through initView, and the second then
 * relabels the buttons.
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
import com.renlanex.pos.databinding.DialogAlertBinding;
import com.renlanex.pos.utils.UiUtils;

public class AlertDialog extends Dialog  {

    private Context context;
    private OnDialogListener listener;
    private DialogAlertBinding binding;



    /**
     * Optional, and may be set any time before cancel is pressed; null leaves cancel as a plain
     * dismiss.
     */
    public void setCancelListener(OnDialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

   OnDialogCancelListener cancelListener;

    public AlertDialog(@NonNull Context context, String title, String message, OnDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        initView(title, message);
    }

    /**
     * The button texts are set after initView because binding only exists once initView has
     * inflated it.
     */
    public AlertDialog(@NonNull Context context, String title, String message, OnDialogListener listener,String cancel,String submit) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        initView(title, message);
        binding.cancelBtn.setText(cancel);
        binding.submitBtn.setText(submit);
    }

    /**
     * Puts the inflated root straight into the window with the soft keyboard hidden, routes both
     * buttons to onViewClicked, and sizes the dialog through UiUtils with 320 and 240.
     */
    private void initView(String title, String message) {
        binding = DialogAlertBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        ListenerUtils.setClickListener(v -> onViewClicked(v), binding.cancelBtn, binding.submitBtn);
        UiUtils.setDialogSize(context, this, 320, 240);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dismisses before notifying, so the cancel callback runs with the dialog already
            // closed.
            case R.id.cancelBtn:
                dismiss();
                if(cancelListener!=null){
                    cancelListener.onCancel();
                }
                break;
            // The submit listener is called without a null check, so every construction needs a
            // non-null OnDialogListener. It runs before dismiss, while the dialog is still
            // showing.
            case R.id.submitBtn:
                listener.onSubmit();
                dismiss();
                break;
        }
    }


    public interface OnDialogListener {
        void onSubmit();
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }
}
