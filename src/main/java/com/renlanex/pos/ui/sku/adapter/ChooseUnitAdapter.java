/*
 * Lists unit names as single-choice rows. Every row whose text equals the current unit gets a
 * tick, and taps go to the listener by position. The caller resolves that position in the same
 * list it passed in.
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.databinding.ItemChooseSpinnerBinding;

import java.util.List;

public class ChooseUnitAdapter extends RecyclerView.Adapter<ChooseUnitAdapter.ViewHolder> {

        private Context context;
        /**
         * May be null; equals returns false for null, so no row is ticked then.
         */
        private String currentUnit;
        /**
         * Held by reference, so the caller's later edits show up after a notify call.
         */
        private List<String> units;
        private OnClickListener listener;

        public ChooseUnitAdapter(Context context, List<String> units,String unit, OnClickListener listener) {
                this.context=context;
                this.currentUnit=unit;
                this.units=units;
                this.listener=listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemChooseSpinnerBinding binding=ItemChooseSpinnerBinding.inflate(LayoutInflater.from(context),parent,false);
                return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
                holder.binding.nameText.setText(units.get(position));
                // The position captured at bind time is the index into units.
                holder.binding.mainLayout.setOnClickListener(view -> listener.onItemClick(position));
                // Compares by string value, so duplicate unit names are all ticked. A null entry
                // in units fails here.
                if (units.get(position).equals(currentUnit)) {
                        holder.binding.tickImage.setVisibility(View.VISIBLE);
                } else {
                        // Cleared explicitly so a recycled row loses any earlier tick.
                        holder.binding.tickImage.setVisibility(View.GONE);
                }
        }

        @Override
        public int getItemCount() {
                return units.size();
        }


        /**
         * Implemented by the caller to apply the chosen unit.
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
