/*
 * Lists a SKU's barcodes, one row each, and reports delete taps to a listener. The adapter keeps
 * the caller's list and never changes it itself. The listener removes the entry and then notifies
 * the adapter.
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.sku.model.SkuBarcodeModel;
import com.renlanex.pos.databinding.ItemBarcodeBinding;

import java.util.List;

public class SkuBarcodeAdapter extends RecyclerView.Adapter<SkuBarcodeAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's own list, not a copy, so removing from it and notifying the adapter updates the
     * rows.
     */
    private List<SkuBarcodeModel> barcodes;
    private OnClickListener listener;

    public SkuBarcodeAdapter(Context context, List<SkuBarcodeModel> barcodes,OnClickListener listener) {
        this.context=context;
        this.barcodes=barcodes;
        this.listener=listener;
    }

    @Override
    public SkuBarcodeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBarcodeBinding binding=ItemBarcodeBinding.inflate(LayoutInflater.from(context),parent,false);
        return new SkuBarcodeAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SkuBarcodeAdapter.ViewHolder holder, int position) {
        // Read once per bind, so the delete lambda below refers to this row's model object.
        SkuBarcodeModel barcodeModel=barcodes.get(position);
        holder.binding.barcodeText.setText(barcodeModel.barcode);

        // Passes the model rather than the position, so the listener can remove it by identity
        // even after other rows have shifted.
        holder.binding.deleteLayout.setOnClickListener(view -> {
            listener.onDeleteClick(barcodeModel);
        });
    }

    @Override
    public int getItemCount() {
        return barcodes.size();
    }


    /**
     * Implemented by the caller to delete the given barcode.
     */
    public interface OnClickListener{
        void onDeleteClick(SkuBarcodeModel barcode);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBarcodeBinding binding;

        public ViewHolder(ItemBarcodeBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

        }
    }
}
