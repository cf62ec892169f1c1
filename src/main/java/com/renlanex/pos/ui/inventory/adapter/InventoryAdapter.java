/*
 * Renders the inventory type labels from the inventory_type string array as a selectable list in
 * which one row is highlighted. A tap goes out through OnItemClickListener as an index. The host
 * then stores that index with setPosition and rebinds, and onBindViewHolder compares each row
 * against it to choose the highlighted or normal colors.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.ItemFragmentTypeBinding;

public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.ViewHolder> {

    String[] types;
    private OnItemClickListener listener;
    /**
     * This is the highlighted row's index, 0 by default so the first label starts selected.
     * setPosition only stores it, so nothing repaints until the rows are rebound.
     */
    private int position = 0;
    Context context;

    public void setPosition(int position) {
        this.position = position;
    }

    public InventoryAdapter(Context context, OnItemClickListener listener) {
        // The labels are read once here, so the row count is fixed for the adapter's lifetime.
        this.types = context.getResources().getStringArray(R.array.inventory_type);
        this.listener = listener;
        this.context = context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFragmentTypeBinding binding = ItemFragmentTypeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.typeText.setText(types[position]);
        holder.binding.mainLayout.setOnClickListener(view -> listener.onClick(position));
        // this.position is the highlighted index, while the bare position is the row being bound.
        // Both branches set the background and the text color because a recycled row keeps
        // whatever colors it had from its last bind.
        if (this.position == position) {
            holder.binding.mainLayout.setBackgroundResource(R.color.teal_200);
            holder.binding.typeText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        } else {
            holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
            holder.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        }
    }

    @Override
    public int getItemCount() {
        return types.length;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFragmentTypeBinding binding;

        public ViewHolder(ItemFragmentTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
