/*
 * Shows Sku records as rows with name, barcode, unit and price, plus an edit control that opens
 * SkuDetailActivity in edit mode for that barcode. The edit control appears only when the current
 * user's permissions include "v1:sku".
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.ItemSkuListContentBinding;
import com.renlanex.pos.ui.sku.activity.SkuDetailActivity;
import com.renlanex.pos.utils.NoDoubleClickUtils;

import java.math.BigDecimal;
import java.util.List;

public class SkuListAdapter extends RecyclerView.Adapter<SkuListAdapter.ViewHolder> {

    /**
     * Held by reference, and getItemCount reads its size directly.
     */
    private List<Sku> skuList;
    private Context context;

    public SkuListAdapter(Context context,List<Sku> skuList) {
        this.context=context;
        this.skuList=skuList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSkuListContentBinding binding= ItemSkuListContentBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Sku sku=skuList.get(position);
        holder.binding.nameText.setText(sku.name);
        // Double taps are dropped through NoDoubleClickUtils, so one tap starts one detail screen;
        // the barcode is the only key passed to identify the Sku.
        holder.binding.editText.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                Intent intent=new Intent(context, SkuDetailActivity.class);
                intent.putExtra("type",SkuDetailActivity.TYPE_EDIT);
                intent.putExtra("barcode",sku.barcode);
                context.startActivity(intent);
            }
        });

        holder.binding.barcodeText.setText(sku.barcode);
        holder.binding.unitText.setText(sku.unitName);
        // Rounded half-up to two decimals, so 12.345 shows as 12.35 and 8 shows as 8.00.
        holder.binding.priceText.setText("\uFFE5 "+ sku.price.setScale(2,BigDecimal.ROUND_HALF_UP));
        // Checked on every bind, so a change in permissions shows up the next time rows are
        // rebound.
        holder.binding.editText.setVisibility(UserInfo.getPermissions().contains("v1:sku")?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return skuList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSkuListContentBinding binding;

        public ViewHolder(ItemSkuListContentBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
