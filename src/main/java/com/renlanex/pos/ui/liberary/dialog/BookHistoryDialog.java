/*
 * Lets the user pick which borrowing history to view: all, borrow only or return only. Each of the
 * three text views maps to one of the TYPE_ constants. That constant is passed to
 * ChooseTypeListener.onChoose, and then the dialog dismisses itself. Closing the dialog any other
 * way calls nothing.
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
import com.renlanex.pos.databinding.DialogChooseHistoryTypeBinding;
import com.renlanex.pos.utils.UiUtils;

public class BookHistoryDialog extends Dialog {

    /**
     * Values passed to onChoose; callers compare the received int with these constants rather than
     * with raw numbers.
     */
    public static final int TYPE_BORROW=0;
    public static final int TYPE_RETURN=1;
    public static final int TYPE_ALL=2;

    private ChooseTypeListener listener;

    private DialogChooseHistoryTypeBinding historyBinding;

    public BookHistoryDialog(@NonNull Context context, ChooseTypeListener listener) {
        super(context, R.style.CustomDialog);
        this.listener=listener;
        historyBinding = DialogChooseHistoryTypeBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(historyBinding.getRoot());
        }
        ListenerUtils.setClickListener(this::onViewClicked, historyBinding.allText,
                historyBinding.borrowText, historyBinding.returnText);
        // Width is fixed at 440, while the height wraps the three options.
        UiUtils.setDialogSize(context, this, 440, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void onViewClicked(View view) {
        // Unknown ids fall to default and do nothing, so any other view registered here would be
        // ignored.
        switch (view.getId()) {
            case R.id.allText:
                listener.onChoose(TYPE_ALL);
                dismiss();
                break;
            case R.id.borrowText:
                listener.onChoose(TYPE_BORROW);
                dismiss();
                break;
            case R.id.returnText:
                listener.onChoose(TYPE_RETURN);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ChooseTypeListener {
        void onChoose(int type);
    }
}
