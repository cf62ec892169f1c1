/*
 * Lists the promotions offered before settlement as checkboxes, remembering each box's state in a
 * position-keyed map. The constructor seeds the map from each promotion's disabled flag. Binding
 * pushes the saved state into the checkbox and records taps back into the map. getItemCount
 * returns zero when the list is null.
 */
package com.renlanex.pos.ui.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.baal.rule.promotion.IPromotion;
import com.renlanex.pos.databinding.ItemPromotionBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionSettlementAdapter extends RecyclerView.Adapter<PromotionSettlementAdapter.ViewHolder> {

    private Context context;
    private List<IPromotion> promotions;
    /**
     * Maps position to checked flag; each index from 0 to size-1 gets an entry in the constructor,
     * and every bind both reads and writes it.
     */
    private Map<Integer, Boolean> checkStatus = new HashMap<>();
    /**
     * 结算之前设置优惠的checkbox的监听
     */
    public interface OnPromotionCheck {
        void onCheck(IPromotion promotion);
    }

    public PromotionSettlementAdapter(Context context, List<IPromotion> promotions) {
        this.context = context;
        this.promotions = promotions;

        // A promotion starts checked unless isDisabled() reports true; e.g. two promotions with
        // the second disabled give {0=true, 1=false}.
        for (int i = 0; i < promotions.size(); i++) {
            checkStatus.put(i, !(promotions.get(i).isDisabled()));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPromotionBinding binding = ItemPromotionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IPromotion promotion = promotions.get(position);

        holder.binding.promotionCheck.setText(promotion.getTitle());
        // Detaching the old listener before setChecked keeps a recycled holder's lambda, still
        // tied to its previous position, from recording this programmatic change.
        holder.binding.promotionCheck.setOnCheckedChangeListener(null);
        // Unboxes the stored flag, so it relies on the constructor having put an entry for this
        // position.
        holder.binding.promotionCheck.setChecked(checkStatus.get(position));

        holder.binding.promotionCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkStatus.put(position, isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return promotions != null?promotions.size():0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemPromotionBinding binding;

        public ViewHolder(ItemPromotionBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
