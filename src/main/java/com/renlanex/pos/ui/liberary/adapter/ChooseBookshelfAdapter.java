/*
 * Tapping a row hands that row's code, not its index, to the OnClickListener. The code to tick is
 * fixed at construction and has no setter, so showing a different tick needs a new adapter.
 */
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
 * Picker list of bookshelf codes that ticks the one matching currentCode.
 */
public class ChooseBookshelfAdapter extends RecyclerView.Adapter<ChooseBookshelfAdapter.ViewHolder> {

    private Context context;
    private List<Bookshelf> bookshelves;
    /**
     * Code matched against each row's bookshelfCode to place the tick. If the list holds duplicate
     * codes, every matching row is ticked.
     */
    private String currentCode;
    private OnClickListener listener;

    public ChooseBookshelfAdapter(Context context, List<Bookshelf> bookshelves, String currentCode, OnClickListener listener) {
        this.context = context;
        this.currentCode = currentCode;
        this.bookshelves = bookshelves;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemChooseSpinnerBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.b.nameText.setText(bookshelves.get(position).bookshelfCode);
        // The code is looked up in the list at tap time, using the index captured at bind time.
        holder.b.mainLayout.setOnClickListener(v -> {
            listener.onItemClick(bookshelves.get(position).bookshelfCode);
        });

        // equals is called on the row's code, so every bookshelfCode must be non-null. A null
        // currentCode simply ticks nothing. Both branches set visibility because holders are
        // recycled.
        if (bookshelves.get(position).bookshelfCode.equals(currentCode)) {
            holder.b.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.b.tickImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return bookshelves.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemChooseSpinnerBinding b;

        public ViewHolder(ItemChooseSpinnerBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    /**
     * The argument is the tapped row's bookshelfCode.
     */
    public interface OnClickListener {
        void onItemClick(String name);
    }
}
