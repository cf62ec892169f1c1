/*
 * Read-only list of one bill's line items, showing name, barcode, unit and quantity, with no click
 * handling. A new instance is created each time a different bill is selected.
 */
package com.renlanex.pos.ui.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.express.model.ExpressModel;
import com.renlanex.pos.databinding.ItemExpressHistorySkuBinding;

import java.util.List;

public class ExpressHistoryItemAdapter extends RecyclerView.Adapter<ExpressHistoryItemAdapter.ViewHolder> {
    private List<ExpressModel> models;
    private Context context;

    public ExpressHistoryItemAdapter(Context context, List<ExpressModel> models) {
        this.models = models;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemExpressHistorySkuBinding binding = ItemExpressHistorySkuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpressModel model = models.get(position);
        holder.binding.nameText.setText(model.skuName);
        holder.binding.barcodeText.setText(model.barcode);
        holder.binding.unitText.setText(model.unitName);
        // Concatenation turns quantity into text before it reaches setText.
        holder.binding.quantityText.setText(""+model.quantity);
    }

    @Override
    public int getItemCount() {
        // models must not be null, since its size is read directly.
        return models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemExpressHistorySkuBinding binding;
        public ViewHolder(ItemExpressHistorySkuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
