/*
 * Lets the user pick a supplier from the list cached as JSON under the MMKV key "GET_SUPPLIER".
 * initView parses that JSON with Gson into a SupplierResponse, keeps its datas list, and passes
 * the list with the current selection to a ChooseSupplierAdapter. The constructor then uses the
 * list size to choose the dialog height. A tapped row's position indexes into that same list, and
 * the matching SynSupplierModel goes to the listener before the dialog closes.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.renlanex.pos.api.vo.synchronize.response.SupplierResponse;
import com.renlanex.pos.databinding.DialogSupplierBinding;
import com.renlanex.pos.ui.sku.adapter.ChooseSupplierAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ChooseSupplierDialog extends Dialog implements ChooseSupplierAdapter.OnClickListener{
    private DialogSupplierBinding b;
    private Context context;
    private ChooseSupplierAdapter adapter;
    private ChooseSupplierListener listener;
    private List<SynSupplierModel> datas;
    public ChooseSupplierDialog(Context context, SynSupplierModel selected,ChooseSupplierListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        b = DialogSupplierBinding.inflate(LayoutInflater.from(context));
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(b.getRoot());    // 显示dialog中的组件
        }
        initView(selected);
        // initView has to run first because it fills datas. More than five suppliers get a fixed
        // height of 400, while five or fewer let the height wrap the rows.
        if(datas.size()>5){
            UiUtils.setDialogSize(context,this,440,400);
        }else{
            UiUtils.setDialogSize(context,this,440,ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    private void initView(SynSupplierModel selected) {
        // The all-suppliers row is hidden, so only the cached suppliers are offered.
        b.allSupplierLayout.setVisibility(View.GONE);
        SupplierResponse response = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_SUPPLIER"), SupplierResponse.class);
        datas = response.datas;
        adapter = new ChooseSupplierAdapter(context, datas,selected, this);
        b.supplierList.setAdapter(adapter);

    }

    //listener
    @Override
    public void onItemClick(int position) {
        // The adapter was built over datas, so the position picks the same supplier the row shows.
        listener.onChoose(datas.get(position));
        dismiss();
    }

    public interface ChooseSupplierListener {
        void onChoose(SynSupplierModel supplier);
    }
}
