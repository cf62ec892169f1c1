/*
 * Shows the same tappable Sku rows as the plain Sku chooser, on the same item layout, but fills
 * the price column from transferPrice instead of price. Taps reach the caller as row indices
 * through OnClickListener. The list and listener are fixed at construction, and the list is held
 * by reference.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.ItemInventoryDialogSkuBinding;

import java.util.List;

public class ChooseTransferSkuAdapter extends RecyclerView.Adapter<ChooseTransferSkuAdapter.ViewHolder> {

    private Context context;

    private List<Sku> skus;
    private OnClickListener listener;

    public ChooseTransferSkuAdapter(Context context, List<Sku> skus, OnClickListener listener) {
        this.context = context;
        // The caller's list is kept as given, so additions or removals show only after the caller
        // notifies the adapter.
        this.skus = skus;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChooseTransferSkuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryDialogSkuBinding binding = ItemInventoryDialogSkuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ChooseTransferSkuAdapter.ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ChooseTransferSkuAdapter.ViewHolder holder, int position) {
        Sku sku = skus.get(position);
        // The price column reads transferPrice, which is the only way this adapter differs in
        // binding from the plain Sku chooser.
        holder.binding.priceText.setText(sku.transferPrice.toString());
        holder.binding.barcodeText.setText(sku.barcode);
        holder.binding.nameText.setText(sku.name);
        // The click reports the index captured at bind time, so the caller must look it up in the
        // same list it supplied.
        holder.binding.mainLayout.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return skus.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryDialogSkuBinding binding;


        public ViewHolder(ItemInventoryDialogSkuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
