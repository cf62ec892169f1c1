/*
 * Lists stock rows with barcode, name, unit, quantity and the count not yet taken. When the list
 * is null or empty it still reports one row and leaves it unfilled, so a single blank placeholder
 * row is shown.
 */
package com.renlanex.pos.ui.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.express.model.ExpressModel;
import com.renlanex.pos.databinding.ItemExpressQueryBinding;

import java.util.List;

public class ExpressQueryAdapter extends RecyclerView.Adapter<ExpressQueryAdapter.ViewHolder> {
    private Context context;
    private List<ExpressModel> inventorys;

    public ExpressQueryAdapter(Context context, List<ExpressModel> inventorys) {
        this.context = context;
        this.inventorys = inventorys;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemExpressQueryBinding binding = ItemExpressQueryBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Protects the placeholder row: with no data getItemCount still returns 1, and get(0)
        // would fail on a null or empty list.
        if (inventorys == null || inventorys.size() == 0) {
            return;
        }
        ExpressModel model = inventorys.get(position);
        holder.binding.barcodeText.setText(model.barcode);
        holder.binding.nameText.setText(model.skuName);
        holder.binding.unitText.setText(model.unitName);
        holder.binding.quantityText.setText(model.quantity+"");
        holder.binding.noTakeQuantityText.setText(model.noTakeQuantity+"");

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 1 and a list of 5 gives 5, so the RecyclerView always has at
        // least one row.
        if (inventorys != null && inventorys.size() > 0) {
            return inventorys.size();
        }
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private  ItemExpressQueryBinding binding;
        public ViewHolder(ItemExpressQueryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
