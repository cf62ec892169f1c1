/*
 * Shows income per payment method; each row has a color swatch, the method name, a subtotal and a
 * transaction count. The swatch color is picked by row index from ReportType.COLORS. One row,
 * chosen by the public field highLightPosition, gets fake-bold text. The caller sets that field
 * and then refreshes the list.
 */
package com.renlanex.pos.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.report.model.ReportIncomeModel;
import com.renlanex.pos.constant.ReportType;
import com.renlanex.pos.databinding.ItemReportPayBinding;

import java.util.List;

public class ReportPayAdapter extends RecyclerView.Adapter<ReportPayAdapter.ViewHolder> {

    private List<ReportIncomeModel> models;
    private Context context;
    /**
     * The default of -1 matches no row index, so no row is bold until a caller assigns a valid
     * index.
     */
    public int highLightPosition = -1;

    public ReportPayAdapter(Context context, List<ReportIncomeModel> models) {
        this.context = context;
        this.models = models;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReportPayBinding binding = ItemReportPayBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportIncomeModel model = models.get(position);
        // Colors are looked up by index, so the list must have no more entries than
        // ReportType.COLORS, or binding throws ArrayIndexOutOfBoundsException.
        holder.binding.colorImage.setBackgroundColor(ReportType.COLORS[position]);
        holder.binding.nameText.setText(model.payWayName);
        holder.binding.amountText.setText(model.subtotal);
        // String.valueOf turns the count into text before it is displayed.
        holder.binding.numberText.setText(String.valueOf(model.count));
        if (position == highLightPosition) {
            holder.binding.numberText.getPaint().setFakeBoldText(true);
            holder.binding.amountText.getPaint().setFakeBoldText(true);
            holder.binding.nameText.getPaint().setFakeBoldText(true);
        } else {
            holder.binding.numberText.getPaint().setFakeBoldText(false);
            holder.binding.amountText.getPaint().setFakeBoldText(false);
            holder.binding.nameText.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemReportPayBinding binding;

        public ViewHolder(@NonNull ItemReportPayBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
