/*
 * Shows bill lines (InventoryBill) that each carry a reason, listing barcode, name, reason and
 * quantity, with a row tap and a delete tap. OnClickListener receives the bill object for both
 * taps. The caller owns the list, so after adding or removing lines it must notify the adapter for
 * getItemCount and the bound rows to follow.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.databinding.ItemInventoryLossBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class InventoryLossAdapter extends RecyclerView.Adapter<InventoryLossAdapter.ViewHolder> {

    private Context context;

    /**
     * This is the caller's list kept by reference, so removals made through onDeleteClick only
     * show after the caller notifies the adapter.
     */
    private List<InventoryBill> billItems;
    private OnClickListener listener;

    public InventoryLossAdapter(Context context, List<InventoryBill> billItems, OnClickListener listener) {
        this.context = context;
        this.billItems = billItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public InventoryLossAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryLossBinding binding = ItemInventoryLossBinding.inflate(LayoutInflater.from(context), parent, false);
        return new InventoryLossAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryLossAdapter.ViewHolder holder, int position) {
        InventoryBill bill = billItems.get(position);
        holder.binding.barcodeText.setText(bill.barcode);
        holder.binding.nameText.setText(bill.name);
        // The reason text is bound as stored, and a new value appears only once the row is
        // rebound.
        holder.binding.reasonText.setText(bill.reason);
        // Under PriceMode.SCALE the stored quantity is divided by 1000 to three decimals, so 750
        // shows as "0.750". Other modes print the raw number.
        holder.binding.quantityText.setText(bill.priceMode == PriceMode.SCALE ? new BigDecimal(bill.quantity).
                divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : "" + bill.quantity);
        // Both callbacks get the bill object itself, so they stay tied to this line even if
        // positions shift before the next bind.
        holder.binding.deleteLayout.setOnClickListener(view -> listener.onDeleteClick(bill));
        holder.binding.mainLayout.setOnClickListener(view -> listener.onItemClick(bill));
    }

    @Override
    public int getItemCount() {
        return billItems.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryLossBinding binding;


        public ViewHolder(ItemInventoryLossBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickListener {
        void onItemClick(InventoryBill bill);

        void onDeleteClick(InventoryBill bill);
    }
}
