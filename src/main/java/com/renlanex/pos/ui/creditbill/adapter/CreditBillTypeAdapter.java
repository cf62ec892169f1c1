/*
 * Renders the fixed list of credit-bill categories from the creditbill_type string array as
 * selectable rows. A tap passes the row index to the host's OnItemClickListener. setPosition
 * records which row is highlighted without notifying, so a refresh is needed before the change
 * shows. The item count always equals the array length.
 */
package com.renlanex.pos.ui.creditbill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.ItemFragmentTypeBinding;

public class CreditBillTypeAdapter extends RecyclerView.Adapter<CreditBillTypeAdapter.ViewHolder> {

    /**
     * Loaded once in the constructor; it does not change afterwards.
     */
    private String[] types;
    private Context context;

    /**
     * Highlighted index, 0 by default; onBindViewHolder's parameter of the same name hides this
     * field, hence the this.position comparison.
     */
    private int position = 0;

    private OnItemClickListener listener;

    public CreditBillTypeAdapter(Context context, OnItemClickListener listener) {
        this.types = context.getResources().getStringArray(R.array.creditbill_type);
        this.listener = listener;
        this.context = context;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFragmentTypeBinding binding = ItemFragmentTypeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CreditBillTypeAdapter.ViewHolder(binding);
    }

    /**
     * 绑定 ViewHolder 内容
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.typeText.setText(types[position]);
        // The click passes the index of this bind.
        holder.binding.mainLayout.setOnClickListener(v -> listener.onClick(position));

        // Both branches set the background and the text color so recycled views never carry
        // another row's highlight.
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

    /**
     * Implemented by the host; it receives the index of the tapped category.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFragmentTypeBinding binding;

        public ViewHolder(ItemFragmentTypeBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
