/*
 * Shows the SKU types from the sku_type string array as single-choice rows. The row at
 * currentPosition gets a tick, and taps go to the listener as the array index. The caller can turn
 * that index back into a type using the same array order.
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.ItemChooseSpinnerBinding;

public class ChooseTypeAdapter extends RecyclerView.Adapter<ChooseTypeAdapter.ViewHolder> {

        /**
         * Read once from R.array.sku_type in the constructor; the array order fixes what each
         * index means.
         */
        private String[] types;
        private Context context;
        /**
         * An index outside the array's bounds, for example -1, ticks no row.
         */
        private int currentPosition;
        private OnClickListener listener;

        public ChooseTypeAdapter(Context context, int currentPosition, OnClickListener listener) {
                this.types=context.getResources().getStringArray(R.array.sku_type);
                this.context=context;
                this.currentPosition=currentPosition;
                this.listener=listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemChooseSpinnerBinding binding=ItemChooseSpinnerBinding.inflate(LayoutInflater.from(context),parent,false);
                return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
                holder.binding.nameText.setText(types[position]);
                // The index is captured when the row is bound and reported as is.
                holder.binding.mainLayout.setOnClickListener(view -> listener.onItemClick(position));

                if (currentPosition==position){
                        holder.binding.tickImage.setVisibility(View.VISIBLE);
                }else {
                        // Cleared explicitly because view holders are reused between positions.
                        holder.binding.tickImage.setVisibility(View.GONE);
                }
        }

        @Override
        public int getItemCount() {
                // The row count follows the length of the array resource.
                return types.length;
        }


        /**
         * Implemented by the caller to apply the chosen type index.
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
