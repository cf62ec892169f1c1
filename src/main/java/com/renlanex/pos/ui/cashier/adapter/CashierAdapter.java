/*
 * Binds cart order items to till rows in a RecyclerView, looking up each row's SKU by barcode and
 * shop to pick the price unit, the quantity format and whether plus and minus work. Taps on a row,
 * its delete area and its plus and minus areas go to the CashierItemClickListener with the row
 * position. The mode field, set through setMode, switches the row's colours, subtotal sign and
 * which controls are active. The item list belongs to the caller and is read on every bind.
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
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.ItemCashierBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CashierAdapter extends RecyclerView.Adapter<CashierAdapter.ViewHolder> {

    private Context context;
    private List<OrderItem> ois;
    /**
     * Mode 1 shows negative subtotals on a blue-grey row with white icons; modes 2 and 3 are
     * read-only with a positive and a negative subtotal; any other value is the default editable
     * row.
     */
    public int mode = 0;
    private CashierItemClickListener listener;

    public CashierAdapter(Context context, List<OrderItem> ois, CashierItemClickListener listener) {
        this.context = context;
        this.ois = ois;
        this.listener = listener;
    }

    /**
     * Only rows bound afterwards change, so the caller has to notify the adapter for visible rows
     * to redraw.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCashierBinding binding = ItemCashierBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The list is read live, so any change to it must be followed by a notify call before the
        // next bind.
        OrderItem oi = ois.get(position);
        // A database query runs for every bind; a null sku gives no unit suffix, whole-number
        // quantity and active plus and minus unless the mode is read-only.
        Sku sku = PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(oi.barCode, UserInfo.getShopId());
        holder.binding.nameText.setText(oi.name);
        // Example: price 12.5 with a non-weighed sku and unitName "box" shows "￥ 12.50/box"; a
        // weighed sku shows "/kg" instead.
        holder.binding.priceText.setText("￥ " + oi.price.setScale(2, RoundingMode.HALF_UP) + getUnit(sku, oi));
        String quantity;
        // Weighed quantities are held in thousandths and shown as kilograms at three places: 1250
        // gives "1.250" and 5 gives "0.005".
        if (sku != null && sku.priceMode == PriceMode.SCALE) {
            quantity = new BigDecimal(oi.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString();
        } else {
            quantity = oi.quantity + "";
        }
        holder.binding.quantityText.setText(quantity);
        // Each lambda captures the bind-time position, so callbacks report the index as of the
        // last bind.
        holder.binding.mainLayout.setOnClickListener(v -> {
            listener.onClick(position);
        });
        holder.binding.deleteLayout.setOnClickListener(v -> {
            listener.onDelete(position);
        });
        // Each special item type gets its own badge; any other type hides the badge so a reused
        // row drops an old one.
        if (oi.type == CartItemType.CHANGE_PRICE) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_modify);
        } else if (oi.type == CartItemType.PROMOTION) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_promotion);
        } else if (oi.type == CartItemType.COUPON) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_ticket);
        } else if (oi.type == CartItemType.GIFT) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_gift);
        } else if (oi.type == CartItemType.EXCHANGE) {
            holder.binding.promotionImage.setVisibility(View.VISIBLE);
            holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_exchange);
        } else {
            holder.binding.promotionImage.setVisibility(View.GONE);
        }
        if (mode == 1) {
            holder.binding.subtotalText.setText("-" + oi.total.setScale(2, RoundingMode.HALF_UP).toString());
            holder.binding.deleteLayout.setVisibility(View.VISIBLE);
            holder.binding.plusImage.setImageResource(R.mipmap.ic_plus_white);
            holder.binding.reduceImage.setImageResource(R.mipmap.ic_reduce_white);
            holder.binding.mainLayout.setBackgroundResource(R.color.blue_grey_200);
        } else if (mode == 2) {
            holder.binding.subtotalText.setText(oi.total.setScale(2, RoundingMode.HALF_UP).toString());
            holder.binding.deleteLayout.setVisibility(View.INVISIBLE);
        } else if (mode == 3) {
            holder.binding.subtotalText.setText("-" + oi.total.setScale(2, RoundingMode.HALF_UP).toString());
            holder.binding.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.subtotalText.setText(oi.total.setScale(2, RoundingMode.HALF_UP).toString());
            holder.binding.deleteLayout.setVisibility(View.VISIBLE);
            holder.binding.plusImage.setImageResource(R.mipmap.ic_plus);
            holder.binding.reduceImage.setImageResource(R.mipmap.ic_reduce);
            holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
        }
        // Read-only modes and weighed items hide plus and minus and clear their listeners, so a
        // weight cannot be stepped; otherwise both are set again on each bind because holders are
        // reused.
        if (mode == 2 || mode == 3 || (sku != null && sku.priceMode == PriceMode.SCALE)) {
            holder.binding.plusImage.setVisibility(View.INVISIBLE);
            holder.binding.reduceImage.setVisibility(View.INVISIBLE);
            holder.binding.plusLayout.setOnClickListener(null);
            holder.binding.reduceLayout.setOnClickListener(null);
        } else {
            holder.binding.plusImage.setVisibility(View.VISIBLE);
            holder.binding.reduceImage.setVisibility(View.VISIBLE);
            holder.binding.plusLayout.setOnClickListener(v -> {
                listener.onPlus(position);
            });
            holder.binding.reduceLayout.setOnClickListener(v -> {
                listener.onReduce(position);
            });
        }
    }

    /**
     * Returns "" without a sku, "/kg" for a weighed sku, and otherwise "/" plus the item's own
     * unit name.
     */
    private String getUnit(Sku sku, OrderItem oi) {
        if (sku == null) {
            return "";
        }
        if (sku.priceMode == PriceMode.SCALE) {
            return "/kg";
        }
        return "/" + oi.unitName;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return ois != null ? ois.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemCashierBinding binding;

        public ViewHolder(ItemCashierBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Every callback receives the adapter position of the tapped row.
     */
    public interface CashierItemClickListener {
        void onClick(int position);

        void onDelete(int position);

        void onPlus(int position);

        void onReduce(int position);
    }
}
