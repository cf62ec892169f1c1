/*
 * Lists the borrowed-book entries picked for maintenance, each with name, publisher, ISBN,
 * identification code, price and cover image. The adapter only displays the list: a tap on a row's
 * delete icon passes that row's bound position to OnDeleteListener, and the owner of the list
 * removes the item.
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
import com.renlanex.pos.databinding.ItemBookMaintenanceBinding;

import java.util.List;

public class BookMaintenanceAdapter extends RecyclerView.Adapter<BookMaintenanceAdapter.ViewHolder> {

	private Context context;
	private List<BorrowBook> books;
	/**
	 * Receives the index into books of the row whose delete icon was tapped.
	 */
	private OnDeleteListener listener;

	public interface OnDeleteListener{
		void onDelete(int index);
	}

	public BookMaintenanceAdapter(Context context,List<BorrowBook> books,OnDeleteListener listener){
		this.context = context;
		this.books = books;
		this.listener = listener;
	}

	@Override
	public BookMaintenanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemBookMaintenanceBinding binding = ItemBookMaintenanceBinding.inflate(LayoutInflater.from(context), parent, false);
		return new BookMaintenanceAdapter.ViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull BookMaintenanceAdapter.ViewHolder holder, int position) {
		BorrowBook item = books.get(position);
		holder.binding.nameText.setText(item.skuName);
		holder.binding.publisherText.setText(item.press);
		holder.binding.isbnText.setText(item.isbn);
		holder.binding.codeText.setText(item.identificationCode);
		holder.binding.priceText.setText(item.price);
		Glide.with(context).load("http://" + item.imgUrl).listener(PosApp.get(context).glideListener).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(holder.binding.bookImage);
		// The index is the position this row had when it was bound.
		holder.binding.deleteImage.setOnClickListener(v -> listener.onDelete(position));
	}

	@Override
	public int getItemCount() {
		// books must not be null, because the count does not check for null.
		return books.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private ItemBookMaintenanceBinding binding;
		public ViewHolder(ItemBookMaintenanceBinding binding){
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
