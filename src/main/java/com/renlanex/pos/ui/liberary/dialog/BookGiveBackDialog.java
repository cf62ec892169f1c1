/*
 * Confirmation dialog for returning a deposit that shows the amount passed in. Its submit button
 * calls GiveBackListener.onGiveBack and then dismisses, while close only dismisses. No refund is
 * done here; the listener does the work.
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
import com.renlanex.pos.databinding.DialogBookGivebackBinding;
import com.renlanex.pos.utils.UiUtils;

public class BookGiveBackDialog extends Dialog {

    private GiveBackListener listener;
    private DialogBookGivebackBinding giveBackBinding;

    public BookGiveBackDialog(@NonNull Context context, String amount, GiveBackListener listener) {
        super(context, R.style.CustomDialog);
        this.listener=listener;
        giveBackBinding = DialogBookGivebackBinding.inflate(LayoutInflater.from(context));
        Window window=getWindow();
        if(window!=null){
            window.setContentView(giveBackBinding.getRoot());
        }
        // The amount is shown as given after a fixed label, with no formatting or checking here.
        giveBackBinding.depositAmountText.setText("应退押金："+amount);
        // Both buttons route to onViewClicked, which tells them apart by view id.
        ListenerUtils.setClickListener(this::onViewClicked, giveBackBinding.closeBtn, giveBackBinding.submitBtn);
        UiUtils.setDialogSize(context, this,440,274);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // If onGiveBack throws, dismiss is not reached and the dialog stays open.
                listener.onGiveBack();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface GiveBackListener{
        void onGiveBack();
    }
}
