/*
 * Shows the item lines (BillItemModel) of one past bill in four content columns whose meaning
 * depends on the bill type given at construction. The rows take no clicks and only display data.
 * Quantity and stock values in SCALE price mode use the same divide-by-1000, three-decimal
 * formatting as the other inventory adapters.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.inventory.model.BillItemModel;
import com.renlanex.pos.constant.InventoryType;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.databinding.ItemInventoryHistorySkuBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class InventoryHistoryItemAdapter extends RecyclerView.Adapter<InventoryHistoryItemAdapter.ViewHolder> {

    private Context context;

    private List<BillItemModel> billItems;
    /**
     * The type is fixed for every row and is compared with InventoryType.TAKING and
     * InventoryType.LOSS to choose what each column holds.
     */
    private int type;


    public InventoryHistoryItemAdapter(Context context, int type, List<BillItemModel> billItems) {
        this.billItems = billItems;
        this.type = type;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryHistorySkuBinding binding = ItemInventoryHistorySkuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BillItemModel model = billItems.get(position);
        holder.binding.nameText.setText(model.name);
        holder.binding.barcodeText.setText(model.barcode);
        // For type 5 the columns are unit, quantity, stock, and quantity minus stock. Otherwise
        // they are purchase price, quantity, unit (or reason for type 8), and total.
        if (type != InventoryType.TAKING) {
            // purchasePrice and total are set directly as text, so they appear exactly as stored.
            holder.binding.content1Text.setText(model.purchasePrice);
            // Under PriceMode.SCALE a quantity of 1250 shows as "1.250", and in other modes the
            // raw number is printed.
            holder.binding.content2Text.setText(model.priceMode == PriceMode.SCALE ? new BigDecimal(model.quantity).
                    divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : "" + model.quantity);
            holder.binding.content4Text.setText(model.total);
        } else {
            holder.binding.content1Text.setText(model.unitName);
            holder.binding.content2Text.setText(model.priceMode == PriceMode.SCALE ? new BigDecimal(model.quantity).
                    divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : "" + model.quantity);
            // The difference is taken before scaling, with the draft's sign. For example, stock 5000
            // and quantity 1250 in priceMode 1 show as -3.750, and a quantity above stock as positive.
            holder.binding.content4Text.setText(model.priceMode == PriceMode.SCALE ? new BigDecimal(model.quantity - model.stock).
                    divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : "" + (model.quantity - model.stock));
        }

        // The third column is chosen in its own chain. For stock-taking it shows stock scaled like
        // quantity, so 2000 under SCALE shows as "2.000".
        if (type == InventoryType.TAKING) {
            holder.binding.content3Text.setText(model.priceMode == PriceMode.SCALE ? new BigDecimal(model.stock).
                    divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString() : "" + model.stock);
        } else if (type == InventoryType.LOSS) {
            holder.binding.content3Text.setText(model.reason);
        } else {
            holder.binding.content3Text.setText(model.unitName);
        }
    }

    @Override
    public int getItemCount() {
        return billItems.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryHistorySkuBinding binding;

        public ViewHolder(ItemInventoryHistorySkuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
