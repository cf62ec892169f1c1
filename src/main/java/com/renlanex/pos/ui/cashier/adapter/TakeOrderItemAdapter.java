/*
 * Supplies the item rows for one parked order, nested inside its row in the parked-order list, as
 * a classic BaseAdapter. Each row shows the name, unit price and line total. The quantity's format
 * depends on the item's price mode.
 */
package com.renlanex.pos.ui.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.order.RestingOrderItem;
import com.renlanex.pos.databinding.ItemTakeOrderListBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TakeOrderItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Items of a single parked order; count, lookup and binding all index it directly.
     */
    private List<RestingOrderItem> ois;

    public TakeOrderItemAdapter(Context context, List<RestingOrderItem> ois) {
        this.context = context;
        this.ois = ois;
    }

    @Override
    public int getCount() {
        return ois.size();
    }

    @Override
    public Object getItem(int position) {
        return ois.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids stay stable only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call; convertView is not reused, and the holder only wraps
        // the new binding.
        ItemTakeOrderListBinding binding = ItemTakeOrderListBinding.inflate(LayoutInflater.from(context), parent, false);
        ViewHolder holder = new ViewHolder(binding);

        RestingOrderItem item = ois.get(position);

        holder.binding.nameText.setText(item.name);
        holder.binding.totalText.setText(item.total.toString());
        holder.binding.priceText.setText(item.price.toString());
        // Weighed items store the quantity in thousandths
        holder.binding.quantityText.setText(item.priceMode == PriceMode.SCALE ? new BigDecimal(item.quantity).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).toString() : "" + item.quantity);

        return binding.getRoot();
    }

    public static class ViewHolder {

        private ItemTakeOrderListBinding binding;

        public ViewHolder(ItemTakeOrderListBinding binding) {
            this.binding = binding;
        }
    }
}
