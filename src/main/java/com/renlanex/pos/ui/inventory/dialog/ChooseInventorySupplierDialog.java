/*
 * Offers a list of suppliers, plus an "all" row, returns the choice through ChooseSupplierListener
 * and then closes itself. The suppliers are not queried from the database; they are parsed from a
 * JSON SupplierResponse cached in the default MMKV store under the key "GET_SUPPLIER". The current
 * choice is passed to the adapter, and when it is null the "all" row shows its tick. The
 * constructor loads the list before sizing the window, because the height depends on how many
 * suppliers there are.
 */
package com.renlanex.pos.ui.inventory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.renlanex.pos.api.vo.synchronize.response.SupplierResponse;
import com.renlanex.pos.databinding.DialogSupplierBinding;
import com.renlanex.pos.ui.sku.adapter.ChooseSupplierAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ChooseInventorySupplierDialog extends Dialog implements ChooseSupplierAdapter.OnClickListener {

    private Context context;
    private DialogSupplierBinding b;
    ChooseSupplierAdapter adapter;
    List<SynSupplierModel> suppliers;
    private ChooseSupplierListener listener;

    public ChooseInventorySupplierDialog(Context context, SynSupplierModel chooseSupplier, ChooseSupplierListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        b = DialogSupplierBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(b.getRoot());
        }
        initView(chooseSupplier);
        // Must run after initView, since suppliers is only set there. More than five suppliers fix
        // the height at 400; five or fewer let the dialog wrap its content.
        if (suppliers.size()>5){
            UiUtils.setDialogSize(context,this,440,400);
        }else {
            UiUtils.setDialogSize(context,this,440,LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView(SynSupplierModel chooseSupplier){
        initAll(chooseSupplier==null);
        // Parses the cached string each time a dialog is created, so the list reflects whatever
        // was last stored under this key.
        suppliers = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_SUPPLIER"), SupplierResponse.class).datas;
        adapter = new ChooseSupplierAdapter(context,suppliers, chooseSupplier, this);
        b.supplierList.setAdapter(adapter);
    }

    private void initAll(boolean show){
        if (show) {
            b.allTickImage.setVisibility(View.VISIBLE);
        } else {
            b.allTickImage.setVisibility(View.GONE);
        }
        // "All" reports null to the listener, the same value that marks "no current choice" when
        // the dialog opens.
        b.allSupplierLayout.setOnClickListener(v -> {
            listener.onChoose(null);
            dismiss();
        });
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same suppliers list that was handed to the adapter, so the two
        // must stay the same list.
        listener.onChoose(suppliers.get(position));
        dismiss();
    }

    public interface ChooseSupplierListener {
        void onChoose(SynSupplierModel supplier);
    }
}
