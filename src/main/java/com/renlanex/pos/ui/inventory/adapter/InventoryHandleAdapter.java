/*
 * Shows editable bill lines (InventoryBill) with barcode, name, unit, subtotal, purchase price,
 * input tax rate and quantity, plus a row tap and a delete tap. Both taps hand the InventoryBill
 * object to OnClickListener rather than an index. The purchase price and tax columns appear only
 * when the user's permissions include "v1:sku:purchase", which the constructor checks once.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.databinding.ItemInventoryHandleBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class InventoryHandleAdapter extends RecyclerView.Adapter<InventoryHandleAdapter.ViewHolder> {

    private Context context;

    private List<InventoryBill> billItems;
    private OnClickListener listener;
    /**
     * This defaults to true and is cleared only in the constructor, so a permission change after
     * construction is not reflected until a new adapter is made.
     */
    private boolean hasPermission = true;

    public InventoryHandleAdapter(Context context, List<InventoryBill> billItems, OnClickListener listener) {
        this.context = context;
        this.billItems = billItems;
        this.listener = listener;
        // UserInfo.getPermissions() is read at construction, so it must already be loaded when the
        // adapter is created.
        if (!UserInfo.getPermissions().contains("v1:sku:purchase")) hasPermission = false;
    }

    @NonNull
    @Override
    public InventoryHandleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryHandleBinding binding = ItemInventoryHandleBinding.inflate(LayoutInflater.from(context), parent, false);
        return new InventoryHandleAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryHandleAdapter.ViewHolder holder, int position) {
        InventoryBill bill = billItems.get(position);
        holder.binding.barcodeText.setText(bill.barcode);
        holder.binding.nameText.setText(bill.name);
        holder.binding.unitText.setText(bill.unit);
        holder.binding.priceText.setText(bill.subtotal.toString());
        holder.binding.purchaseText.setText(bill.purchasePrice.toString());
        // A null inputTaxRate shows as "0", while any other value prints through toString.
        holder.binding.purchaseTaxText.setText(bill.inputTaxRate == null ? "0" : bill.inputTaxRate.toString());
        // Under PriceMode.SCALE the stored quantity is divided by 1000 to three decimals, so 2500
        // shows as "2.500". In other modes it prints as stored, so 3 shows as "3".
        holder.binding.quantityText.setText(bill.priceMode == PriceMode.SCALE ? new BigDecimal(bill.quantity).
                divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : "" + bill.quantity);
        // Passing the bill object rather than its index keeps each callback tied to this line even
        // if positions shift before the next bind.
        holder.binding.deleteLayout.setOnClickListener(view -> listener.onDeleteClick(bill));
        holder.binding.mainLayout.setOnClickListener(view -> listener.onClick(bill));
        // Visibility is set on every bind in both directions, so a recycled row never carries a
        // stale state.
        holder.binding.purchaseText.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        holder.binding.purchaseTaxText.setVisibility(hasPermission ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return billItems.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryHandleBinding binding;


        public ViewHolder(ItemInventoryHandleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickListener {
        void onClick(InventoryBill bill);

        void onDeleteClick(InventoryBill bill);
    }
}
