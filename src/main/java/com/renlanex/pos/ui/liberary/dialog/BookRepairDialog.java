/*
 * Asks whether to add or edit a repair entry and reports the choice as an int to
 * ChooseTypeListener.onChoose: 0 for the add option and 1 for the edit option. The dialog
 * dismisses itself after either choice. Closing it any other way reports nothing.
 */
package com.renlanex.pos.ui.liberary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogChooseRepairTypeBinding;
import com.renlanex.pos.utils.UiUtils;

public class BookRepairDialog extends Dialog {

    private ChooseTypeListener listener;

    private DialogChooseRepairTypeBinding repairBinding;

    public BookRepairDialog(@NonNull Context context, ChooseTypeListener listener) {
        super(context, R.style.CustomDialog);
        this.listener=listener;
        repairBinding = DialogChooseRepairTypeBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(repairBinding.getRoot());
        }
        // Only the two option views are registered, so onViewClicked receives no other ids.
        ListenerUtils.setClickListener(this::onViewClicked, repairBinding.addText,
                repairBinding.editText);
        UiUtils.setDialogSize(context, this, 440, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addText:
                // Raw 0 and 1 are used here rather than named constants, so callers must match
                // these values.
                listener.onChoose(0);
                dismiss();
                break;
            case R.id.editText:
                listener.onChoose(1);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Separate from BookHistoryDialog's listener of the same name, though the signature is the
     * same.
     */
    public interface ChooseTypeListener {
        void onChoose(int type);
    }
}
