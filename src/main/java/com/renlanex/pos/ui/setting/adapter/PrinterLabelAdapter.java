/*
 * Lists inventory bills for label printing. Each row shows the SKU found by the bill's barcode in
 * the current shop, together with the bill's quantity. The database lookup runs synchronously
 * inside each bind, and a tap on the row or on its delete area passes the bill object to the
 * listener.
 */
package com.renlanex.pos.ui.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.ItemPrintLabelBinding;
import com.renlanex.pos.utils.logger.L;

import java.math.RoundingMode;
import java.util.List;

public class PrinterLabelAdapter extends RecyclerView.Adapter<PrinterLabelAdapter.ViewHolder> {
    private List<InventoryBill> bills;
    Context context;
    OnClickListener listener;

    public PrinterLabelAdapter(Context context, List<InventoryBill> bills, OnClickListener listener) {
        this.bills = bills;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public PrinterLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPrintLabelBinding binding = ItemPrintLabelBinding.inflate(
                LayoutInflater.from(this.context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PrinterLabelAdapter.ViewHolder holder, int position) {
        InventoryBill bill = bills.get(position);
        // Fetches the Sku matching the bill's barcode and UserInfo.getShopId(). Every field below
        // dereferences the result, so a matching Sku is expected to exist for each bill.
        Sku sku = PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(bill.barcode, UserInfo.getShopId());
        holder.binding.barcodeText.setText(sku.barcode);
        holder.binding.nameText.setText(sku.name);
        // Shows the price with two decimals, rounded half up; for example, 12.345 becomes 12.35
        // and 5 becomes 5.00.
        holder.binding.priceText.setText(sku.price.setScale(2, RoundingMode.HALF_UP).toString());
        holder.binding.sizeText.setText(sku.size);
        // Concatenating with an empty string turns the quantity into text; setText given a bare
        // int would treat it as a string resource id.
        holder.binding.numberText.setText("" + bill.quantity);


        // The listener receives the bill itself rather than its position, so callbacks stay tied
        // to the right entry even if positions shift.
        holder.binding.mainLayout.setOnClickListener(v -> {
            listener.onChoose(bill);
        });
        holder.binding.deleteLayout.setOnClickListener(v -> {
            listener.onDelete(bill);
        });
    }

    @Override
    public int getItemCount() {
        // Logs the bill count each time RecyclerView asks for the item count.
        L.d("bs.size" + bills.size());
        return bills.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPrintLabelBinding binding;

        public ViewHolder(ItemPrintLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickListener {
        void onChoose(InventoryBill bill);

        void onDelete(InventoryBill bill);
    }

}
