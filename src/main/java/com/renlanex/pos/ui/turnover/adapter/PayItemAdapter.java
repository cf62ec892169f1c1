/*
 * Shows one row per pay-type total in a RecyclerView. The adapter keeps the list it is given and
 * reads it on every bind and size check. Each ViewHolder wraps an inflated ItemTrunOverPayBinding,
 * so onBindViewHolder can fill its three text views directly.
 */
package com.renlanex.pos.ui.turnover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.database.entity.order.PayItemCount;
import com.renlanex.pos.databinding.ItemTrunOverPayBinding;

import java.util.List;

/**
 * 定义一个适配器
 */
public class PayItemAdapter extends RecyclerView.Adapter<PayItemAdapter.ViewHolder> {

    private Context context;
    private List<PayItemCount> payItems;

    public PayItemAdapter(Context context, List<PayItemCount> payItems) {
        this.context = context;
        this.payItems = payItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToParent leaves adding the row view to the RecyclerView itself.
        ItemTrunOverPayBinding binding = ItemTrunOverPayBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Shows the total as its own string form with no rounding or currency sign, the count
        // followed by 笔, and the type's description from PayType followed by (元).
        PayItemCount item = payItems.get(position);
        holder.binding.priceText.setText(item.totalPrice.toString());
        holder.binding.numberText.setText(item.num + "笔");
        holder.binding.nameText.setText(PayType.getTypeDescribe(item.type) + "(元)");
    }

    @Override
    public int getItemCount() {
        return payItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemTrunOverPayBinding binding;

        public ViewHolder(@NonNull ItemTrunOverPayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
