/*
 * Collects a free-text remark and hands it to the RemarkListener when the cashier submits, then
 * closes. Cancelling closes without calling the listener.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogRemarkBinding;

public class RemarkDialog extends Dialog {
    private Context context;
    private DialogRemarkBinding binding;
    private RemarkListener listener;

    public RemarkDialog(@NonNull Context context, RemarkListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        binding = DialogRemarkBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            // There is no validation, so an empty field passes "" to onRemark and whitespace is
            // kept as typed.
            listener.onRemark(binding.remarkEdit.getText().toString());
            dismiss();
        }
    }

    public interface RemarkListener {
        void onRemark(String text);
    }
}
