/*
 * Binds one row per SynSupplierModel, showing its name, and passes the tapped row's index to
 * OnItemClickListener. The caller supplies and keeps the list. The adapter reads the list on every
 * bind and count, so edits appear once the caller notifies the adapter.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.renlanex.pos.databinding.ItemInventoryDialogSupplierBinding;

import java.util.List;

public class InventoryDialogSupplierAdapter extends RecyclerView.Adapter<InventoryDialogSupplierAdapter.ViewHolder> {
    /**
     * This is the caller's list held by reference, so an index from a click must be resolved
     * against this same list.
     */
    private List<SynSupplierModel> suppliers;
    private OnItemClickListener listener;
    private Context context;

    public InventoryDialogSupplierAdapter(Context context, List<SynSupplierModel> suppliers, OnItemClickListener listener) {
        this.suppliers = suppliers;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public InventoryDialogSupplierAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryDialogSupplierBinding binding = ItemInventoryDialogSupplierBinding.inflate(LayoutInflater.from(context), parent, false);
        return new InventoryDialogSupplierAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryDialogSupplierAdapter.ViewHolder holder, int position) {
        SynSupplierModel model = suppliers.get(position);
        // Only the supplier's name is shown, and it is set fresh on each bind so recycled rows
        // never keep another supplier's text.
        holder.binding.nameText.setText(model.name);
        // The lambda keeps the bind-time index, which stays correct only while rows are rebound
        // after the list changes.
        holder.binding.mainLayout.setOnClickListener(view -> listener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return suppliers.size();
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryDialogSupplierBinding binding;

        public ViewHolder(ItemInventoryDialogSupplierBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
