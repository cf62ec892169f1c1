/*
 * Shows credit-bill orders, each with a checkbox and an expandable list of the order's items, and
 * tracks which orders are checked. The checks array is created once in the constructor with one
 * slot per bill and is shared by onBindViewHolder, chooseAll, chooseNo and getChecks, so the host
 * finds selected orders by index. Each bind loads the order's items from the local database and
 * attaches a nested OrderSkuAdapter.
 */
package com.renlanex.pos.ui.creditbill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.databinding.ItemCreditBillOrderBinding;
import com.renlanex.pos.ui.order.adapter.OrderSkuAdapter;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class CreditBillOrderAdapter extends RecyclerView.Adapter<CreditBillOrderAdapter.ViewHolder> {
    private List<CreditBill> items;
    private Context context;

    /**
     * Parallel to items: checks[i] is the checked state of items.get(i), sized from the list at
     * construction.
     */
    private boolean[] checks;

    public CreditBillOrderAdapter(Context context, List<CreditBill> items) {
        this.items = items;
        this.context = context;
        checks = new boolean[items.size()];
        Arrays.fill(checks, false);
    }

    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCreditBillOrderBinding binding = ItemCreditBillOrderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * 绑定 ViewHolder 内容
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CreditBill bill = items.get(position);
        holder.binding.idText.setText(bill.orderId);

        // The info line joins a currency sign, the total and the creation time; createdTime is
        // passed to Joda DateTime and formatted to minute precision.
        holder.binding.infoText.setText("￥ " + bill.totalPrice.toString() + "   " + new DateTime(bill.createdTime).toString("yyyy-MM-dd HH:mm"));

        // The item lookup runs on the calling thread, once for every bind.
        List<OrderItem> list = PosApp.get(context).mAppDatabase.orderDao().queryOrderItemById(bill.orderId);
        OrderSkuAdapter adapter = new OrderSkuAdapter(context, list);
        holder.binding.skuList.setAdapter(adapter);

        // Every bind resets the row to expanded with the up arrow, so an expanded or collapsed
        // state is not kept after rebinding.
        holder.binding.skuLayout.setVisibility(View.VISIBLE);
        holder.binding.arrowImage.setImageResource(R.mipmap.ic_arrow_double_up);

        // Tapping the row toggles the item list between shown and hidden and swaps the arrow icon
        // to match.
        holder.binding.mainLayout.setOnClickListener(view -> {
            if (holder.binding.skuLayout.getVisibility() == View.GONE) {
                holder.binding.skuLayout.setVisibility(View.VISIBLE);
                holder.binding.arrowImage.setImageResource(R.mipmap.ic_arrow_double_up);
            } else {
                holder.binding.skuLayout.setVisibility(View.GONE);
                holder.binding.arrowImage.setImageResource(R.mipmap.ic_arrow_double_down);
            }
        });

        // The old listener is removed before setChecked so that restoring state on a recycled view
        // does not write into the slot of the position it showed before.
        holder.binding.orderCheck.setOnCheckedChangeListener(null);
        holder.binding.orderCheck.setChecked(checks[position]);
        holder.binding.orderCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> checks[position] = isChecked);
    }

    /**
     * 全选
     */
    public void chooseAll() {
        // Marks every order checked and rebinds all rows so their checkboxes follow the array.
        Arrays.fill(checks, true);
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void chooseNo() {
        // Clears every check and rebinds all rows.
        Arrays.fill(checks, false);
        notifyDataSetChanged();
    }

    /**
     * 获取所有订单勾选情况
     */
    public boolean[] getChecks() {
        // Returns the live array rather than a copy, so later toggles show up in it.
        return checks;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCreditBillOrderBinding binding;

        public ViewHolder(ItemCreditBillOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
