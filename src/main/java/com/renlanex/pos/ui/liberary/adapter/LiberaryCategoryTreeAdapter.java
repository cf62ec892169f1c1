/*
 * Draws a browsable category tree on top of TreeListViewAdapter, which is handed the categories
 * and asks getConvertView for a view per row Node. Rows are indented by level and coloured by the
 * node's selected flag, and they carry an expand arrow only when the node has children. The arrow
 * toggles expansion in the base class. A tap on the name, or on the view beside it, reports the
 * matching category, its node and its row index to OnTreeNodeClickListener. Changing the selection
 * and refreshing are left to that listener.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.liberary.model.LiberaryCategory;
import com.renlanex.treeview.Node;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.treeview.TreeListViewAdapter;
import com.renlanex.treeview.databinding.ItemCategoryBinding;

import java.util.List;

public class LiberaryCategoryTreeAdapter<T> extends TreeListViewAdapter<T> {

    private List<LiberaryCategory> categories;
    private Context context;
    private OnTreeNodeClickListener listener;

    public LiberaryCategoryTreeAdapter(Context context, List<LiberaryCategory> categories, int defaultExpandLevel, OnTreeNodeClickListener listener) {
        // The unchecked cast hands the category list to the base adapter under its element type;
        // defaultExpandLevel passes through unchanged.
        super(context, (List<T>) categories, defaultExpandLevel);
        this.context = context;
        this.listener = listener;
        this.categories = categories;
    }

    @Override
    public View getConvertView(Node node, int position, ViewGroup parent) {
        // A new binding is inflated for every row, so each state below must be set explicitly for
        // this node.
        ViewHolder holder = new ViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false));
        // Width and height both wrap the text, so the name takes only the room it needs.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Levels 0 and 1 get a left margin of 8 and differ only in paddingView; deeper levels get
        // 32.
        if (node.getLevel() == 0) {
            layoutParams.setMargins(ScreenUtils.pxToDp(8), ScreenUtils.pxToDp(8),
                    ScreenUtils.pxToDp(0), ScreenUtils.pxToDp(8));
            holder.b.paddingView.setVisibility(View.GONE);
        } else if (node.getLevel() == 1) {
            layoutParams.setMargins(ScreenUtils.pxToDp(8), ScreenUtils.pxToDp(8),
                    ScreenUtils.pxToDp(0), ScreenUtils.pxToDp(8));
            holder.b.paddingView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.setMargins(ScreenUtils.pxToDp(32), ScreenUtils.pxToDp(8),
                    ScreenUtils.pxToDp(0), ScreenUtils.pxToDp(8));
            holder.b.topText.setVisibility(View.GONE);
        }

        // topText ends up hidden on every row, whatever the node's level.
        holder.b.topText.setVisibility(View.GONE);

        // Selection is read from the Node itself. mContext is not declared in this class, so it
        // comes from the base adapter.
        if(node.isSelected()){
            holder.b.nameText.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));//白色
            holder.b.mainLayout.setBackgroundResource(R.color.teal_300);
        }else{
            holder.b.mainLayout.setBackgroundResource(R.color.brown_50);
            holder.b.nameText.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        }

        // INVISIBLE rather than GONE keeps the arrow's space, so the names of leaf rows line up
        // with those of parent rows.
        if (node.getChildren().size() == 0) {
            holder.b.arrowImage.setVisibility(View.INVISIBLE);
        } else {
            holder.b.arrowImage.setVisibility(View.VISIBLE);
        }

        // Only an expanded node with children shows the down arrow; leaves and collapsed parents
        // show the right-pointing one.
        if (node.getChildren().size() == 0 || !node.isExpand()) {
            holder.b.arrowImage.setImageResource(R.mipmap.ic_arrow_black_right);
        } else {
            holder.b.arrowImage.setImageResource(R.mipmap.ic_arrow_black_down);
        }

        holder.b.nameText.setLayoutParams(layoutParams);
        holder.b.nameText.setText(node.getName());
        // The arrow only toggles expansion in the base class; no listener is told of it.
        holder.b.arrowLayout.setOnClickListener(v -> {
            expandOrCollapse(position);
        });
        // Handlers are attached only when categories holds a category with this node's id; if several
        // match, the last one wins. The name and the view appended to it trigger the same
        // callback.
        for (LiberaryCategory category : categories) {
            if (category.id.equals(node.getId())) {
                holder.b.nameText.setOnClickListener(v -> {
                    listener.onClick(category, node, position);
                });
                holder.b.nameAppendView.setOnClickListener(v -> {
                    listener.onClick(category, node, position);
                });
            }
        }
        return holder.b.getRoot();
    }

    final static class ViewHolder {

        private ItemCategoryBinding b;

        public ViewHolder(ItemCategoryBinding b) {
            this.b = b;
        }
    }

    /**
     * Receives the matching category, its tree node and the row index from when the view was
     * built.
     */
    public interface OnTreeNodeClickListener {
        void onClick(LiberaryCategory category, Node node, int position);
    }
}
