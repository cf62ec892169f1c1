/*
 * Lists credit-account holders in a RecyclerView, showing each one's name, quantity and total, and
 * highlights one selected row. Taps on a row or on its pay-all button are passed by position to
 * the OnClickListener given by the host. The highlight follows selectPosition, which the host
 * changes through setSelectPosition; the adapter itself sends no change notification.
 */
package com.renlanex.pos.ui.creditbill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.databinding.ItemCreditBillBinding;

import java.util.List;

public class CreditBillAdapter extends RecyclerView.Adapter<CreditBillAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller rather than copied; getItemCount reads its current size.
     */
    private List<Organization> items;

    private OnClickListener listener;

    /**
     * Index of the highlighted row, the first row by default; onBindViewHolder compares it with
     * the bound position.
     */
    private int selectPosition = 0;

    public CreditBillAdapter(Context context, List<Organization> items, OnClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCreditBillBinding binding = ItemCreditBillBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CreditBillAdapter.ViewHolder(binding);
    }

    /**
     * 绑定 ViewHolder 内容
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Organization item = items.get(position);
        // totalPrice is rendered through toString, so each item needs a non-null total.
        holder.binding.priceText.setText(item.totalPrice.toString());
        holder.binding.nameText.setText(item.name);
        holder.binding.quantityText.setText(item.number + "");

        // Both listeners capture the position passed to this bind call.
        holder.binding.payAllText.setOnClickListener(view -> listener.onPayAll(position));

        holder.binding.mainLayout.setOnClickListener(view -> listener.onItemClick(position));

        // Each bind sets the full selected or unselected style, so a recycled holder never keeps
        // another row's highlight; the selected row uses a fixed color literal rather than a
        // resource.
        if (selectPosition == position) {
            holder.binding.mainLayout.setBackgroundResource(R.color.teal_200);
            holder.binding.nameText.setTextColor(0xffffffff);
            holder.binding.quantityText.setTextColor(0xffffffff);
            holder.binding.priceText.setTextColor(0xffffffff);
        } else {
            holder.binding.mainLayout.setBackground(null);
            holder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            holder.binding.quantityText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            holder.binding.priceText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        }
    }

    /**
     * Only stores the index without notifying, so the caller must refresh the list for the change
     * to appear.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCreditBillBinding binding;

        public ViewHolder(ItemCreditBillBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callbacks the host implements; both receive the adapter position of the tapped row.
     */
    public interface OnClickListener {
        /**
         * 全部还账
         *
         * @param position 点击的位置
         */
        void onPayAll(int position);

        /**
         * 单个 item 被点击
         *
         * @param position 点击的位置
         */
        void onItemClick(int position);
    }
}
