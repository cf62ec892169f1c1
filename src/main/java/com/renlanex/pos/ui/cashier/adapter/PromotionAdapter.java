/*
 * Lists promotions as checkboxes and keeps each box's checked state in a map keyed by list
 * position. The constructor seeds the map, binding copies state from the map into the checkbox and
 * writes user changes back, and the host reads the result through getCheckStatus.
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

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> {

    private Context context;
    private List<IPromotion> promotions;
    /**
     * Maps position to checked flag; every index present at construction starts true unless its
     * promotion is disabled.
     */
    private Map<Integer, Boolean> checkStatus = new HashMap<>();

    public PromotionAdapter(Context context, List<IPromotion> promotions) {
        this.context = context;
        this.promotions = promotions;

        // Seeds only the indexes present at construction, so the list must not be null here and
        // later additions get no entry.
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
        // Removes the previous listener first: a recycled holder still carries a lambda for its
        // old position, which setChecked would otherwise fire, overwriting that position's saved
        // state.
        holder.binding.promotionCheck.setOnCheckedChangeListener(null);
        // A missing entry yields null, which is not Boolean.TRUE, so the box shows unchecked.
        // Stored values come from autoboxing, which returns the shared TRUE and FALSE instances,
        // so the identity test matches stored true values.
        holder.binding.promotionCheck.setChecked(checkStatus.get(position) == Boolean.TRUE);

        holder.binding.promotionCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkStatus.put(position, isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return promotions != null ? promotions.size() : 0;
    }

    /**
     * Returns the live map, not a copy, so it reflects every toggle made so far.
     */
    public Map<Integer, Boolean> getCheckStatus() {
        return checkStatus;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemPromotionBinding binding;

        public ViewHolder(ItemPromotionBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
