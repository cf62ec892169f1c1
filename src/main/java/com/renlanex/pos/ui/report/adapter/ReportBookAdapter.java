/*
 * Shows borrowed-book records, one per row, copying reader, book name, identification code, borrow
 * and return dates, late days and press into the row's text views. The adapter keeps the list it
 * is given rather than a copy, so changes the caller makes to that list show up only after the
 * caller refreshes the adapter. A null list is shown as an empty list.
 */
package com.renlanex.pos.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.databinding.ItemReportBookBinding;

import java.util.List;

public class ReportBookAdapter extends RecyclerView.Adapter<ReportBookAdapter.ViewHolder> {

    private List<BorrowBook> models;
    private Context context;

    public ReportBookAdapter(Context context, List<BorrowBook> models) {
        this.context = context;
        this.models = models;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReportBookBinding binding = ItemReportBookBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row shows the record at the same index in the list.
        BorrowBook model = models.get(position);
        holder.binding.readerText.setText(model.readerName);
        holder.binding.nameText.setText(model.skuName);
        holder.binding.codeText.setText(model.identificationCode);
        holder.binding.createdTimeText.setText(model.borrowDate);
        holder.binding.returnTimeText.setText(model.returnDate);
        // Concatenating with an empty string converts lateDay to text before it is displayed.
        holder.binding.overLimitText.setText(model.lateDay+"");
        holder.binding.publisherText.setText(model.press);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view shows nothing instead of throwing.
        return models != null ? models.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemReportBookBinding binding;

        public ViewHolder(@NonNull ItemReportBookBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
