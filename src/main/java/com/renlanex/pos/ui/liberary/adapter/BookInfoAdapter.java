/*
 * Shows catalogue books as cards with name, price, publisher and a cover image loaded through
 * Glide. The isSpread flag decides whether the inventory count and the in-library/total count are
 * visible. A tap on the detail text reports the row index to OnDetailListener.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.liberary.model.BookInfo;
import com.renlanex.pos.databinding.ItemBookBinding;

import java.util.List;

public class BookInfoAdapter extends RecyclerView.Adapter<BookInfoAdapter.ViewHolder> {

	/**
	 * Starts false, so the two count fields begin hidden.
	 */
	private boolean isSpread = false;
	private OnDetailListener listener;
	private Context context;
	private List<BookInfo> books;

	/**
	 * Only stores the flag; rows already on screen change only after the caller notifies the
	 * adapter so they are bound again.
	 */
	public void setSpread(boolean isSpread){
		this.isSpread = isSpread;
	}

	public interface OnDetailListener{
		void detail(int index);
	}

	public BookInfoAdapter(Context context, List<BookInfo> books,OnDetailListener listener){
		this.listener = listener;
		this.context = context;
		this.books = books;
	}

	@NonNull
	@Override
	public BookInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemBookBinding binding = ItemBookBinding.inflate(LayoutInflater.from(context), parent, false);
		return new BookInfoAdapter.ViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull BookInfoAdapter.ViewHolder holder, int position) {
		BookInfo item = books.get(position);
		holder.binding.nameText.setText(item.skuName);
		holder.binding.priceText.setText(item.price);
		holder.binding.publisherText.setText(item.press);
		// Holders are reused, so with no URL the pending Glide load for this view is cleared
		// before the default cover is set; otherwise an earlier book's image could still land in
		// the view.
		if(item.imgUrl != null){
			Glide.with(context).load("http://" + item.imgUrl).placeholder(R.mipmap.book_default).listener(PosApp.get(context).glideListener).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(holder.binding.bookImage);
		} else {
			Glide.with(context).clear(holder.binding.bookImage);
			holder.binding.bookImage.setImageResource(R.mipmap.book_default);
		}
		holder.binding.detailText.setOnClickListener(v -> listener.detail(position));
		// Appending an empty string turns the quantity into text for setText.
		holder.binding.inventoryText.setText(item.quantity + "");
		// For example, existence 3 and bookNum 5 display as "3/5".
		holder.binding.saveText.setText(item.existence + "" + "/" + item.bookNum);
		holder.binding.inventoryText.setVisibility(isSpread ? View.VISIBLE : View.GONE);
		holder.binding.saveText.setVisibility(isSpread ? View.VISIBLE : View.GONE);
		// The detail text stays visible whatever isSpread holds.
		holder.binding.detailText.setVisibility(isSpread ? View.VISIBLE : View.VISIBLE);
	}

	@Override
	public int getItemCount() {
		// books must not be null, because this count does not check for null.
		return books.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private ItemBookBinding binding;
		public ViewHolder(ItemBookBinding binding){
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
