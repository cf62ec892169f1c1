/*
 * Shows a fixed set of labels read from the express_type string array, with one row highlighted.
 * Taps report the row index to the listener. The highlight only moves when the caller calls
 * setPosition and then refreshes the adapter.
 */
package com.renlanex.pos.ui.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.ItemFragmentTypeBinding;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ViewHolder> {
    private String[] types;
    private OnItemClickListener listener ;
    private Context context ;
    /**
     * Index of the highlighted row, starting at the first row. onBindViewHolder's parameter has
     * the same name, so the comparison there uses this.position.
     */
    private int position = 0 ;
    public ExpressAdapter(Context context ,OnItemClickListener listener) {
        types = context.getResources().getStringArray(R.array.express_type);
        this.listener = listener;
        this.context = context;
    }
    /**
     * Stores the index only; rows keep their old colours until the adapter is told to redraw.
     */
    public void setPosition(int position){
        this.position = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFragmentTypeBinding binding = ItemFragmentTypeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.typeText.setText(types[position]);
        holder.binding.mainLayout.setOnClickListener((view) -> {
            listener.onClick(position);
        });
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight from its previous position.
        if(this.position == position) {
            holder.binding.mainLayout.setBackgroundResource(R.color.teal_200);
            holder.binding.typeText.setTextColor(ContextCompat.getColor(context,android.R.color.white));
        }else{
            holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
            holder.binding.typeText.setTextColor(ContextCompat.getColor(context,R.color.colorText));
        }
    }

    @Override
    public int getItemCount() {
        return types.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFragmentTypeBinding binding;
        public ViewHolder(ItemFragmentTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

}
