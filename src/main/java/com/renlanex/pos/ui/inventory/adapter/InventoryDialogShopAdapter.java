/*
 * Binds one row per SynShopModel in the caller's list and forwards taps as row indices through
 * OnItemClickListener. The list and listener are fixed at construction. getItemCount follows the
 * list's current size, so the caller must notify the adapter after editing the list.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.synchronize.model.SynShopModel;
import com.renlanex.pos.databinding.ItemInventoryDialogShopBinding;

import java.util.List;

/**
 * Lists shops by shopName in a dialog.
 */
public class InventoryDialogShopAdapter extends RecyclerView.Adapter<InventoryDialogShopAdapter.ViewHolder> {
    /**
     * This is the caller's list held by reference, so entries that click indices refer to are
     * looked up in this same list.
     */
    private List<SynShopModel> shops;
    private OnItemClickListener listener;
    private Context context;

    public InventoryDialogShopAdapter(Context context, List<SynShopModel> shops, OnItemClickListener listener) {
        this.shops = shops;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public InventoryDialogShopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryDialogShopBinding binding = ItemInventoryDialogShopBinding.inflate(LayoutInflater.from(context), parent, false);
        return new InventoryDialogShopAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryDialogShopAdapter.ViewHolder holder, int position) {
        SynShopModel model = shops.get(position);
        holder.binding.nameText.setText(model.shopName);
        // The index is captured when the row is bound, so it matches the list only while rows are
        // rebound after any change.
        holder.binding.mainLayout.setOnClickListener(view -> listener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryDialogShopBinding binding;

        public ViewHolder(ItemInventoryDialogShopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
