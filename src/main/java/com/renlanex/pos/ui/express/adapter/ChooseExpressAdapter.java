/*
 * Lists SKUs by barcode and name and reports the index of a tapped row to the listener. The list
 * is kept by reference, so the caller can look the index up in the same list it passed in.
 */
package com.renlanex.pos.ui.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.express.model.ExpressSkuModel;
import com.renlanex.pos.databinding.ItemInventoryDialogSkuBinding;

import java.util.List;

public class ChooseExpressAdapter extends RecyclerView.Adapter<ChooseExpressAdapter.ViewHolder> {
    private List<ExpressSkuModel> skus;
    private Context context;
    private OnClickListener listener;
    public ChooseExpressAdapter(Context context, List<ExpressSkuModel> skus, OnClickListener listener) {
        this.context = context;
        this.skus = skus;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryDialogSkuBinding binding = ItemInventoryDialogSkuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpressSkuModel sku = skus.get(position);
        holder.binding.barcodeText.setText(sku.barcode);
        holder.binding.nameText.setText(sku.skuName);
        // The index is captured when the row is bound, so it matches the list as it was at that
        // bind.
        holder.binding.mainLayout.setOnClickListener(v -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // No null check here, so the list given to the constructor must not be null.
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
