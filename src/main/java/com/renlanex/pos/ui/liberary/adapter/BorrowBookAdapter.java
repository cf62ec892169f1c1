/*
 * Binds borrowed books to rows showing name, price, publisher and a cover image, each with a
 * delete icon. Tapping the icon reports the row index to OnDeleteListener. Covers load
 * asynchronously through Glide into each row's image view. The adapter only reads the list, so
 * removing the entry and refreshing the rows are up to the listener's owner.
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
import com.renlanex.pos.databinding.ItemBorrowBookBinding;

import java.util.List;

public class BorrowBookAdapter extends RecyclerView.Adapter<BorrowBookAdapter.ViewHolder> {

    private Context context;
    private List<BorrowBook> books;
    private OnDeleteListener listener;

    public BorrowBookAdapter(Context context, List<BorrowBook> books, OnDeleteListener listener) {
        this.context = context;
        this.books = books;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBorrowBookBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BorrowBook book = books.get(position);
        holder.b.nameText.setText(book.skuName);
        holder.b.priceText.setText(book.price);
        holder.b.publisherText.setText(book.press);

        holder.b.deleteImage.setOnClickListener(v -> {
            listener.onDelete(position);
        });
        Glide.with(context).load("http://" + book.imgUrl)
                .listener(PosApp.get(context).glideListener)//设置图片加载监听
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(holder.b.bookImage);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBorrowBookBinding b;

        public ViewHolder(ItemBorrowBookBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    /**
     * Receives the index of the row whose delete icon was tapped, as captured when that row was
     * bound.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
