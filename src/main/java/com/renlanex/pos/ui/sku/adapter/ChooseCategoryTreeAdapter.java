/*
 * Draws a category tree for choosing one category. It builds on TreeListViewAdapter, which turns
 * the Category list into Nodes that carry a level, children and an expand state. Each row is
 * indented by its level and ticked when its node id matches the current category. It shows an
 * arrow only when the node has children. Tapping the arrow expands or collapses the node and then
 * calls onCountChange. Tapping the name finds the Category with the node's id and passes it to
 * onClick.
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renlanex.pos.R;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.databinding.ItemChooseCategoryBinding;
import com.renlanex.treeview.Node;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.treeview.TreeListViewAdapter;

import java.util.List;

public class ChooseCategoryTreeAdapter<T> extends TreeListViewAdapter<T> {

    private Category currentCategory;
    private List<Category> categories;
    private OnTreeNodeClickListener listener;
    private Context context;

    public ChooseCategoryTreeAdapter(Context context,List<Category> datas, Category category, int defaultExpandLevel, OnTreeNodeClickListener listener) {
        // The cast is unchecked; the same Category list is also kept in categories for the
        // name-click lookup.
        super(context,(List<T>) datas,defaultExpandLevel);
        this.context=context;
        this.currentCategory=category;
        this.listener=listener;
        this.categories=datas;
    }

    @Override
    public View getConvertView(Node node, int position, ViewGroup parent) {
        // Inflates a new binding for every row and never reuses one, so each call sets all of the
        // row's state from scratch.
        ItemChooseCategoryBinding binding=ItemChooseCategoryBinding.inflate(LayoutInflater.from(context),parent,false);
        ViewHolder viewHolder=new ViewHolder(binding);

        // Width 0 with weight 1 lets the name take the rest of the row after the arrow and tick.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight=1;


        // Levels 0 and 1 share the same margins and differ only in showing paddingView. Level 2
        // and every deeper level use the same 32 left margin, so indentation stops growing after
        // level 2.
        if (node.getLevel()==0){
            layoutParams.setMargins(ScreenUtils.pxToDp(8),ScreenUtils.pxToDp(8),ScreenUtils.pxToDp(0),ScreenUtils.pxToDp(8));
            viewHolder.binding.paddingView.setVisibility(View.GONE);
        }else if (node.getLevel()==1){
            layoutParams.setMargins(ScreenUtils.pxToDp(8),ScreenUtils.pxToDp(8),ScreenUtils.pxToDp(0),ScreenUtils.pxToDp(8));
            viewHolder.binding.paddingView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.binding.paddingView.setVisibility(View.VISIBLE);
            layoutParams.setMargins(ScreenUtils.pxToDp(32),ScreenUtils.pxToDp(8),ScreenUtils.pxToDp(0),ScreenUtils.pxToDp(8));
        }

        // Calls equals on the node id, so a node with a null id fails whenever a current category
        // is set.
        if (currentCategory!=null&&node.getId().equals(currentCategory.id)){
            viewHolder.binding.tickImage.setVisibility(View.VISIBLE);
        }else {
            viewHolder.binding.tickImage.setVisibility(View.GONE);
        }
        if (node.getChildren().size()==0){
            // INVISIBLE rather than GONE keeps the arrow's space, so leaf names line up with their
            // siblings.
            viewHolder.binding.arrowImage.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.binding.arrowImage.setVisibility(View.VISIBLE);
        }

        // Leaves also get the right arrow, though it is invisible for them.
        if (node.getChildren().size()==0||!node.isExpand()){
            viewHolder.binding.arrowImage.setImageResource(R.mipmap.ic_arrow_black_right);
        }else {
            viewHolder.binding.arrowImage.setImageResource(R.mipmap.ic_arrow_black_down);
        }

        viewHolder.binding.nameText.setText(node.getName());
        viewHolder.binding.nameText.setLayoutParams(layoutParams);


        viewHolder.binding.arrowLayout.setOnClickListener(view -> {
            // onCountChange is called after expandOrCollapse, so the listener sees the new set of
            // visible rows.
            expandOrCollapse(position);
            listener.onCountChange();
        });

        // Scans every category for every row. If no id matches, the name is not clickable; if
        // several match, the last one wins.
        for (Category category:categories){
            if (category.id.equals(node.getId())){
                viewHolder.binding.nameText.setOnClickListener(view -> listener.onClick(category));
            }
        }

        return binding.getRoot();
    }

    private static final class ViewHolder{

        private ItemChooseCategoryBinding binding;

        public ViewHolder(ItemChooseCategoryBinding binding){
            this.binding=binding;
        }
    }


    /**
     * Implemented by the caller to receive the chosen category and to react to the visible row
     * count changing.
     */
    public interface OnTreeNodeClickListener {

        void onClick(Category category);

        void onCountChange();
    }
}
