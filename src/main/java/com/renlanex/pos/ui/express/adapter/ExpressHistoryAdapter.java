/*
 * Lists bills by creation time and operator and highlights the selected row. Taps report the row
 * index to the listener. The activity owns the selection: it calls setSelectPosition and then
 * notifyDataSetChanged. The bills list is shared with the activity, which appends later pages to
 * it directly.
 */
package com.renlanex.pos.ui.express.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.express.model.ExpressBillModel;
import com.renlanex.pos.databinding.ItemExpressHistoryBinding;

import java.util.List;

import org.joda.time.DateTime;

public class ExpressHistoryAdapter extends RecyclerView.Adapter<ExpressHistoryAdapter.ViewHolder> {

    /**
     * Held by reference; appends made by the owner show up after a notify, and getItemCount reads
     * its current size.
     */
    private List<ExpressBillModel> bills;
    private Context context;
    private OnClickListener listener;
    public ExpressHistoryAdapter(Context context, List<ExpressBillModel> bills,  OnClickListener listener) {
        this.context = context;
        this.bills = bills;
        this.listener = listener;
    }
    /**
     * Starts at 0, which matches the activity selecting the first bill after the first page loads.
     */
    private int selectPosition = 0; // 当前选中

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemExpressHistoryBinding binding = ItemExpressHistoryBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Groups both text views so the highlight branches can give them the same colour in one
        // loop.
        TextView textViews[] = new TextView[]{holder.binding.timeText,
                holder.binding.operatorText};
        ExpressBillModel bill = bills.get(position);
        // createTime is shown to the minute on a 24-hour clock through Joda DateTime.
        holder.binding.timeText.setText("时间："+new DateTime(bill.createTime).toString("yyyy-MM-dd HH:mm"));
        holder.binding.operatorText.setText("操作员："+bill.operator);
        holder.binding.mainLayout.setOnClickListener((view) -> {
            listener.onItemClick(position);
        });
        // Each branch sets both the background and the text colours, so recycled rows are fully
        // repainted either way.
        if(selectPosition == position){
            holder.binding.mainLayout.setBackgroundResource(R.color.teal_200);
            for(int i =0;i<textViews.length ;i++){
                textViews[i].setTextColor(Color.WHITE);
            }
        }else{
            holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
            for(int i = 0;i<textViews.length ;i++){
                textViews[i].setTextColor(ContextCompat.getColor(context,R.color.colorText));
            }
        }
    }

    /**
     * Only records the index; nothing redraws until the caller notifies the adapter.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemExpressHistoryBinding binding;
        public ViewHolder(ItemExpressHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public interface OnClickListener {
        void onItemClick(int position);
    }
}
