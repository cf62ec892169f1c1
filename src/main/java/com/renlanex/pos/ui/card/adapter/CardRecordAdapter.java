/*
 * Binds each card record to one row of a RecyclerView, showing gift amount, amount, operator and
 * time. The adapter keeps the list it was given, so the owner can append to that list and then
 * call notifyDataSetChanged to show the new rows.
 */
package com.renlanex.pos.ui.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.card.model.CardRecordModel;
import com.renlanex.pos.databinding.ItemCardRecordBinding;

import java.util.List;

public class CardRecordAdapter extends RecyclerView.Adapter<CardRecordAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the same list object the caller passed in, not a copy, so appends made by the caller
     * change what this adapter shows.
     */
    private List<CardRecordModel> records;

    public CardRecordAdapter(Context context, List<CardRecordModel> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCardRecordBinding binding = ItemCardRecordBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Model fields go to setText unchanged, with no formatting done here.
        CardRecordModel model = records.get(position);
        holder.binding.giftAmountText.setText(model.giftAmount);
        holder.binding.amountText.setText(model.amount);
        holder.binding.operatorText.setText(model.operateUser);
        holder.binding.timeText.setText(model.createTime);
    }


    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCardRecordBinding binding;

        public ViewHolder(ItemCardRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
