/*
 * Dialog for changing a password when the old one is known. It collects the old password, the new
 * one and a repeat of the new one, validates them, and then passes the old and new values to
 * OnModifyPasswordListener before closing. A failed check shows a toast and leaves the dialog open
 * for correction.
 */
package com.renlanex.pos.ui.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogModifyPasswordBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import java.util.Objects;

public class ModifyPasswordDialog extends Dialog {
    private OnModifyPasswordListener listener;
    private Context context;
    private DialogModifyPasswordBinding binding;

    public ModifyPasswordDialog(Context context, OnModifyPasswordListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        binding = DialogModifyPasswordBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        ListenerUtils.setClickListener(this::onViewClicked, binding.submitBtn, binding.cancelBtn);
        UiUtils.setDialogSize(context, this, 432, 312);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.submitBtn) {
            String oldPassword = binding.oldPasswordEdit.getText().toString();
            String password = Objects.requireNonNull(binding.passwordEdit.getText()).toString();
            String passwordAgain = Objects.requireNonNull(binding.passwordAgainEdit.getText()).toString();

            // Checks run in order: any empty field, then an old or new password under six
            // characters, then a new password that differs from its repeat. For example, old
            // "abc123", new "abcdef" and repeat "abcdeg" pass the length check and fail on the
            // mismatch.
            if (StringUtils.hasEmpty(oldPassword, password, passwordAgain)) {
                BigToast.getInstance().showToast(context, "有未填信息");
            } else if (password.length() < 6 || oldPassword.length() < 6) {
                BigToast.getInstance().showToast(context, "密码不能少于6位");
            } else if (!password.equals(passwordAgain)) {
                BigToast.getInstance().showToast(context, "两次密码填写不一致");
            } else {
                // Only the old and new passwords reach the listener; the repeat is used just for
                // the equality check.
                listener.onModify(oldPassword, password);
                dismiss();
            }
        } else if (id == R.id.cancelBtn) {
            // Cancel closes without calling the listener, so nothing is changed.
            dismiss();
        }
    }

    public interface OnModifyPasswordListener {
        void onModify(String oldPassword, String password);

    }

}
