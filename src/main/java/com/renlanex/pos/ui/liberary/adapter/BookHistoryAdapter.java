/*
 * Read-only list of circulation history rows for books, showing each entry's code, adjust date,
 * reader, operator and a lend or return label. It keeps no listener and no selection state; it
 * only displays the list it was given.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.liberary.model.BookHistory;
import com.renlanex.pos.databinding.ItemBookHistoryBinding;

import java.util.List;

public class BookHistoryAdapter extends RecyclerView.Adapter<BookHistoryAdapter.ViewHolder>{

	private Context context;
	/**
	 * May be null; getItemCount then reports zero rows.
	 */
	private List<BookHistory> histories;

	public BookHistoryAdapter(Context context,List<BookHistory> histories) {
		this.context = context;
		this.histories = histories;
	}

	@Override
	public BookHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemBookHistoryBinding binding = ItemBookHistoryBinding.inflate(LayoutInflater.from(context), parent, false);
		return new BookHistoryAdapter.ViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull BookHistoryAdapter.ViewHolder holder, int position) {
		BookHistory item = histories.get(position);
		holder.binding.codeText.setText(item.identificationCode);
		holder.binding.createdTimeText.setText(item.adjustDate);
		holder.binding.readerText.setText(item.readerName);
		holder.binding.operatorText.setText(item.operatorName);
		holder.binding.typeText.setText(getDescribe(item.status));
	}

	@Override
	public int getItemCount() {
		return histories != null ? histories.size() : 0;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private ItemBookHistoryBinding binding;
		public ViewHolder(ItemBookHistoryBinding binding){
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * The codes here differ from the copy-status codes in the other adapters: 0 shows "借出" and 1
	 * shows "归还", while anything else shows empty text.
	 */
	private String getDescribe(int status){
		switch (status){
		case 0:
			return "借出";
		case 1:
			return "归还";
		default:
			return "";
		}
	}
}
