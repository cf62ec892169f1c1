/*
 * Lists the books queued for return, one row per BorrowBook, with name, press, borrow date, reader
 * name, late days, late fee and a cover loaded via Glide. Each row's delete icon reports a
 * position to the OnDeleteListener given to the constructor. The adapter never removes anything
 * itself, so the caller must change the list and notify the adapter. The list is held by
 * reference, so the item count and rows follow whatever the caller does to it.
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
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.databinding.ItemReturnBookBinding;

import java.util.List;

public class ReturnBookAdapter extends RecyclerView.Adapter<ReturnBookAdapter.ViewHolder> {

    private Context context;
    private List<BorrowBook> books;
    private OnDeleteListener listener;

    public ReturnBookAdapter(Context context, List<BorrowBook> books, OnDeleteListener listener){
        this.context=context;
        this.books=books;
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemReturnBookBinding returnBookBinding = ItemReturnBookBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ViewHolder(returnBookBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        BorrowBook book=books.get(i);
        viewHolder.binding.nameText.setText(book.skuName);
        viewHolder.binding.publisherText.setText(book.press);
        viewHolder.binding.createdTimeText.setText(book.borrowDate);
        viewHolder.binding.phoneText.setText(book.readerName);
        // lateDay is joined with an empty string so setText receives a CharSequence. An int passed
        // directly would be taken as a string resource id.
        viewHolder.binding.lateDateText.setText(book.lateDay+"");
        viewHolder.binding.lateFeeText.setText(book.payLatefee);
        Glide.with(context).load("http://"+book.imgUrl).listener(PosApp.get(context).glideListener)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(viewHolder.binding.bookImage);
        // The lambda captures i, the position at bind time, and passes it unchanged to onDelete,
        // which indexes the caller's list with it.
        viewHolder.binding.deleteImage.setOnClickListener(view -> listener.onDelete(i));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemReturnBookBinding binding;

        public ViewHolder(@NonNull ItemReturnBookBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the adapter position of the row
     * whose delete icon was tapped.
     */
    public interface OnDeleteListener{
        void onDelete(int position);
    }
}
