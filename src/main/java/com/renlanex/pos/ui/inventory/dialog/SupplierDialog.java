/*
 * Shows the supplier list cached in MMKV under GET_SUPPLIER and lets the user pick one, with a
 * search box that narrows the list by name. Each change to the search text rebuilds the adapter
 * over either the full list or a filtered copy. Tapping a row reports that supplier to the
 * listener and closes the dialog.
 */
package com.renlanex.pos.ui.inventory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.renlanex.pos.api.vo.synchronize.response.SupplierResponse;
import com.renlanex.pos.databinding.DialogInventorySupplierBinding;
import com.renlanex.pos.ui.inventory.adapter.InventoryDialogSupplierAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class SupplierDialog extends Dialog {

    private OnSupplierListener listener;
    private Context context;
    private DialogInventorySupplierBinding binding;
    /**
     * Full parsed list; search results are built from it, and it is not changed here.
     */
    private List<SynSupplierModel> suppliers;
    /**
     * Replaced on each change to the search text.
     */
    private InventoryDialogSupplierAdapter adapter;

    public SupplierDialog(Context context, OnSupplierListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        binding = DialogInventorySupplierBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        initView();
        UiUtils.setDialogSize(context, this, 440, 400);
    }

    private void initView() {
        suppliers = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_SUPPLIER"), SupplierResponse.class).datas;
        adapter = new InventoryDialogSupplierAdapter(context, suppliers, position -> {
            listener.onChoose(suppliers.get(position));
            dismiss();
        });
        binding.supplierList.setAdapter(adapter);
        // filter the list by name as the search text changes
        binding.searchEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            // Clearing the search restores the full list.
            if (s.length() == 0) {
                adapter = new InventoryDialogSupplierAdapter(context, suppliers, position -> {
                    listener.onChoose(suppliers.get(position));
                    dismiss();
                });
            } else {
                List<SynSupplierModel> supplierModels = new ArrayList<>();
                for (SynSupplierModel supplier : suppliers) {
                    // Case-sensitive substring match: searching North keeps North Mill and
                    // Northway but not northside.
                    if (supplier.name.contains(s)) {
                        supplierModels.add(supplier);
                    }
                }
                adapter = new InventoryDialogSupplierAdapter(context, supplierModels, position -> {
                    // Positions index into the filtered copy this adapter shows, so a tapped row
                    // maps to the right supplier.
                    listener.onChoose(supplierModels.get(position));
                    dismiss();
                });
            }
            binding.supplierList.setAdapter(adapter);
        }));
    }

    public interface OnSupplierListener {
        /**
         * 选择供货商
         */
        void onChoose(SynSupplierModel supplier);
    }
}
