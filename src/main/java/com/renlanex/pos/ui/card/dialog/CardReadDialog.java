/*
 * Builds a dialog whose content is the card-read layout inflated here. It sets no listeners or
 * size and does not show itself, so the caller decides when it appears and is dismissed.
 */
package com.renlanex.pos.ui.card.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogCardReadBinding;

public class CardReadDialog extends Dialog {
    private Context context;
    private DialogCardReadBinding binding;

    public CardReadDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        binding = DialogCardReadBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
    }

}
