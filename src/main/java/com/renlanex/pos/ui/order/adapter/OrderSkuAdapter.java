/*
 * Lists an order's line items with price, name, quantity, unit, barcode and subtotal, plus an icon
 * that marks how the item was added or priced. Items sold by weight show their quantity converted
 * to kilograms, with the unit fixed to kg. Other items show the raw quantity with their own unit
 * name.
 */
package com.renlanex.pos.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.constant.OrderType;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.databinding.ItemOrderSkuBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OrderSkuAdapter extends RecyclerView.Adapter<OrderSkuAdapter.ViewHolder> {

    private Context context;
    /**
     * Line items in display order. The list size sets the row count.
     */
    private List<OrderItem> orderItems;

    public OrderSkuAdapter(Context context, List<OrderItem> orderItems) {
        this.context = context;
        this.orderItems = orderItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderSkuBinding binding = ItemOrderSkuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderItem model = orderItems.get(position);
        // Price and subtotal are rounded half up to two decimals for display, so 3.456 shows as
        // 3.46 and 3.4 as 3.40.
        holder.binding.priceText.setText(model.price.setScale(2, RoundingMode.HALF_UP).toString());
        holder.binding.nameText.setText(model.name);
        // In scale mode the stored quantity is read as thousandths of a kilogram and divided by
        // 1000 to three decimals, so 1250 shows as 1.250. Otherwise it is shown as is through
        // string concatenation.
        holder.binding.quantityText.setText(model.priceMode == PriceMode.SCALE ? new BigDecimal(model.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : model.quantity + "");
        holder.binding.barcodeText.setText(model.barCode);
        holder.binding.subtotalText.setText(model.total.setScale(2, RoundingMode.HALF_UP).toString());
        holder.binding.unitText.setText(model.priceMode == PriceMode.SCALE ? "kg" : model.unitName);

        // Each recognised item type makes the icon visible and sets its own image, since a
        // recycled holder may have hidden the icon. Any other type hides the icon.
        if (model.type == OrderType.MANUAL) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_modify);
        } else if (model.type == OrderType.PROMOTION) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_promotion);
        } else if (model.type == OrderType.COUPON) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_ticket);
        } else if (model.type == OrderType.GIFT) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_gift);
        } else if (model.type == OrderType.EXCHANGE) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_exchange);
        } else {
            holder.binding.promotionImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemOrderSkuBinding binding;

        public ViewHolder(ItemOrderSkuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }
}
