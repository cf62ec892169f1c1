package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.liberary.model.Bookshelf;
import com.renlanex.pos.databinding.ItemChooseSpinnerBinding;

import java.util.List;

/**
 * Picker list of bookshelf codes that ticks the one matching currentUnit.
 */
public class ChooseBookshelfAdapter extends RecyclerView.Adapter<ChooseBookshelfAdapter.ViewHolder> {

    private Context context;
    private List<Bookshelf> bs;
    private String currentUnit;
    private OnClickListener listener;

    public ChooseBookshelfAdapter(Context context, List<Bookshelf> bs, String cu, OnClickListener listener) {
        this.context = context;
        currentUnit = cu;
        this.bs = bs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemChooseSpinnerBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.b.nameText.setText(bs.get(position).bookshelfCode);
        holder.b.mainLayout.setOnClickListener(v -> {
            // Reports the shelf code rather than the index.
            listener.onItemClick(bs.get(position).bookshelfCode);
        });

        // equals is called on the row's code, so every bookshelfCode must be non-null. A null
        // currentUnit simply ticks nothing. Both branches set visibility because holders are
        // recycled.
        if (bs.get(position).bookshelfCode.equals(currentUnit)) {
            holder.b.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.b.tickImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return bs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemChooseSpinnerBinding b;

        public ViewHolder(ItemChooseSpinnerBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    public interface OnClickListener {
        void onItemClick(String name);
    }
}
