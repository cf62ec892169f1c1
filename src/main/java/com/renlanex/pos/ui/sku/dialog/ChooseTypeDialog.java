/*
 * Lists the types in a dialog, marks the one at the selected index, and hands the tapped index
 * back through ChooseTypeListener. The constructor inflates the view, attaches the
 * ChooseTypeAdapter, then fixes the width at 440 and wraps the height.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogSkuTypeBinding;
import com.renlanex.pos.ui.sku.adapter.ChooseTypeAdapter;
import com.renlanex.pos.utils.UiUtils;

public class ChooseTypeDialog extends Dialog implements ChooseTypeAdapter.OnClickListener{
    private DialogSkuTypeBinding b;
    private Context context;
    private ChooseTypeAdapter adapter;
    private ChooseTypeListener listener;
    public ChooseTypeDialog(Context context, int selected,ChooseTypeListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        b = DialogSkuTypeBinding.inflate(LayoutInflater.from(context));
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(b.getRoot());    // 显示dialog中的组件
        }
        initView(selected);
        UiUtils.setDialogSize(context,this,440,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView(int selected) {

        adapter = new ChooseTypeAdapter(context, selected, this);
        b.typeList.setAdapter(adapter);

    }

    //listener
    @Override
    public void onItemClick(int position) {
        // The position is passed on as the type value unchanged, so the row order in
        // ChooseTypeAdapter decides which type each index means.
        listener.onChoose(position);
        dismiss();
    }

    public interface ChooseTypeListener {
        void onChoose(int type);
    }
}
