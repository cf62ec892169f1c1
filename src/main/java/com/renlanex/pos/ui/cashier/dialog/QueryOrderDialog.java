/*
 * Asks for an order number, scanned or typed, and passes it to the listener once it has at least 8
 * characters. Shorter input shows a toast and leaves the dialog open so the cashier can correct
 * it. Cancel dismisses first and then calls onCancel, while submit calls onSubmit first and then
 * dismisses.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogOrderIdBinding;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

public class QueryOrderDialog extends Dialog {
    private Context context;
    private DialogOrderIdBinding binding;
    private OnQueryOrderDialogListener listener;

    public QueryOrderDialog(@NonNull Context context, OnQueryOrderDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        binding = DialogOrderIdBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        this.listener = listener;
        // Returning true for an Enter key event consumes it, so a scanner's trailing Enter does
        // not fire the editor action. Soft-keyboard actions arrive with a null event, return false
        // and keep their default handling.
        binding.orderEdit.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
        UiUtils.setDialogSize(context, this, 776, 400);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
            listener.onCancel();
        } else if (id == R.id.submitBtn) {
            // An empty field also fails the length test. For example, "1234567" is rejected and
            // "12345678" is accepted.
            if (TextUtils.isEmpty(binding.orderEdit.getText().toString()) || binding.orderEdit.getText().toString().length() < 8) {
                BigToast.getInstance().showToast(context, "请扫描或输入用户完整订单号后再提交查询");
            } else {
                // The text is passed exactly as entered, without trimming or any check that it
                // contains only digits.
                listener.onSubmit(binding.orderEdit.getText().toString());
                dismiss();
            }
        }
    }

    public interface OnQueryOrderDialogListener {
        void onSubmit(String orderId);

        void onCancel();
    }
}
