/*
 * Lets the user choose a unit name from the list cached as JSON under the MMKV key "GET_UNIT".
 * initView parses it into a UnitResponse, keeps its datas strings, and builds a ChooseUnitAdapter
 * that marks the selected name. The constructor then sizes the dialog from the length of that
 * list. A tap sends the unit string at that position to the listener and dismisses the dialog.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.synchronize.response.UnitResponse;
import com.renlanex.pos.databinding.DialogUnitBinding;
import com.renlanex.pos.ui.sku.adapter.ChooseUnitAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ChooseUnitDialog extends Dialog implements ChooseUnitAdapter.OnClickListener{
    private DialogUnitBinding b;
    private Context context;
    private ChooseUnitAdapter adapter;
    private ChooseUnitListener listener;
    private List<String> units;
    public ChooseUnitDialog(Context context, String selected,ChooseUnitListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        b = DialogUnitBinding.inflate(LayoutInflater.from(context));
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(b.getRoot());    // 显示dialog中的组件
        }
        initView(selected);
        // units is set by initView just above, so this check must stay after it. Six or more units
        // cap the height at 400, while up to five let it wrap.
        if(units.size()>5){
            UiUtils.setDialogSize(context,this,440,400);
        }else{
            UiUtils.setDialogSize(context,this,440,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView(String selected) {
        UnitResponse response = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_UNIT"), UnitResponse.class);
        units = response.datas;
        adapter = new ChooseUnitAdapter(context, units,selected, this);
        b.unitList.setAdapter(adapter);

    }

    //listener
    @Override
    public void onItemClick(int position) {
        // The adapter shows this same list, so the position picks the matching unit string.
        listener.onChoose(units.get(position));
        dismiss();
    }

    public interface ChooseUnitListener {
        void onChoose(String unit);
    }
}
