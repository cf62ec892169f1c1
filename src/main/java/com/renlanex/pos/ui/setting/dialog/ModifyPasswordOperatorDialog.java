/*
 * Dialog for setting a new password without asking for the old one; the listener receives only the
 * new value. It requires both fields to be filled, the password to have at least six characters
 * and the repeat to match. The first failing check shows a toast; on success the dialog calls the
 * listener and then closes.
 */
package com.renlanex.pos.ui.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogModifyPasswordOperatorBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import java.util.Objects;

public class ModifyPasswordOperatorDialog extends Dialog {
    private OnModifyPasswordListener listener;
    private Context context;
    private DialogModifyPasswordOperatorBinding binding;

    public ModifyPasswordOperatorDialog(Context context, OnModifyPasswordListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        binding = DialogModifyPasswordOperatorBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        // Registration order has no effect, because onViewClicked dispatches on the view id.
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
        UiUtils.setDialogSize(context, this, 432, 244);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.submitBtn) {
            String password = Objects.requireNonNull(binding.passwordEdit.getText()).toString();
            String passwordAgain = Objects.requireNonNull(binding.passwordAgainEdit.getText()).toString();

            // For example, "12345" twice fails on length before the match is checked, while
            // "123456" and "123457" fail on the mismatch.
            if (StringUtils.hasEmpty(password, passwordAgain)) {
                BigToast.getInstance().showToast(context, "有未填信息");
            } else if (password.length() < 6) {
                BigToast.getInstance().showToast(context, "密码不能少于6位");
            } else if (!password.equals(passwordAgain)) {
                BigToast.getInstance().showToast(context, "两次密码填写不一致");
            } else {
                // dismiss comes after the callback and runs only on this branch, so every
                // validation failure keeps the dialog open.
                listener.onModify(password);
                dismiss();
            }
        } else if (id == R.id.cancelBtn) {
            dismiss();
        }
    }

    public interface OnModifyPasswordListener {
        void onModify(String password);

    }

}
