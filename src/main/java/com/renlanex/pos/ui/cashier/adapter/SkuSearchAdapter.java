/*
 * Shows product search results with the same cell layout as the product grid, one cell per product
 * and no fixed entries, so each position maps straight into the list. A tap hands the product
 * object to the listener.
 */
package com.renlanex.pos.ui.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.ItemSkuBinding;

import java.util.List;

public class SkuSearchAdapter extends RecyclerView.Adapter<SkuSearchAdapter.ViewHolder> {

    private Context context;
    private List<Sku> skus;
    private OnSkuCardClickListener listener;

    public SkuSearchAdapter(Context context, List<Sku> skus, OnSkuCardClickListener listener) {
        this.context = context;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSkuBinding binding = ItemSkuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Sku sku = skus.get(position);

        // Every cell here is a product cell: the icon is hidden and the price shown, in the same
        // "￥ price/unit" format as the product grid.
        holder.binding.iconImage.setVisibility(View.GONE);
        holder.binding.priceText.setVisibility(View.VISIBLE);
        holder.binding.nameText.setText(sku.name);
        holder.binding.priceText.setText("￥ " + sku.price + "/" + sku.unitName);
        holder.binding.mainLayout.setOnClickListener(v -> listener.onSkuClick(sku));
    }

    @Override
    public int getItemCount() {
        // Counts the list as is, so it must not be null.
        return skus.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSkuBinding binding;

        public ViewHolder(ItemSkuBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Receives the tapped product object, so the host needs no index lookup.
     */
    public interface OnSkuCardClickListener {
        void onSkuClick(Sku sku);
    }
}
