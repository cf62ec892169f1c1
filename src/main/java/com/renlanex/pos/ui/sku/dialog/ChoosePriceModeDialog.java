/*
 * Shows the price modes in a dialog and reports the tapped row back to the caller. The constructor
 * inflates the binding and puts its root into the window. It then builds a ChoosePriceModeAdapter
 * marked with the selected index and sizes the dialog to width 440 with a height that wraps the
 * content.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogSkuPricemodeBinding;
import com.renlanex.pos.ui.sku.adapter.ChoosePriceModeAdapter;
import com.renlanex.pos.utils.UiUtils;

public class ChoosePriceModeDialog extends Dialog implements ChoosePriceModeAdapter.OnClickListener{
    private DialogSkuPricemodeBinding b;
    private Context context;
    private ChoosePriceModeAdapter adapter;
    private ChoosePriceModeListener listener;
    public ChoosePriceModeDialog(Context context, int selected, ChoosePriceModeListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        b = DialogSkuPricemodeBinding.inflate(LayoutInflater.from(context));
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(b.getRoot());    // 显示dialog中的组件
        }
        initView(selected);
        UiUtils.setDialogSize(context,this,440,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView(int selected) {
        adapter = new ChoosePriceModeAdapter(context, selected, this);
        b.patternList.setAdapter(adapter);
    }

    //listener
    @Override
    public void onItemClick(int position) {
        // The row position itself is handed over as the price mode, so the adapter's row order
        // decides which mode each index stands for.
        listener.onChoose(position);
        dismiss();
    }

    public interface ChoosePriceModeListener {
        void onChoose(int priceMode);
    }
}
