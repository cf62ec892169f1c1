/*
 * Lists the payments added to the current sale, each row showing the payment type's label and its
 * amount to two decimals. Removable types also get a delete icon. Rows are bound straight from the
 * caller's list, and a delete tap goes back as the row index through OnPayCardClickListener,
 * leaving removal and refresh to the caller.
 */
package com.renlanex.pos.ui.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.databinding.ItemPayBinding;

import java.math.RoundingMode;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.ViewHolder> {

    private Context context;
    private List<PayItem> pays;
    private OnPayCardClickListener listener;

    public PayAdapter(Context context, List<PayItem> pays, OnPayCardClickListener listener) {
        this.context = context;
        this.pays = pays;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPayBinding binding = ItemPayBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PayItem item = pays.get(position);

        holder.binding.nameText.setText(PayType.getTypeDescribe(item.type));
        // Rounds half-up to two places for display only, e.g. 12.345 becomes "12.35" and 8 becomes
        // "8.00".
        holder.binding.priceText.setText(item.payAmount.setScale(2, RoundingMode.HALF_UP).toString());
        holder.binding.deleteImage.setOnClickListener(v -> listener.onDelete(position));

        // Payments of these six types show no delete icon, so their rows offer no removal; every
        // other type shows it. Both branches set visibility because a recycled holder keeps
        // whatever the previous row set.
        if (item.type == PayType.SCAN || item.type == PayType.UP_B2C || item.type == PayType.UP_FACE || item.type == PayType.MEMBER_CARD || item.type == PayType.IC_CARD || item.type == PayType.MAGNETIC_CARD) {
            holder.binding.deleteImage.setVisibility(View.GONE);
        } else {
            holder.binding.deleteImage.setVisibility(View.VISIBLE);
        }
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

    public interface OnPayCardClickListener {
        /**
         * Receives the index of the payment row whose delete icon was tapped.
         */
        void onDelete(int position);
    }
}
