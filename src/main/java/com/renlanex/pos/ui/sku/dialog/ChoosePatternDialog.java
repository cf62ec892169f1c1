/*
 * Dialog that lets the user pick an SKU pattern from ChoosePatternAdapter, which is given the
 * current pattern value. The tapped row's position is returned as the chosen pattern, so pattern
 * values must match row order, and the dialog then closes.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogSkuPatternBinding;
import com.renlanex.pos.ui.sku.adapter.ChoosePatternAdapter;
import com.renlanex.pos.utils.UiUtils;

public class ChoosePatternDialog extends Dialog implements ChoosePatternAdapter.OnClickListener {

    private Context context;
    private ChoosePatternAdapter adapter;
    private ChoosePatternListener listener;
    private DialogSkuPatternBinding binding;

    public ChoosePatternDialog(Context context, int pattern,ChoosePatternListener listener) {
        super(context, R.style.CustomDialog);
        this.context=context;
        this.listener=listener;
        binding=DialogSkuPatternBinding.inflate(LayoutInflater.from(context));
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }

        initView(pattern);
        // Fixed width of 440 with a wrap-content height, set after the list is filled.
        UiUtils.setDialogSize(context,this,440, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView(int pattern) {
        adapter=new ChoosePatternAdapter(context,pattern,this);
        binding.patternList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        listener.onChoose(position);
        dismiss();
    }

    public interface ChoosePatternListener{
        void onChoose(int pattern);
    }
}
