/*
 * Lists past inventory bills (BillModel) of one type fixed at construction. Each row shows the
 * bill number, item count and time, with quantity, total value and transfer details shown or
 * hidden according to that type, and every label begins with InventoryType.getTypeDescribe(type).
 * Taps reach the host as row indices. The host stores the chosen one via setSelectPosition and
 * rebinds, and onBindViewHolder colors the matching row as selected.
 */
package com.renlanex.pos.ui.inventory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.inventory.model.BillModel;
import com.renlanex.pos.constant.InventoryType;
import com.renlanex.pos.databinding.ItemInventoryHistoryBinding;

import java.util.List;

import org.joda.time.DateTime;

public class InventoryHistoryAdapter extends RecyclerView.Adapter<InventoryHistoryAdapter.ViewHolder> {

    private Context context;

    private List<BillModel> bills;
    /**
     * This one type code applies to every row and picks both the label prefix and which optional
     * views appear.
     */
    private int type;
    private OnClickListener listener;
    /**
     * This is the highlighted row's index, 0 at start. setSelectPosition only stores it, so the
     * caller has to trigger a rebind for the colors to move.
     */
    private int selectPosition = 0;

    public InventoryHistoryAdapter(Context context, int type, List<BillModel> bills, OnClickListener listener) {
        this.context = context;
        this.bills = bills;
        this.type = type;
        this.listener = listener;
    }

    @NonNull
    @Override
    public InventoryHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInventoryHistoryBinding binding = ItemInventoryHistoryBinding.inflate(LayoutInflater.from(context), parent, false);
        return new InventoryHistoryAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryHistoryAdapter.ViewHolder holder, int position) {
        // Gathering every text view lets one loop below apply the selected or normal color. The
        // array also covers shopText and statusText when transferLayout is hidden.
        TextView[] textViews = {holder.binding.timeText, holder.binding.typeNumberText, holder.binding.idText, holder.binding.quantityText
                , holder.binding.shopText, holder.binding.statusText, holder.binding.valueText};
        BillModel bill = bills.get(position);
        holder.binding.idText.setText(InventoryType.getTypeDescribe(type) + "单号：" + bill.billNo);
        // The item count is the size of bill.items, so each bill needs a non-null items list.
        holder.binding.typeNumberText.setText(InventoryType.getTypeDescribe(type) + "商品种类：" + bill.items.size());
        // billTime goes through Joda DateTime and is printed to the minute in the yyyy-MM-dd HH:mm
        // pattern.
        holder.binding.timeText.setText(InventoryType.getTypeDescribe(type) + "时间：" + new DateTime(bill.billTime).toString("yyyy-MM-dd HH:mm"));
        // Type codes below 5 show both the quantity and the total price and hide the transfer
        // block. Every branch sets the visibility of quantityText, valueText and transferLayout.
        if (type < 5) {
            holder.binding.quantityText.setVisibility(View.VISIBLE);
            holder.binding.quantityText.setText(InventoryType.getTypeDescribe(type) + "商品数量：" + bill.totalQuantity);
            holder.binding.valueText.setVisibility(View.VISIBLE);
            holder.binding.valueText.setText(InventoryType.getTypeDescribe(type) + "总金额：" + bill.totalPrice);
            holder.binding.transferLayout.setVisibility(View.GONE);
        } else if (type == InventoryType.TAKING) {
            holder.binding.quantityText.setVisibility(View.GONE);
            holder.binding.valueText.setVisibility(View.GONE);
            holder.binding.transferLayout.setVisibility(View.GONE);
        } else if (type == InventoryType.TRANSFER) {
            holder.binding.valueText.setVisibility(View.GONE);
            holder.binding.quantityText.setVisibility(View.VISIBLE);
            holder.binding.quantityText.setText(InventoryType.getTypeDescribe(type) + "商品数量：" + bill.totalQuantity);
            holder.binding.transferLayout.setVisibility(View.VISIBLE);
            holder.binding.statusText.setText("状态：" + bill.transferStatus);
            holder.binding.shopText.setText("调往门店：" + bill.inShopName);
        } else if (type == InventoryType.USE || type == InventoryType.LOSS) {
            holder.binding.quantityText.setVisibility(View.VISIBLE);
            holder.binding.quantityText.setText(InventoryType.getTypeDescribe(type) + "总数量：" + bill.totalQuantity);
            holder.binding.valueText.setVisibility(View.GONE);
            holder.binding.transferLayout.setVisibility(View.GONE);
        }
        // The click reports the index captured at bind time, which the host then hands back
        // through setSelectPosition.
        holder.binding.mainLayout.setOnClickListener(view -> listener.onItemClick(position));
        // The selected row gets a teal_200 background and white text, and the others get brown_50
        // with colorText. Both are set so that recycled rows drop an old highlight.
        if (selectPosition == position) {
            holder.binding.mainLayout.setBackgroundResource(R.color.teal_200);
            for (TextView textView : textViews) {
                textView.setTextColor(Color.WHITE);
            }
        } else {
            holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
            for (TextView textView : textViews) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryHistoryBinding binding;


        public ViewHolder(ItemInventoryHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
