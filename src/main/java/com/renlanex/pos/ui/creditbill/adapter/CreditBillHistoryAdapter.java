/*
 * Displays repayment history, one RepayModel per row, copying the holder name, the operator and
 * time that created the credit, the operator and time of repayment, the amount and the pay way
 * directly into text views. The list is held by reference, so the caller changes it and notifies
 * the adapter itself. Rows have no click handling and are used only for display.
 */
package com.renlanex.pos.ui.creditbill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.order.model.RepayModel;
import com.renlanex.pos.databinding.ItemCreditBillHistoryBinding;

import java.util.List;

public class CreditBillHistoryAdapter extends RecyclerView.Adapter<CreditBillHistoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller, not copied; getItemCount reads its current size.
     */
    private List<RepayModel> items;

    public CreditBillHistoryAdapter(Context context, List<RepayModel> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCreditBillHistoryBinding binding = ItemCreditBillHistoryBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CreditBillHistoryAdapter.ViewHolder(binding);
    }

    /**
     * 绑定 ViewHolder 内容
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind overwrites every text field, so recycled rows keep nothing from earlier items.
        RepayModel item = items.get(position);
        holder.binding.organizationText.setText(item.organizationName);
        holder.binding.createdOperatorText.setText(item.borrowOperator);
        holder.binding.createdTimeText.setText(item.createTime);
        holder.binding.payOperatorText.setText(item.repayOperator);
        holder.binding.payTimeText.setText(item.repayTime);
        holder.binding.priceText.setText(item.amount);
        holder.binding.typeText.setText(item.payWay);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can set views without looking them up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCreditBillHistoryBinding binding;

        public ViewHolder(ItemCreditBillHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
