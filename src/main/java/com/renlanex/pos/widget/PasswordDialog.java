package com.renlanex.pos.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogPasswordBinding;
import com.renlanex.pos.utils.UiUtils;

/**
 * Asks for a six-digit payment password under the given title. When all digits are in, the
 * dialog closes and hands the password on; cancel closes it without a call.
 */
public class PasswordDialog extends Dialog {

    private DialogPasswordBinding binding;

    public PasswordDialog(Context context, String title, OnPasswordListener listener) {
        super(context, R.style.CustomDialog);
        binding = DialogPasswordBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        binding.titleText.setText(title);
        binding.cancelBtn.setOnClickListener(v -> dismiss());
        binding.passwordLayout.setOnCompleteListener(password -> {
            dismiss();
            listener.onPassword(password);
        });
        UiUtils.setDialogSize(context, this, 550, 350);
    }

    @Override
    public void show() {
        super.show();
        binding.passwordLayout.requestInput();
    }

    public interface OnPasswordListener {
        void onPassword(String password);
    }
}
