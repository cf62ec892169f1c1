/*
 * Shows reader records, one per row, with name, creation time, phone, shop name and whether a
 * deposit has been paid. Text fields are copied as they are; the deposit column is the only
 * derived value. A null list shows as empty.
 */
package com.renlanex.pos.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.databinding.ItemReportReaderBinding;

import java.math.BigDecimal;
import java.util.List;

public class ReportReaderAdapter extends RecyclerView.Adapter<ReportReaderAdapter.ViewHolder> {

    private List<ReaderInfo> models;
    private Context context;

    public ReportReaderAdapter(Context context, List<ReaderInfo> models) {
        this.context = context;
        this.models = models;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReportReaderBinding binding = ItemReportReaderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row reads the record at the same index in the list.
        ReaderInfo model = models.get(position);
        holder.binding.readerText.setText(model.readerName);
        holder.binding.createdTimeText.setText(model.createTime);
        holder.binding.phoneText.setText(model.phone);
        holder.binding.sourceText.setText(model.shopName);
        // The deposit is turned into a BigDecimal and compared with zero, so "是" appears only for
        // amounts strictly greater than zero. For example, a deposit of 50 shows 是, while 0 shows
        // 否.
        holder.binding.depositText.setText(new BigDecimal(model.deposit).compareTo(BigDecimal.ZERO)>0?"是":"否");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return models != null ? models.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemReportReaderBinding binding;

        public ViewHolder(@NonNull ItemReportReaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
