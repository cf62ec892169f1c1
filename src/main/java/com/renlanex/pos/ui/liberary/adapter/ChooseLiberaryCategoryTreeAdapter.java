/*
 * Renders a category tree for picking a single category on top of TreeListViewAdapter, which is
 * handed the categories and calls getConvertView for each row with its Node. Each row is indented
 * by node level, shows an arrow only when the node has children, and ticks the node whose id
 * matches the current category. A tap on the arrow toggles expansion through the base class and
 * then calls onCountChange. A tap on the name passes the matching LiberaryCategory to onClick.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.liberary.model.LiberaryCategory;
import com.renlanex.pos.databinding.ItemChooseCategoryBinding;
import com.renlanex.treeview.Node;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.treeview.TreeListViewAdapter;

import java.util.List;

public class ChooseLiberaryCategoryTreeAdapter<T> extends TreeListViewAdapter<T> {

    private List<LiberaryCategory> categories;
    private Context context;
    private OnTreeNodeClickListener listener;
    private LiberaryCategory currentCategory;

    public ChooseLiberaryCategoryTreeAdapter(Context context, List<LiberaryCategory> categories, LiberaryCategory category, int defaultExpandLevel, OnTreeNodeClickListener listener) {
        // The unchecked cast hands the category list to the base adapter under its element type.
        // defaultExpandLevel is passed through unchanged.
        super(context, (List<T>) categories, defaultExpandLevel);
        this.context = context;
        // Category to tick; when null, no row is ticked.
        currentCategory = category;
        this.listener = listener;
        this.categories = categories;
    }

    @Override
    public View getConvertView(Node node, int position, ViewGroup parent) {
        // A fresh binding is inflated on every call, so nothing carries over from an earlier row,
        // and every visibility below is set for this node alone.
        ViewHolder holder = new ViewHolder(ItemChooseCategoryBinding.inflate(LayoutInflater.from(context), parent, false));
        // Width 0 with weight 1 makes the name take the row's leftover width rather than the width
        // of its text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        // Levels 0 and 1 share the same margins and differ only in whether paddingView shows.
        // Level 2 and deeper get a left margin of 32 instead of 8.
        if (node.getLevel() == 0) {
            layoutParams.setMargins(ScreenUtils.pxToDp(8), ScreenUtils.pxToDp(8),
                    ScreenUtils.pxToDp(0), ScreenUtils.pxToDp(8));
            holder.b.paddingView.setVisibility(View.GONE);
        } else if (node.getLevel() == 1) {
            layoutParams.setMargins(ScreenUtils.pxToDp(8), ScreenUtils.pxToDp(8),
                    ScreenUtils.pxToDp(0), ScreenUtils.pxToDp(8));
            holder.b.paddingView.setVisibility(View.VISIBLE);
        } else {
            holder.b.paddingView.setVisibility(View.VISIBLE);
            layoutParams.setMargins(ScreenUtils.pxToDp(32), ScreenUtils.pxToDp(8),
                    ScreenUtils.pxToDp(0), ScreenUtils.pxToDp(8));
        }

        // equals is called on the node's id, so every node id must be non-null.
        if (currentCategory != null && node.getId().equals(currentCategory.id)) {
            holder.b.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.b.tickImage.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the arrow's space, so the names of leaf rows stay aligned with those of
        // parent rows.
        if (node.getChildren().size() == 0) {
            holder.b.arrowImage.setVisibility(View.INVISIBLE);
        } else {
            holder.b.arrowImage.setVisibility(View.VISIBLE);
        }

        // Leaves and collapsed parents show the right-pointing arrow; only an expanded parent
        // shows the down arrow.
        if (node.getChildren().size() == 0 || !node.isExpand()) {
            holder.b.arrowImage.setImageResource(R.mipmap.ic_arrow_black_right);
        } else {
            holder.b.arrowImage.setImageResource(R.mipmap.ic_arrow_black_down);
        }
        holder.b.nameText.setText(node.getName());

        holder.b.nameText.setLayoutParams(layoutParams);
        // position is the row index when this view was built, and it is what the base class's
        // expandOrCollapse receives. onCountChange runs after the toggle, once the number of
        // visible rows may have changed.
        holder.b.arrowLayout.setOnClickListener(v -> {
            expandOrCollapse(position);//不想关闭就不要点击这个了。
            listener.onCountChange();
        });
        // The name gets a click handler only if a category in categories has this node's id. If several
        // match, the last one replaces the others.
        for (LiberaryCategory category : categories) {
            if (category.id.equals(node.getId())) {
                holder.b.nameText.setOnClickListener(v -> {
                    listener.onClick(category);
                });
            }
        }
        return holder.b.getRoot();
    }

    public final static class ViewHolder {

        private ItemChooseCategoryBinding b;

        public ViewHolder(ItemChooseCategoryBinding b) {
            this.b = b;
        }
    }

    /**
     * onClick gets the picked category; onCountChange fires after every arrow tap.
     */
    public interface OnTreeNodeClickListener {
        void onClick(LiberaryCategory category);

        void onCountChange();
    }
}
