/*
 * Shows a ranking table of sales entries. For each row it gives the rank, a name, the quantity and
 * amount subtotals, and their rates. The rank comes only from the row's position, so the caller
 * must pass the list already sorted in ranking order. A null list shows as empty.
 */
package com.renlanex.pos.ui.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.report.model.ReportSalesModel;
import com.renlanex.pos.databinding.ItemRankBinding;

import java.util.List;

public class ReportRankAdapter extends RecyclerView.Adapter<ReportRankAdapter.ViewHolder> {

    private List<ReportSalesModel> models;
    private Context context;

    public ReportRankAdapter(Context context, List<ReportSalesModel> models) {
        this.context = context;
        this.models = models;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRankBinding binding = ItemRankBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportSalesModel model = models.get(position);
        // When skuName is null or empty, the category name is shown instead, so the same row
        // layout works for item and category rankings.
        if(!TextUtils.isEmpty(model.skuName)){
            holder.binding.nameText.setText(model.skuName);
        }else{
            holder.binding.nameText.setText(model.categoryName);
        }
        // The rank is the zero-based index plus one; for example, position 0 shows 1 and position
        // 9 shows 10.
        holder.binding.rankText.setText((position+1)+"");
        holder.binding.numberText.setText(model.subtotalQuantity);
        holder.binding.numberRateText.setText(model.quantityRate);
        holder.binding.priceText.setText(model.subtotalAmount);
        holder.binding.priceRateText.setText(model.amountRate);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return models != null ? models.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemRankBinding binding;

        public ViewHolder(@NonNull ItemRankBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
