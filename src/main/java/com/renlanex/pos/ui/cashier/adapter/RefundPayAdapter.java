/*
 * Shows the payments of a refund as read-only rows that reuse the payment row layout: a name, the
 * amount to two decimals, and a delete icon that is always hidden. Card payments take their
 * display name from the configured card pay way when one exists. Other types fall back to the
 * generic type label.
 */
package com.renlanex.pos.ui.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.database.entity.order.RefundPayItem;
import com.renlanex.pos.databinding.ItemPayBinding;

import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

public class RefundPayAdapter extends RecyclerView.Adapter<RefundPayAdapter.ViewHolder> {

    private Context context;
    /**
     * Refund payments backing the rows, read by position directly from the caller's list.
     */
    private List<RefundPayItem> pays;

    public RefundPayAdapter(Context context, List<RefundPayItem> pays) {
        this.context = context;
        this.pays = pays;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPayBinding binding = ItemPayBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RefundPayItem item = pays.get(position);

        // For IC card and magnetic card refunds, the pay way is looked up by the type's string;
        // when present, its payWayName is shown. The lookup runs once for the null check and again
        // for the value.
        if (item.type == PayType.IC_CARD && PayType.getCardPayWay(PayType.getTypeStr(PayType.IC_CARD)) != null) {
            holder.binding.nameText.setText(Objects.requireNonNull(PayType.getCardPayWay(PayType.getTypeStr(PayType.IC_CARD))).payWayName);
        } else if (item.type == PayType.MAGNETIC_CARD && PayType.getCardPayWay(PayType.getTypeStr(PayType.MAGNETIC_CARD)) != null) {
            holder.binding.nameText.setText(Objects.requireNonNull(PayType.getCardPayWay(PayType.getTypeStr(PayType.MAGNETIC_CARD))).payWayName);
        } else {
            // Any other type, or a card type with no configured pay way, shows the generic type
            // label.
            holder.binding.nameText.setText(PayType.getTypeDescribe(item.type));
        }
        // Half-up rounding to two places, e.g. 5.005 shows as "5.01".
        holder.binding.priceText.setText(item.payAmount.setScale(2, RoundingMode.HALF_UP).toString());
        // No delete listener is wired in this adapter, so the icon is hidden on every row.
        holder.binding.deleteImage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return pays.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemPayBinding binding;

        public ViewHolder(ItemPayBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
