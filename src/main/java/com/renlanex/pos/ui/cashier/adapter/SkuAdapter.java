/*
 * Builds the cashier's product grid: two fixed entries first, then one cell per product, then an
 * add-product cell when the operator may add products. Each position maps to one of these kinds,
 * and a tap fires the matching OnSkuCardClickListener method, so search, temporary item, add and
 * product selection all reach the host through one interface. Whether the trailing cell exists is
 * decided once, in the constructor, from the user's permissions.
 */
package com.renlanex.pos.ui.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.ItemSkuBinding;

import java.util.List;

public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.ViewHolder> {

    private Context context;
    private List<Sku> skus;
    private OnSkuCardClickListener listener;
    /**
     * Set once at construction; a later permission change does not alter the item count until a
     * new adapter is built.
     */
    private boolean hasPermission;

    public SkuAdapter(Context context, List<Sku> skus, OnSkuCardClickListener listener) {
        this.context = context;
        this.skus = skus;
        this.listener = listener;
        // Requires both permission strings; either one alone leaves the add cell out.
        hasPermission = UserInfo.getPermissions().contains("v1:sku") && UserInfo.getPermissions().contains("v1:sku:add");
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSkuBinding binding = ItemSkuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    // Position 0 is search, 1 is the temporary item, the last one (with permission) adds a sku
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == 0) {
            // Fixed entries set one minimum line and hide the price. Each branch sets every shared
            // view it depends on, because holders are recycled across kinds of cell.
            holder.binding.nameText.setMinLines(1);
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.priceText.setVisibility(View.GONE);
            holder.binding.nameText.setText("搜索");
            holder.binding.iconImage.setImageResource(R.mipmap.ic_search_black);
            holder.binding.mainLayout.setOnClickListener(v -> listener.onSearch());
        } else if (position == 1) {
            holder.binding.nameText.setMinLines(1);
            holder.binding.iconImage.setVisibility(View.GONE);
            holder.binding.priceText.setVisibility(View.GONE);
            holder.binding.nameText.setText("临时商品");
            holder.binding.mainLayout.setOnClickListener(v -> listener.onTemporary());
        } else if (position == skus.size() + 2) {
            holder.binding.nameText.setMinLines(1);
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.priceText.setVisibility(View.GONE);
            holder.binding.nameText.setText("新增商品");
            holder.binding.iconImage.setImageResource(R.mipmap.ic_add_black);
            holder.binding.mainLayout.setOnClickListener(v -> listener.onAddSku());
        } else {
            // Subtracts the two fixed entries, so position 2 is the first product.
            Sku sku = skus.get(position - 2);

            holder.binding.iconImage.setVisibility(View.GONE);
            holder.binding.priceText.setVisibility(View.VISIBLE);
            holder.binding.nameText.setText(sku.name);
            // Builds the label by concatenation as "￥ " + price + "/" + unit name.
            holder.binding.priceText.setText("￥ " + sku.price + "/" + sku.unitName);
            holder.binding.mainLayout.setOnClickListener(v -> listener.onSkuClick(sku));
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed entries, plus one add cell with permission, plus the products; e.g. 3 products
        // give 6 with permission and 5 without. A null list counts only the fixed entries.
        if (hasPermission)
            return skus != null ? 3 + skus.size() : 3;
        else
            return skus != null ? 2 + skus.size() : 2;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSkuBinding binding;

        public ViewHolder(ItemSkuBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Host callbacks, one per kind of cell; onSkuClick receives the product itself rather than its
     * position.
     */
    public interface OnSkuCardClickListener {
        void onSkuClick(Sku sku);

        void onSearch();

        void onAddSku();

        void onTemporary();
    }
}
