/*
 * Renders each row of the category tree for the SKU screens, on top of the TreeListViewAdapter
 * base class. The base class supplies the Node for each visible position and the expandOrCollapse
 * toggle. Each row is styled by the node's depth, its selection and whether it has children. Its
 * name and top controls are then bound to the Category whose id matches the node, and taps on them
 * go to an OnTreeNodeClickListener.
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.renlanex.pos.R;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.treeview.Node;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.treeview.TreeListViewAdapter;
import com.renlanex.treeview.databinding.ItemCategoryBinding;

import java.util.List;

public class SkuCategoryTreeAdapter<T> extends TreeListViewAdapter<T> {

	private Context context;
	private OnTreeNodeClickListener listener;
	/**
	 * Kept beside the base class's copy so each row can find the Category entity for its node by
	 * id; the same list goes to the superclass through an unchecked cast to List<T>.
	 */
	private List<Category> categories;

	public SkuCategoryTreeAdapter(Context context,
			List<Category> datas, int defaultExpandLevel, final OnTreeNodeClickListener listener) {
		super(context, (List<T>) datas, defaultExpandLevel);
		this.context=context;
		this.listener=listener;
		this.categories=datas;
	}

	@Override
	public View getConvertView(Node node, int position, ViewGroup parent) {
		// A fresh binding is inflated on every call, so no view is reused and every visibility and
		// listener below starts from the layout defaults.
		ItemCategoryBinding binding= ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false);
		SkuCategoryTreeAdapter.ViewHolder holder=new SkuCategoryTreeAdapter.ViewHolder(binding);

		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// Levels 0 and 1 share an 8-unit left margin and differ only in whether the top control or
		// the padding view shows. Level 2 and deeper get 8*4 = 32 as the left margin, so every
		// level past 1 sits at the same indent. All margins pass through ScreenUtils.pxToDp.
		if (node.getLevel()==0) {
			lp.setMargins(ScreenUtils.pxToDp(8), ScreenUtils.pxToDp(8),
					ScreenUtils.pxToDp(0), ScreenUtils.pxToDp(8));
			holder.binding.topText.setVisibility(View.VISIBLE);
			holder.binding.paddingView.setVisibility(View.GONE);
		} else if (node.getLevel()==1){
			lp.setMargins(ScreenUtils.pxToDp(8), ScreenUtils.pxToDp(8),
					ScreenUtils.pxToDp(0), ScreenUtils.pxToDp(8));
			holder.binding.topText.setVisibility(View.GONE);
			holder.binding.paddingView.setVisibility(View.VISIBLE);
		}else {
			holder.binding.paddingView.setVisibility(View.VISIBLE);
			lp.setMargins(ScreenUtils.pxToDp(8*4), ScreenUtils.pxToDp(8),
					ScreenUtils.pxToDp(0), ScreenUtils.pxToDp(8));
			holder.binding.topText.setVisibility(View.GONE);
		}
		if (node.isSelected()) {
			holder.binding.nameText.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
			holder.binding.mainLayout.setBackgroundResource(R.color.teal_300);
		}else {
			holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
			holder.binding.nameText.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
		}
		// INVISIBLE rather than GONE keeps the arrow's space, so the names of leaves and parents
		// stay aligned.
		if (node.getChildren().size()==0){
			holder.binding.arrowImage.setVisibility(View.INVISIBLE);
		}else {
			holder.binding.arrowImage.setVisibility(View.VISIBLE);
		}
		// The down arrow is used only for an expanded node that has children; collapsed nodes and
		// leaves get the right arrow, which stays hidden for leaves.
		if (node.getChildren().size()!=0&&node.isExpand()){
			holder.binding.arrowImage.setImageResource(R.mipmap.ic_arrow_black_down);
		}else {
			holder.binding.arrowImage.setImageResource(R.mipmap.ic_arrow_black_right);
		}
		holder.binding.nameText.setLayoutParams(lp);
		holder.binding.nameText.setText(node.getName());
		// The arrow area toggles the node at this position through the base class, while taps on
		// the name go to the listener instead.
		holder.binding.arrowLayout.setOnClickListener(v -> expandOrCollapse(position));
		// A linear scan by id for each row. If no Category matches, the name and top controls keep
		// no click handler. If several match, the last one's handlers win, because each
		// setOnClickListener replaces the one before.
		for (Category category:categories) {
			if (category.id.equals(node.getId())) {
				holder.binding.nameText.setOnClickListener(v -> listener.onClick(category,node,position));
				holder.binding.nameAppendView.setOnClickListener(v -> listener.onClick(category,node,position));
				holder.binding.topText.setOnClickListener(v -> listener.onTop(category,position));

			}
		}


		return binding.getRoot();
	}
	/**
	 * Callbacks for a tap on a row's name, which also passes the node and position, and for a tap
	 * on its top control.
	 */
	public interface OnTreeNodeClickListener{
		void onClick(Category category, Node node, int position);
		void onTop(Category category, int position);
	}
	public static final class ViewHolder {
		private ItemCategoryBinding binding;

		public ViewHolder(ItemCategoryBinding binding) {
			this.binding = binding;
		}
	}


}
