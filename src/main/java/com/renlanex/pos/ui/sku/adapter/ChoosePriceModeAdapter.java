/*
 * Lists the price modes from the price_mode string array as single-choice rows. The row at
 * currentPosition gets a tick, and taps go to the listener by index. The caller maps that index
 * back to a mode using the same array order.
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.ItemChooseSpinnerBinding;

public class ChoosePriceModeAdapter extends RecyclerView.Adapter<ChoosePriceModeAdapter.ViewHolder> {

    /**
     * Loaded once from R.array.price_mode; the array's order defines the meaning of each index.
     */
    private String[] priceModes;
    private Context context;
    /**
     * Any value outside the array's range, such as -1, leaves every row unticked.
     */
    private int currentPosition;
    private OnClickListener listener;

    public ChoosePriceModeAdapter(Context context,int currentPosition,OnClickListener listener) {
        this.priceModes=context.getResources().getStringArray(R.array.price_mode);
        this.context=context;
        this.currentPosition=currentPosition;
        this.listener=listener;
    }

    @Override
    public ChoosePriceModeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChooseSpinnerBinding binding=ItemChooseSpinnerBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ChoosePriceModeAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ChoosePriceModeAdapter.ViewHolder holder, int position) {
        holder.binding.nameText.setText(priceModes[position]);
        // The index is captured at bind time; it is the array position, not an id.
        holder.binding.mainLayout.setOnClickListener(view -> listener.onItemClick(position));

        if (currentPosition==position){
            holder.binding.tickImage.setVisibility(View.VISIBLE);
        }else {
            // Hidden explicitly because recycled rows would otherwise keep the tick from a
            // previous position.
            holder.binding.tickImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the array resource's length.
        return priceModes.length;
    }


    /**
     * Implemented by the caller to record the chosen mode index.
     */
    public interface OnClickListener{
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
