/*
 * Lists the current shop's SKUs for a barcode, using the DAO's general barcode query and a
 * transfer-specific adapter. It returns the tapped SKU through ChooseSkuListener and then
 * dismisses itself. It shares its layout with ChooseSkuDialog but sets no window size of its own,
 * so the size is left to the CustomDialog style and the layout.
 */
package com.renlanex.pos.ui.inventory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.DialogInventoryChooseSkuBinding;
import com.renlanex.pos.ui.inventory.adapter.ChooseTransferSkuAdapter;

import java.util.List;

public class ChooseTransferDialog extends Dialog implements ChooseTransferSkuAdapter.OnClickListener {

    private Context context;
    private DialogInventoryChooseSkuBinding b;
    List<Sku> skus;
    ChooseTransferSkuAdapter adapter;
    private ChooseSkuListener listener;

    public ChooseTransferDialog(Context context, String barcode, ChooseSkuListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        b = DialogInventoryChooseSkuBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(b.getRoot());
        }
        initView(barcode);
    }

    private void initView(String barcode){
        // Runs in the constructor, before the dialog is shown; the result is the list the adapter
        // displays.
        skus = PosApp.get(context).mAppDatabase.skuDao().queryListByBarcode(barcode, UserInfo.getShopId());
        adapter = new ChooseTransferSkuAdapter(context, skus, this);
        b.skuList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // The adapter reports an index into skus, the list it was built with.
        listener.onChoose(skus.get(position));
        dismiss();
    }

    public interface ChooseSkuListener {
        void onChoose(Sku sku);
    }
}
