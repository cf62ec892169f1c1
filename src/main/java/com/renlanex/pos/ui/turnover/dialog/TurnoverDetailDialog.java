/*
 * Shows a titled dialog that lists PayItemCount rows through PayItemAdapter. Everything is built
 * in the constructor: the binding is inflated, the list is wired up with spacing, and the dialog
 * size is set. Callers only need to call show().
 */
package com.renlanex.pos.ui.turnover.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.renlanex.pos.R;
import com.renlanex.pos.database.entity.order.PayItemCount;
import com.renlanex.pos.databinding.DialogTurnOverDetailBinding;
import com.renlanex.pos.ui.turnover.adapter.PayItemAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.CommonItemDecoration;
import com.renlanex.treeview.ScreenUtils;

import java.util.List;

public class TurnoverDetailDialog extends Dialog {

    public TurnoverDetailDialog(Context context, String title, List<PayItemCount> items) {
        super(context, R.style.CustomDialog);
        DialogTurnOverDetailBinding binding = DialogTurnOverDetailBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        // If the dialog has no window, the content view is never set. The binding is still filled
        // in but is not displayed.
        if(window != null) {
            window.setContentView(binding.getRoot());
        }
        binding.titleText.setText(title);
        PayItemAdapter adapter = new PayItemAdapter(context, items);
        binding.payList.setAdapter(adapter);
        // Adds an 8dp gap, converted to pixels, through CommonItemDecoration.
        binding.payList.addItemDecoration(new CommonItemDecoration(ScreenUtils.dpToPx(8)));
        UiUtils.setDialogSize(context, this, 560, 400);
    }
}
