/*
 * Lists suppliers as single-choice rows. The row whose supplierGid matches the current supplier
 * gets a tick, and taps go to a listener by position. The caller resolves that position in the
 * same list it passed in.
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.renlanex.pos.databinding.ItemChooseSpinnerBinding;

import java.util.List;

public class ChooseSupplierAdapter extends RecyclerView.Adapter<ChooseSupplierAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case no row is ticked.
     */
    private SynSupplierModel currentSupplier;
    /**
     * Stored by reference, not copied, so the caller's changes apply after a notify call.
     */
    private List<SynSupplierModel> suppliers;
    private ChooseSupplierAdapter.OnClickListener listener;

    public ChooseSupplierAdapter(Context context, List<SynSupplierModel> suppliers, SynSupplierModel currentSupplier, ChooseSupplierAdapter.OnClickListener listener) {
        this.context=context;
        this.currentSupplier=currentSupplier;
        this.suppliers=suppliers;
        this.listener=listener;
    }

    @Override
    public ChooseSupplierAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChooseSpinnerBinding binding=ItemChooseSpinnerBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ChooseSupplierAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ChooseSupplierAdapter.ViewHolder holder, int position) {
        holder.binding.nameText.setText(suppliers.get(position).name);
        // The position is captured at bind time, and the listener gets the index into suppliers.
        holder.binding.mainLayout.setOnClickListener(view -> listener.onItemClick(position));
        // Calls equals on each row's supplierGid, so rows need a non-null supplierGid when a
        // current supplier is set; a null current supplierGid just means no tick.
        if (currentSupplier!=null&&suppliers.get(position).supplierGid.equals(currentSupplier.supplierGid)) {
            holder.binding.tickImage.setVisibility(View.VISIBLE);
        } else {
            // Cleared explicitly so a recycled row does not keep an earlier tick.
            holder.binding.tickImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return suppliers.size();
    }


    /**
     * Implemented by the caller to apply the chosen supplier.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemChooseSpinnerBinding binding;

        public ViewHolder(ItemChooseSpinnerBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

        }
    }
}
