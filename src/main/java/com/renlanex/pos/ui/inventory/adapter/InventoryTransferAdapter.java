/*
 * Lists the lines of a transfer bill in a RecyclerView, showing each InventoryBill's barcode,
 * name, unit, purchase price, subtotal and quantity. Quantities of scale-priced items are held in
 * thousandths and shown with three decimals. Price and subtotal are printed as stored, through
 * toString. Taps on the row or on its delete area pass the bill object to the owner's
 * OnClickListener.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.databinding.ItemInventoryTransferBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class InventoryTransferAdapter extends RecyclerView.Adapter<InventoryTransferAdapter.ViewHolder> {

    private Context context;
    private List<InventoryBill> billItems;
    private OnClickListener listener;

    public InventoryTransferAdapter(Context context, List<InventoryBill> billItems, OnClickListener listener) {
        this.context = context;
        this.billItems = billItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemInventoryTransferBinding b = ItemInventoryTransferBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        InventoryBill bill = billItems.get(i);
        holder.b.barcodeText.setText(bill.barcode);
        holder.b.nameText.setText(bill.name);
        holder.b.unitText.setText(bill.unit);
        // purchasePrice and subtotal must be non-null here, because toString is called on them
        // directly.
        holder.b.priceText.setText(bill.purchasePrice.toString());
        holder.b.subtotalText.setText(bill.subtotal.toString());
        // For a scale item a stored 750 becomes "0.750"; any other mode prints the stored quantity
        // unchanged.
        String quantity = bill.priceMode == PriceMode.SCALE?new BigDecimal(bill.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString():bill.quantity + "";
        holder.b.quantityText.setText(quantity);
        holder.b.deleteLayout.setOnClickListener(v -> listener.onDeleteClick(bill));
        holder.b.mainLayout.setOnClickListener(v -> listener.onClick(bill));
    }

    @Override
    public int getItemCount() {
        // The bill list is shared with the owner, so after editing it the owner must notify the
        // adapter for the rows to refresh.
        return billItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryTransferBinding b;
        public ViewHolder(ItemInventoryTransferBinding binding) {
            super(binding.getRoot());
            this.b = binding;
        }
    }

    /**
     * The callbacks get the bound bill rather than a position, so they still point at the right
     * item even if rows shift after binding.
     */
    public interface OnClickListener {
        void onDeleteClick(InventoryBill bill);

        void onClick(InventoryBill bill);
    }
}
