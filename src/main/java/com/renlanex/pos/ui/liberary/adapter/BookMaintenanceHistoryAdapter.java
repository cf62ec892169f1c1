/*
 * Lists repair or loss orders, choosing all label prefixes from the type fixed in the constructor,
 * and highlights one row. A row tap reports its index to OnClickListener. setSelectPosition only
 * records which row to highlight, so the caller must refresh the adapter for the colours to
 * change.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.liberary.model.BookMaintenanceHistory;
import com.renlanex.pos.databinding.ItemBookMaintenanceHistoryBinding;
import com.renlanex.pos.ui.liberary.activity.BookMaintenanceHistoryActivity;

import java.util.List;

public class BookMaintenanceHistoryAdapter extends RecyclerView.Adapter<BookMaintenanceHistoryAdapter.ViewHolder> {

	/**
	 * Starts at 0, so the first row is highlighted until the caller selects another.
	 */
	private int selectPosition = 0;
	private Context context;
	private List<BookMaintenanceHistory> histories;
	/**
	 * TYPE_REPAIR gives repair labels, and any other value gives loss labels.
	 */
	private int type;
	private OnClickListener listener;

	public interface OnClickListener{
		void onItemClick(int index);
	}

	public BookMaintenanceHistoryAdapter(Context context,int type,List<BookMaintenanceHistory> histories,OnClickListener listener){
		this.context = context;
		this.histories = histories;
		this.type = type;
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemBookMaintenanceHistoryBinding binding = ItemBookMaintenanceHistoryBinding.inflate(LayoutInflater.from(context), parent, false);
		return new ViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// These three text views are recoloured together in the highlight branches below.
		TextView[] views = new TextView[]{
				holder.binding.timeText,
				holder.binding.idText,
				holder.binding.quantityText
		};
		BookMaintenanceHistory item = histories.get(position);
		// For example, in repair mode an order number is shown after the "报修单号：" prefix.
		holder.binding.idText.setText((type == BookMaintenanceHistoryActivity.TYPE_REPAIR ? "报修" : "报失") + "单号：" + item.orderNum);
		holder.binding.timeText.setText((type == BookMaintenanceHistoryActivity.TYPE_REPAIR ? "报修" : "报失") + "时间：" + item.createTime);
		holder.binding.quantityText.setText((type == BookMaintenanceHistoryActivity.TYPE_REPAIR ? "报修" : "报失") + "数量：" + item.num);
		holder.binding.mainLayout.setOnClickListener(v -> listener.onItemClick(position));
		// Both branches set the background and the text colours, so a reused holder never keeps
		// the highlight from a row it showed before.
		if(selectPosition == position){
			holder.binding.mainLayout.setBackgroundResource(R.color.teal_200);
			for (TextView view : views) {
				view.setTextColor(Color.WHITE);
			}
		}else{
			holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
			for (TextView view : views) {
				view.setTextColor(ContextCompat.getColor(context, R.color.colorText));
			}
		}
	}

	/**
	 * Stores the index only; nothing is redrawn until the caller notifies the adapter.
	 */
	public void setSelectPosition(int position){
		selectPosition = position;
	}

	@Override
	public int getItemCount() {
		return histories.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private ItemBookMaintenanceHistoryBinding binding;
		public ViewHolder(ItemBookMaintenanceHistoryBinding binding){
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
