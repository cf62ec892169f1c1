/*
 * Success notice after a borrow that shows the text passed as borrowNum. Its single submit button
 * only dismisses the dialog, and nothing is reported back to the caller.
 */
package com.renlanex.pos.ui.liberary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogBorrowSuccessBinding;
import com.renlanex.pos.utils.UiUtils;

public class BorrowSuccessDialog extends Dialog {

    private DialogBorrowSuccessBinding successBinding;

    public BorrowSuccessDialog(@NonNull Context context, String borrowNum) {
        super(context, R.style.CustomDialog);
        successBinding = DialogBorrowSuccessBinding.inflate(LayoutInflater.from(context));
        Window window=getWindow();
        if(window!=null){
            window.setContentView(successBinding.getRoot());
        }
        // borrowNum is shown as given, with no label added, so the caller builds the full message.
        successBinding.messageText.setText(borrowNum);
        ListenerUtils.setClickListener(this::onViewClicked, successBinding.submitBtn);
        UiUtils.setDialogSize(context, this,430,400);
    }

    /**
     * Only submitBtn is registered, so any click here closes the dialog without checking the id.
     */
    public void onViewClicked(View view) {
        dismiss();
    }
}
