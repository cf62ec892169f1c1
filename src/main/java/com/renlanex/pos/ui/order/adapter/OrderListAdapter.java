/*
 * Shows a list of orders as rows with time, order id, status and amount, and highlights one row as
 * selected. The selected index is kept in the adapter and compared with each row's position when
 * the row is bound. A row tap is passed to the supplied listener with that row's position, and the
 * caller decides any change of selection. Changing the selection does not redraw rows by itself,
 * so only rows bound afterwards reflect it.
 */
package com.renlanex.pos.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.order.model.OrderModel;
import com.renlanex.pos.constant.OrderType;
import com.renlanex.pos.databinding.ItemOrderBinding;

import java.util.Arrays;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {


    private Context context;
    private List<OrderModel> orders;

    /**
     * Index of the highlighted row. It starts at 0, so the first order is highlighted until the
     * caller sets another value.
     */
    private int selectPosition = 0;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }


    private OnClickListener listener;

    public OrderListAdapter(Context context, List<OrderModel> orders, OnClickListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderBinding binding = ItemOrderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Collects the four text fields so that both highlight branches can recolor them in one
        // loop.
        List<TextView> textViews = Arrays.asList(holder.binding.timeText, holder.binding.orderIdText, holder.binding.statusText, holder.binding.amountText);
        OrderModel order = orders.get(position);

        holder.binding.orderIdText.setText(order.orderGid);
        holder.binding.timeText.setText(order.orderTime);
        // Falls back to the total amount only when the paid amount is null.
        holder.binding.amountText.setText(order.payAmt != null ? order.payAmt : order.totalAmt);
        holder.binding.statusText.setText(OrderType.getStatusDescribe(order.status));

        holder.binding.mainLayout.setOnClickListener((v) -> {
            listener.onItemClick(position);
        });

        // Both branches set the background and the text color, so a recycled holder never keeps
        // the highlight of the row it showed before.
        if (selectPosition == position) {
            holder.binding.mainLayout.setBackgroundResource(R.color.teal_200);
            for (TextView tv : textViews) {
                tv.setTextColor(Color.WHITE);
            }
        } else {
            holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
            for (TextView tv : textViews) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemOrderBinding binding;

        public ViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface OnClickListener {

        void onItemClick(int position);

    }
}
