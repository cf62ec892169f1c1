/*
 * Shows the report types as a list of selectable rows, with one row highlighted. The labels come
 * from one of two string-array resources, chosen once in the constructor by whether the user's
 * permissions contain "v1:book". A tap passes the row index to OnItemClickListener, but the
 * adapter never changes its own selection. To move the highlight, the caller must call setPosition
 * and then refresh the list.
 */
package com.renlanex.pos.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.ItemReportBinding;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    private String[] types;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted row; it starts at 0, so the first type is selected before any call
     * to setPosition.
     */
    private int position = 0;

    public ReportAdapter(Context context, OnItemClickListener listener) {
        // The permission check runs only here, so the list keeps the chosen array for the
        // adapter's lifetime even if permissions change later.
        if(UserInfo.getPermissions().contains("v1:book")){
            types = context.getResources().getStringArray(R.array.report_type_liberary);
        }else{
            types = context.getResources().getStringArray(R.array.report_type);
        }
        this.listener = listener;
        this.context = context;
    }
    /**
     * Only stores the index and sends no change notification, so rows already on screen keep their
     * old colors until the caller refreshes them.
     */
    public void setPosition(int i){
        position = i;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReportBinding binding = ItemReportBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.typeText.setText(types[position]);
        // The lambda captures the index this row was bound with, and the listener receives that
        // value.
        holder.binding.mainLayout.setOnClickListener(view ->{
            listener.onClick(position);
        });
        // The parameter shadows the field, so this.position is needed to compare the selected
        // index with the row being bound; either branch sets both colors because recycled rows
        // arrive styled from earlier binds.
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemReportBinding binding;

        public ViewHolder(@NonNull ItemReportBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }
}
