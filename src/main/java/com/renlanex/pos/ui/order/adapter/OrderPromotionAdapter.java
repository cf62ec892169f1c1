/*
 * Lists the promotions applied to an order, showing each promotion's title and an icon chosen by
 * its type. Types with no matching icon hide the icon. Visibility is reset on every bind, so
 * recycled rows show the right state.
 */
package com.renlanex.pos.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.order.model.OrderPromotionModel;
import com.renlanex.pos.databinding.ItemOrderPromotionBinding;

import java.util.List;

public class OrderPromotionAdapter extends RecyclerView.Adapter<OrderPromotionAdapter.ViewHolder> {


    private Context context;
    /**
     * Promotions in display order, one row per entry.
     */
    private List<OrderPromotionModel> promotions;


    public OrderPromotionAdapter(Context context, List<OrderPromotionModel> promotions) {
        this.context = context;
        this.promotions = promotions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderPromotionBinding binding = ItemOrderPromotionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderPromotionModel promotionModel = promotions.get(position);
        holder.binding.contentText.setText(promotionModel.promotionTitle);

        // A recycled holder may still have the icon hidden from a previous item
        holder.binding.promotionImage.setVisibility(View.VISIBLE);
        // Each of the three known type strings picks its own icon. The match is exact and
        // case-sensitive.
        switch (promotionModel.promotionType) {
            case "MONEY_CHANGE":
                holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_modify);
                break;
            case "FULL_OFF":
                holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_full_off);
                break;
            case "FULL_DISCOUNT":
                holder.binding.promotionImage.setImageResource(R.mipmap.ic_cashier_full_discount);
                break;
            // Any other type hides the icon, so the row shows only the title.
            default:
                holder.binding.promotionImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    /**
     * Wraps the row binding so that bind calls can reach the title and icon views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemOrderPromotionBinding binding;

        public ViewHolder(ItemOrderPromotionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
