/*
 * Shows the SKU lines of a bill being built, each with barcode, name, unit and quantity. Delete
 * taps and row taps both pass the row's model object to the listener instead of an index. The
 * listener can then find or remove that object in its own list and refresh this adapter, which
 * reads the same list.
 */
package com.renlanex.pos.ui.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.express.model.ExpressSkuModel;
import com.renlanex.pos.databinding.ItemExpressAddBinding;

import java.util.List;

public class ExpressAddAdapter extends RecyclerView.Adapter<ExpressAddAdapter.ViewHolder> {
    private List<ExpressSkuModel> billItems;
    private Context context;
    private OnClickListener listener;
    public ExpressAddAdapter(Context context, List<ExpressSkuModel> billItems, OnClickListener listener) {
        this.context = context;
        this.billItems = billItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemExpressAddBinding binding = ItemExpressAddBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpressSkuModel model = billItems.get(position);
        holder.binding.barcodeText.setText(model.barcode);
        holder.binding.nameText.setText(model.skuName);
        holder.binding.unitText.setText(model.unitName);
        // String concatenation turns the quantity into text, so setText shows the number itself
        // instead of treating an int as a resource id.
        holder.binding.quantityText.setText(""+model.quantity);
        holder.binding.deleteLayout.setOnClickListener((view) -> {
            // The model is captured at bind time. Passing the object keeps the callback pointing
            // at the right line even after rows above it are removed.
            listener.onDeleteClick(model);
        });
        holder.binding.mainLayout.setOnClickListener((view) -> {
            listener.onClick(model);
        });

    }

    @Override
    public int getItemCount() {
        return billItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemExpressAddBinding binding;
        public ViewHolder(ItemExpressAddBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickListener {
        void onDeleteClick(ExpressSkuModel model);
        void onClick(ExpressSkuModel model);
    }
}
