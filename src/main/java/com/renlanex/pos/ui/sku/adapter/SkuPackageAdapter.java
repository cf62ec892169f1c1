/*
 * Lists the package entries of an SKU, each row showing name, barcode, unit, prices and unit
 * factor. Taps on a row's delete area or on its body pass that row's SkuPackageModel to the
 * OnClickListener given at construction.
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.sku.model.SkuPackageModel;
import com.renlanex.pos.databinding.ItemPackageBinding;

import java.util.List;

public class SkuPackageAdapter extends RecyclerView.Adapter<SkuPackageAdapter.ViewHolder> {

    private List<SkuPackageModel> packages;
    private Context context;
    private OnClickListener listener;

    public SkuPackageAdapter(Context context,List<SkuPackageModel> packages,OnClickListener listener) {
        this.context=context;
        this.packages=packages;
        this.listener=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPackageBinding binding= ItemPackageBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SkuPackageModel skuPackage=packages.get(position);
        holder.binding.nameText.setText(skuPackage.name);
        holder.binding.barcodeText.setText(skuPackage.barcode);
        holder.binding.unitText.setText(skuPackage.unitName);
        // Prefixed with the fullwidth yen sign and a space, using the value's own string form with
        // no rounding, unlike SkuListAdapter.
        holder.binding.priceText.setText("\uFFE5 "+ skuPackage.price);
        holder.binding.memberPriceText.setText(skuPackage.memberPrice);
        // Concatenated into a String because TextView.setText with an int would be taken as a
        // string resource id.
        holder.binding.quantityText.setText(""+skuPackage.unitFactor);
        holder.binding.minPriceText.setText(skuPackage.minPrice);
        // The lambdas capture this row's model, so the listener gets the object itself rather than
        // a position that could shift after removals.
        holder.binding.deleteLayout.setOnClickListener(v -> listener.onDeleteClick(skuPackage));
        holder.binding.mainLayout.setOnClickListener(v -> listener.onItemClick(skuPackage));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPackageBinding binding;

        public ViewHolder(ItemPackageBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /**
     * Callbacks for a tap on a row's delete area and for a tap on the row itself.
     */
    public interface OnClickListener{
        void onDeleteClick(SkuPackageModel packageModel);
        void onItemClick(SkuPackageModel packageModel);
    }
}
