/*
 * Shows a tappable list of Sku rows, each with its price, barcode and name, and reports a tap to
 * the caller as the row's index. RecyclerView calls onCreateViewHolder to inflate one
 * ItemInventoryDialogSkuBinding per visible row and onBindViewHolder to fill it for a position.
 * getItemCount bounds those positions by the list's current size.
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

public class ChooseSkuAdapter extends RecyclerView.Adapter<ChooseSkuAdapter.ViewHolder> {

    private Context context;

    /**
     * This is the caller's own list, not a copy, so the caller must notify the adapter after
     * changing it for rows and count to catch up.
     */
    private List<Sku> skus;
    private OnClickListener listener;

    public ChooseSkuAdapter(Context context, List<Sku> skus, OnClickListener listener) {
        this.context = context;
        this.skus = skus;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChooseSkuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryDialogSkuBinding binding = ItemInventoryDialogSkuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ChooseSkuAdapter.ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ChooseSkuAdapter.ViewHolder holder, int position) {
        Sku sku = skus.get(position);
        // The price is shown through toString with no formatting, so it appears exactly as the
        // value prints.
        holder.binding.priceText.setText(sku.price.toString());
        holder.binding.barcodeText.setText(sku.barcode);
        holder.binding.nameText.setText(sku.name);
        // The lambda keeps the index from this bind, so the caller resolves it against the same
        // list it passed in, and it is only current while rows are rebound after list changes.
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
