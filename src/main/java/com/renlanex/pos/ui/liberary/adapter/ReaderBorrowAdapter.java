/*
 * Shows a reader's borrow records in a RecyclerView, one row per ReaderBorrow in the list given to
 * the constructor. onCreateViewHolder inflates an ItemBookNoReturnBinding row and wraps it in a
 * ViewHolder. onBindViewHolder fills that row with the book name, borrow date and return date, and
 * loads the cover through Glide. The adapter keeps the caller's list reference, so the item count
 * and row contents follow that list.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.vo.liberary.model.ReaderBorrow;
import com.renlanex.pos.databinding.ItemBookNoReturnBinding;

import java.util.List;

public class ReaderBorrowAdapter extends RecyclerView.Adapter<ReaderBorrowAdapter.ViewHolder> {

    private Context context;
    /**
     * Same list object the caller passed in; the caller must notify the adapter after changing it.
     */
    private List<ReaderBorrow> borrows;

    public ReaderBorrowAdapter(Context context, List<ReaderBorrow> borrows){
        this.context=context;
        this.borrows=borrows;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemBookNoReturnBinding noReturnBinding = ItemBookNoReturnBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ViewHolder(noReturnBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ReaderBorrow borrow=borrows.get(i);
        viewHolder.binding.nameText.setText(borrow.skuName);
        viewHolder.binding.createdTimeText.setText(borrow.borrowDate);
        viewHolder.binding.returnTimeText.setText(borrow.returnDate);
        Glide.with(context).load("http://"+borrow.imgUrl).listener(PosApp.get(context).glideListener)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(viewHolder.binding.bookImage);
    }

    @Override
    public int getItemCount() {
        return borrows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the generated binding so onBindViewHolder reaches the row's views directly.
         */
        private ItemBookNoReturnBinding binding;

        public ViewHolder(@NonNull ItemBookNoReturnBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
