/*
 * Offers change and clear actions for a member password and reports the choice through
 * MemberPasswordListener. Unlike the deposit dialog, the constructor only sizes the dialog, so the
 * caller must call show().
 */
package com.renlanex.pos.ui.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogMemberPasswordBinding;
import com.renlanex.pos.utils.UiUtils;

public class MemberPasswordDialog extends Dialog {
    private Context context;
    private DialogMemberPasswordBinding binding;
    private MemberPasswordListener listener;

    public MemberPasswordDialog(Context context, MemberPasswordListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        // The listener must be non-null, because the change and clear buttons call it directly.
        this.listener = listener;
        binding = DialogMemberPasswordBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        ListenerUtils.setClickListener(this::onViewClicked, binding.changeBtn, binding.clearBtn, binding.closeBtn);
        UiUtils.setDialogSize(context, this, 550, 350);
    }

    public void onViewClicked(View view) {
        // Change and clear notify the listener before dismissing. Close dismisses without any
        // callback, so the listener hears nothing.
        switch (view.getId()) {
            case R.id.changeBtn:
                listener.onChange();
                dismiss();
                break;
            case R.id.clearBtn:
                listener.onClear();
                dismiss();
                break;
            case R.id.closeBtn:
                dismiss();
                break;
        }
    }

    public interface MemberPasswordListener {
        void onChange();

        void onClear();
    }
}
