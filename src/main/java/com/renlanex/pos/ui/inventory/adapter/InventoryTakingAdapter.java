/*
 * Shows the lines of a stock-taking bill in a RecyclerView, one InventoryBill per row, with the
 * counted quantity, the recorded stock and the difference between them. For scale-priced items all
 * three numbers are held in thousandths and shown with three decimals. Other items show the raw
 * numbers. Taps on a row or its delete area hand the bill object itself to OnClickListener, so the
 * owner acts on the item rather than on a position. The adapter uses the owner's list directly, so
 * edits to that list need a matching notify call before the rows refresh.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.databinding.ItemInventoryTakingBinding;
import com.renlanex.pos.utils.logger.L;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class InventoryTakingAdapter extends RecyclerView.Adapter<InventoryTakingAdapter.ViewHolder> {

    private Context context;
    private List<InventoryBill> billItems;
    private OnClickListener listener;

    public InventoryTakingAdapter(Context context, List<InventoryBill> billItems, OnClickListener listener) {
        this.context = context;
        this.billItems = billItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemInventoryTakingBinding b = ItemInventoryTakingBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        InventoryBill bill = billItems.get(i);
        // Every bind serialises the whole bill to JSON and writes it to the debug log.
        L.d("bill:"+new Gson().toJson(bill));
        holder.b.barcodeText.setText(bill.barcode);
        holder.b.nameText.setText(bill.name);
        holder.b.unitText.setText(bill.unit);
        String quantity = bill.priceMode == PriceMode.SCALE?new BigDecimal(bill.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString():bill.quantity+"";
        holder.b.quantityText.setText(quantity);
        String stock = bill.priceMode == PriceMode.SCALE?new BigDecimal(bill.stock).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString():bill.stock+"";
        holder.b.stockText.setText(stock);
        // The difference is counted minus stock, taken before scaling: a quantity of 2300 and a
        // stock of 2500 give -200, which shows as "-0.200" for a scale item.
        String differentNum = bill.priceMode == PriceMode.SCALE?new BigDecimal(bill.quantity-bill.stock).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString():(bill.quantity-bill.stock)+"";
        holder.b.differentText.setText(differentNum);
        holder.b.deleteLayout.setOnClickListener(v -> listener.onDeleteClick(bill));
        holder.b.mainLayout.setOnClickListener(v -> listener.onClick(bill));
    }

    @Override
    public int getItemCount() {
        // The list must not be null; unlike the query adapter, there is no placeholder row for an
        // empty list.
        return billItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryTakingBinding b;
        public ViewHolder(ItemInventoryTakingBinding binding) {
            super(binding.getRoot());
            this.b = binding;
        }
    }

    /**
     * Both callbacks receive the bill bound to the tapped row: delete taps come from deleteLayout
     * and plain taps from mainLayout.
     */
    public interface OnClickListener {
        void onDeleteClick(InventoryBill bill);

        void onClick(InventoryBill bill);
    }
}
