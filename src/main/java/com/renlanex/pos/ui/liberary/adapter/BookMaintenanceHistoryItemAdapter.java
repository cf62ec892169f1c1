/*
 * Read-only list of the books inside one maintenance order, showing each book's name, ISBN,
 * identification code, a status label and a cover image. It takes no listener and keeps no
 * selection; it renders only the list given to its constructor.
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
import com.renlanex.pos.databinding.ItemBookMaintenanceHistoryItemBinding;

import java.util.List;

public class BookMaintenanceHistoryItemAdapter extends RecyclerView.Adapter<BookMaintenanceHistoryItemAdapter.Holder> {

	private Context context;
	/**
	 * Must not be null, because getItemCount reads its size directly.
	 */
	private List<BorrowBook> books;

	public BookMaintenanceHistoryItemAdapter(Context context,List<BorrowBook> books){
		this.context = context;
		this.books = books;
	}

	@Override
	public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemBookMaintenanceHistoryItemBinding binding = ItemBookMaintenanceHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false);
		return new Holder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull Holder holder, int position) {
		BorrowBook item = books.get(position);
		holder.binding.nameText.setText(item.skuName);
		holder.binding.isbnText.setText(item.isbn);
		holder.binding.codeText.setText(item.identificationCode);
		holder.binding.statusText.setText(getDescribe(item.status));
		// Each bind starts a Glide load of the prefixed URL into the reused image view, with a
		// fade-in and the application object's listener.
		Glide.with(context).load("http://" + item.imgUrl).listener(PosApp.get(context).glideListener).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(holder.binding.bookImage);
	}

	@Override
	public int getItemCount() {
		return books.size();
	}

	public static class Holder extends RecyclerView.ViewHolder {
		private ItemBookMaintenanceHistoryItemBinding binding;
		public Holder(ItemBookMaintenanceHistoryItemBinding binding){
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * Uses the same codes as the copy-status list: 1 to 4 map to in-library, lent, repair and loss
	 * labels, and any other value shows empty text.
	 */
	private String getDescribe(int status){
		switch (status){
		case 1:
			return "在馆";
		case 2:
			return "借出";
		case 3:
			return "报修";
		case 4:
			return "报失";
		default:
			return "";
		}
	}
}
