/*
 * Binds order item rows for the customer-facing screen layout, taking the unit and weighed format
 * from each item's own unitName and priceMode with no database lookup. Row, delete, plus and minus
 * taps go to the CashierItemClickListener with the row position, and in the default mode the
 * promotion badge also calls showPromotion. The mode field selects the row's colours, subtotal
 * sign and active controls; the item list belongs to the caller and is read on every bind.
 */
package com.renlanex.pos.ui.cashier.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.baal.pos.cart.CartItemType;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.databinding.ItemCashierDualscreenBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CashierDualScreenAdapter extends RecyclerView.Adapter<CashierDualScreenAdapter.ViewHolder> {

    private Context context;
    private List<OrderItem> orderItems;
    /**
     * Mode 1 shows negative subtotals on a blue-grey row, modes 2 and 3 are read-only with a
     * positive and a negative subtotal, and any other value is the default editable row.
     */
    public int mode = 0;
    private CashierItemClickListener listener;

    public CashierDualScreenAdapter(Context context, List<OrderItem> orderItems, CashierItemClickListener listener) {
        this.context = context;
        this.orderItems = orderItems;
        this.listener = listener;
    }

    /**
     * Only rows bound afterwards change, so the caller must notify the adapter to redraw visible
     * rows.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCashierDualscreenBinding binding = ItemCashierDualscreenBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        OrderItem orderItem = orderItems.get(position);
        holder.binding.nameText.setText(orderItem.name);
        // The unit suffix is always "/" plus unitName, weighed items included.
        holder.binding.priceText.setText("￥ " + orderItem.price.setScale(2, RoundingMode.HALF_UP) + "/" + orderItem.unitName);
        // A weighed line (priceMode 1) holds grams and shows kilograms, as the till's rows do.
        holder.binding.quantityText.setText(orderItem.priceMode == PriceMode.SCALE ? new BigDecimal(orderItem.quantity).movePointLeft(3).toString() : orderItem.quantity + "");
        // Listeners capture the bind-time position, so the list must be re-notified after it
        // changes.
        holder.binding.mainLayout.setOnClickListener(v -> {
            listener.onClick(position);
        });
        holder.binding.deleteLayout.setOnClickListener(v -> {
            listener.onDelete(position);
        });
        // Plus and minus click listeners are attached here and cleared below in the read-only
        // modes 2 and 3, where their icons are hidden.
        holder.binding.plusLayout.setOnClickListener(v -> {
            listener.onPlus(position);
        });
        holder.binding.reduceLayout.setOnClickListener(v -> {
            listener.onReduce(position);
        });

        // Each special item type gets its own badge; any other type hides it so a reused row drops
        // an old one.
        if (orderItem.type == CartItemType.CHANGE_PRICE) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_modify);
        } else if (orderItem.type == CartItemType.PROMOTION) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_promotion);
        } else if (orderItem.type == CartItemType.COUPON) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_ticket);
        } else if (orderItem.type == CartItemType.GIFT) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_gift);
        } else if (orderItem.type == CartItemType.EXCHANGE) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_exchange);
        } else {
            holder.binding.promotionImage.setVisibility(View.GONE);
        }
        // Cleared on every bind and set again only in the default branch, so a reused holder never
        // keeps a badge click from its previous mode.
        holder.binding.promotionImage.setOnClickListener(null);
        // Icons are made visible here explicitly because a reused holder may come from a read-only
        // mode that hid them.
        if (mode == 1) {
            holder.binding.subtotalText.setText("-" + orderItem.total.setScale(2, RoundingMode.HALF_UP).toString());
            holder.binding.plusImage.setVisibility(View.VISIBLE);
            holder.binding.reduceImage.setVisibility(View.VISIBLE);
            holder.binding.deleteLayout.setVisibility(View.VISIBLE);
            holder.binding.plusImage.setImageResource(R.mipmap.ic_plus_white);
            holder.binding.reduceImage.setImageResource(R.mipmap.ic_reduce_white);
            holder.binding.mainLayout.setBackgroundResource(R.color.blue_grey_200);
        } else if (mode == 2) {
            holder.binding.subtotalText.setText(orderItem.total.setScale(2, RoundingMode.HALF_UP).toString());
            holder.binding.plusImage.setVisibility(View.INVISIBLE);
            holder.binding.reduceImage.setVisibility(View.INVISIBLE);
            holder.binding.deleteLayout.setVisibility(View.INVISIBLE);
            holder.binding.plusLayout.setOnClickListener(null);
            holder.binding.reduceLayout.setOnClickListener(null);
        } else if (mode == 3) {
            holder.binding.subtotalText.setText("-" + orderItem.total.setScale(2, RoundingMode.HALF_UP).toString());
            holder.binding.plusImage.setVisibility(View.INVISIBLE);
            holder.binding.reduceImage.setVisibility(View.INVISIBLE);
            holder.binding.deleteLayout.setVisibility(View.INVISIBLE);
            holder.binding.plusLayout.setOnClickListener(null);
            holder.binding.reduceLayout.setOnClickListener(null);
        } else {
            holder.binding.subtotalText.setText(orderItem.total.setScale(2, RoundingMode.HALF_UP).toString());
            holder.binding.plusImage.setVisibility(View.VISIBLE);
            holder.binding.reduceImage.setVisibility(View.VISIBLE);
            holder.binding.deleteLayout.setVisibility(View.VISIBLE);
            holder.binding.plusImage.setImageResource(R.mipmap.ic_plus);
            holder.binding.reduceImage.setImageResource(R.mipmap.ic_reduce);
            holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
            holder.binding.promotionImage.setOnClickListener(v -> listener.showPromotion());
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return orderItems != null ? orderItems.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemCashierDualscreenBinding binding;

        public ViewHolder(ItemCashierDualscreenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Position callbacks report the bind-time index; showPromotion carries none.
     */
    public interface CashierItemClickListener {
        void onClick(int position);

        void onDelete(int position);

        void onPlus(int position);

        void onReduce(int position);

        void showPromotion();
    }
}
