/*
 * Binds inventory query results into the rows of a RecyclerView, one InventoryModel per row.
 * Quantities of scale-priced items are stored in thousandths and are shown with three decimals.
 * Purchase figures and the operate action are hidden or shown according to the user's permissions.
 * The purchase permission is read once at construction, while the "v1:sku" check runs on every
 * bind, so a permission change only reaches the price columns once a new adapter is built. Taps on
 * the operate text go back to the owner through ChangePriceListener with the row position.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.inventory.model.InventoryModel;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.ItemInventoryQueryBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Describe : 库存查询界面适配器
 */

public class InventoryQueryAdapter extends RecyclerView.Adapter<InventoryQueryAdapter.ViewHolder> {

    private Context context;
    private List<InventoryModel> inventorys;
    private boolean hasPermission;
    private ChangePriceListener listener;

    public InventoryQueryAdapter(Context context, List<InventoryModel> inventorys, ChangePriceListener listener) {
        this.context = context;
        this.inventorys = inventorys;
        // Cached for the adapter's lifetime; the purchase, total and average price columns all
        // follow this one value.
        hasPermission = UserInfo.getPermissions().contains("v1:sku:purchase");
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemInventoryQueryBinding b = ItemInventoryQueryBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ViewHolder(b);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        // Pairs with getItemCount returning 1 for a null or empty list: that single row is
        // created, but its views keep their layout defaults.
        if (inventorys == null||inventorys.size() == 0) {
            return;
        }
        InventoryModel inventory = inventorys.get(i);
        holder.b.allPriceText.setText(inventory.balance);
        holder.b.barcodeText.setText(inventory.barcode);
        holder.b.nameText.setText(inventory.name);
        holder.b.purchaseText.setText(inventory.price+"");
        // Scale items store quantity in thousandths, so a stored 1500 shows as "1.500"; every
        // other price mode prints the stored value unchanged.
        String quantity = inventory.priceMode == PriceMode.SCALE?new BigDecimal(inventory.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString():inventory.quantity + "";
        holder.b.quantityText.setText(quantity);
        holder.b.sellPriceText.setText(inventory.sellPrice);
        holder.b.averageText.setText(inventory.averagePrice);
        // Purchase-related prices are only shown to users with the purchase permission
        holder.b.purchaseText.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        holder.b.allPriceText.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        holder.b.averageText.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        if (!UserInfo.getPermissions().contains("v1:sku")){
            holder.b.operateText.setVisibility(View.GONE);
        }else {
            holder.b.operateText.setVisibility(View.VISIBLE);
        }
        // The position is captured at bind time, so the listener gets the index this row had when
        // it was last bound.
        holder.b.operateText.setOnClickListener(v->listener.onChangePrice(i));
    }

    @Override
    public int getItemCount() {
        if (inventorys!=null&&inventorys.size()>0){
            return inventorys.size();
        } else {
            // Reports one row when the list is null or empty; onBindViewHolder returns early for
            // that row and leaves it unfilled.
            return 1;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryQueryBinding b;
        public ViewHolder(ItemInventoryQueryBinding binding) {
            super(binding.getRoot());
            this.b = binding;
        }
    }

    /**
     * Implemented by the owner; the position indexes the list that was passed to the constructor.
     */
    public interface ChangePriceListener {
        void onChangePrice(int position);
    }
}
