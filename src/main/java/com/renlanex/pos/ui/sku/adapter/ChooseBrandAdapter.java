/*
 * Shows a list of brands as single-choice rows. The row whose brandGid matches the current brand
 * gets a tick, and taps are reported to a listener by position. The caller resolves that position
 * against the same list it passed in.
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.synchronize.model.SynBrandModel;
import com.renlanex.pos.databinding.ItemChooseSpinnerBinding;

import java.util.List;

public class ChooseBrandAdapter extends RecyclerView.Adapter<ChooseBrandAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case no row is ticked.
     */
    private SynBrandModel currentBrand;
    /**
     * The caller's list is kept by reference, so the caller's changes show up after a notify call.
     */
    private List<SynBrandModel> brands;
    private ChooseBrandAdapter.OnClickListener listener;

    public ChooseBrandAdapter(Context context, List<SynBrandModel> brands, SynBrandModel currentBrand, ChooseBrandAdapter.OnClickListener listener) {
        this.context=context;
        this.currentBrand=currentBrand;
        this.brands=brands;
        this.listener=listener;
    }

    @Override
    public ChooseBrandAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChooseSpinnerBinding binding=ItemChooseSpinnerBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ChooseBrandAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ChooseBrandAdapter.ViewHolder holder, int position) {
        holder.binding.nameText.setText(brands.get(position).name);
        // The lambda captures the position at bind time; the listener receives the index into
        // brands.
        holder.binding.mainLayout.setOnClickListener(view -> listener.onItemClick(position));
        // equals is called on each row's brandGid, so a row whose brandGid is null fails here
        // whenever a current brand is set.
        if (currentBrand!=null&&currentBrand.brandGid.equals(brands.get(position).brandGid)) {
            holder.binding.tickImage.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the tick must be hidden explicitly or a reused row would keep
            // a stale tick.
            holder.binding.tickImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }


    /**
     * Implemented by the caller to apply the chosen brand.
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
