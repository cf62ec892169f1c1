/*
 * Shows a legend of sales entries. Each row has a color swatch picked by index from
 * ReportType.COLORS and a name, which is the item name or, if that is empty, the category name.
 * The row at the public highLightPosition gets a fake-bold name. The caller sets that field and
 * then refreshes the list.
 */
package com.renlanex.pos.ui.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.report.model.ReportSalesModel;
import com.renlanex.pos.constant.ReportType;
import com.renlanex.pos.databinding.ItemReportSkuBinding;

import java.util.List;

public class ReportSalesAdapter extends RecyclerView.Adapter<ReportSalesAdapter.ViewHolder> {

    private List<ReportSalesModel> models;
    private Context context;
    /**
     * The default of -1 matches no row, so nothing is bold until a caller sets an index.
     */
    public int highLightPosition = -1;

    public ReportSalesAdapter(Context context, List<ReportSalesModel> models) {
        this.context = context;
        this.models = models;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReportSkuBinding binding = ItemReportSkuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportSalesModel model = models.get(position);
        // The swatch color depends on the row's index, so the list must have no more entries than
        // ReportType.COLORS, or binding throws ArrayIndexOutOfBoundsException.
        holder.binding.colorImage.setBackgroundColor(ReportType.COLORS[position]);
        // When skuName is null or empty, categoryName is shown instead.
        if(!TextUtils.isEmpty(model.skuName)){
            holder.binding.nameText.setText(model.skuName);
        }else{
            holder.binding.nameText.setText(model.categoryName);
        }
        // Both branches set the bold state because holders are recycled; a row reused from the
        // highlighted position would otherwise stay bold.
        if (position == highLightPosition) {
            holder.binding.nameText.getPaint().setFakeBoldText(true);
        } else {
            holder.binding.nameText.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemReportSkuBinding binding;

        public ViewHolder(@NonNull ItemReportSkuBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
