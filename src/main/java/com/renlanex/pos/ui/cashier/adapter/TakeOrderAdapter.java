/*
 * Lists parked orders so one can be resumed or discarded, each row showing creation time, total
 * price and a nested list of its items. Outer rows come from orders, and the nested list for the
 * same index comes from orderItemLists. A fresh TakeOrderItemAdapter is built for that nested list
 * on every bind. Delete and take taps report the row index to OnOrderClickListener.
 */
package com.renlanex.pos.ui.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.database.entity.order.RestingOrder;
import com.renlanex.pos.database.entity.order.RestingOrderItem;
import com.renlanex.pos.databinding.ItemTakeOrderBinding;

import java.util.List;

import org.joda.time.DateTime;

public class TakeOrderAdapter extends RecyclerView.Adapter<TakeOrderAdapter.ViewHolder> {

  private Context context;
  private List<RestingOrder> orders;
  /**
   * Parallel to orders: orderItemLists.get(i) holds the items of orders.get(i), so both lists must keep the
   * same length and order.
   */
  private List<List<RestingOrderItem>> orderItemLists;
  private OnOrderClickListener listener;

  public TakeOrderAdapter(
      Context context,
      List<RestingOrder> orders,
      List<List<RestingOrderItem>> orderItemLists,
      OnOrderClickListener listener) {
    this.context = context;
    this.orders = orders;
    this.orderItemLists = orderItemLists;
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemTakeOrderBinding binding =
        ItemTakeOrderBinding.inflate(LayoutInflater.from(context), parent, false);
    return new ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    RestingOrder order = orders.get(position);

    // Formats the creation time with Joda-Time in the device's default zone, as year-month-day and
    // 24-hour time to the second.
    holder.binding.createdTimeText.setText(
        new DateTime(order.createdTime).toString("yyyy-MM-dd HH:mm:ss"));
    holder.binding.totalPriceText.setText(order.totalPrice.toString());
    // Building a new item adapter on each bind means a recycled row never keeps the item list of
    // the order it showed before.
    TakeOrderItemAdapter adapter = new TakeOrderItemAdapter(context, orderItemLists.get(position));
    holder.binding.orderList.setAdapter(adapter);
    // Both callbacks capture position at bind time.
    holder.binding.deleteBtn.setOnClickListener(v -> listener.onDelete(position));
    holder.binding.takeOrderBtn.setOnClickListener(v -> listener.onTake(position));
  }

  @Override
  public int getItemCount() {
    // Only orders is counted; orderItemLists must have at least this many entries or binding
    // fails.
    return orders.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    private ItemTakeOrderBinding binding;

    public ViewHolder(ItemTakeOrderBinding binding) {
      super(binding.getRoot());

      this.binding = binding;
    }
  }

  /**
   * Callbacks for the two row buttons, each given the row index.
   */
  public interface OnOrderClickListener {
    void onDelete(int position);

    void onTake(int position);
  }
}
