/*
 * Lists a book's copies, showing each copy's identification code, a status label and a delete
 * icon. The adapter never changes the statuses list itself: a delete tap only reports the row
 * index to OnDeleteListener, and the owner of the list removes the item and refreshes.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.liberary.model.BookStatus;
import com.renlanex.pos.databinding.ItemBookDetailBinding;

import java.util.List;

public class BookDetailAdapter extends RecyclerView.Adapter<BookDetailAdapter.ViewHolder> {

	/**
	 * Receives the bound position of the tapped delete icon.
	 */
	private OnDeleteListener listener;
	private Context context;
	/**
	 * May be null; getItemCount then reports an empty list.
	 */
	private List<BookStatus> statuses;

	public interface OnDeleteListener{
		void onDelete(int index);
	}

	public BookDetailAdapter(Context context,List<BookStatus> statuses,OnDeleteListener listener) {
		this.context = context;
		this.statuses = statuses;
		this.listener = listener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemBookDetailBinding binding = ItemBookDetailBinding.inflate(LayoutInflater.from(context), parent, false);
		return new ViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		BookStatus item = statuses.get(position);
		holder.binding.codeText.setText(item.identificationCode);
		holder.binding.statusText.setText(getDescribe(item.bookStatus));
		// The index passed to the listener is the position this row had when it was bound.
		holder.binding.deleteImage.setOnClickListener(v -> listener.onDelete(position));
	}

	@Override
	public int getItemCount() {
		return statuses != null ? statuses.size() : 0;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private ItemBookDetailBinding binding;
		public ViewHolder(ItemBookDetailBinding binding){
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * Maps status codes 1 to 4 to their labels, for example 3 to "报修"; any other code shows as
	 * empty text.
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
