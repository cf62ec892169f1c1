package com.renlanex.pos.ui.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renlanex.pos.R;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.databinding.ItemCategoryChildBinding;
import com.renlanex.pos.databinding.ItemCategoryParentBinding;

import java.util.List;

/**
 * The cashier's two-level category list. childList.get(i) holds the children of parentList.get(i).
 * Selected categories (Category.isSelected) are highlighted like the "all" entry.
 */
public class CategoryAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Category> parentList;
    private List<List<Category>> childList;

    public CategoryAdapter(Context context, List<Category> parentList, List<List<Category>> childList) {
        this.context = context;
        this.parentList = parentList;
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemCategoryParentBinding binding = ItemCategoryParentBinding.inflate(LayoutInflater.from(context), parent, false);
        show(parentList.get(groupPosition), binding.mainLayout, binding.nameText);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemCategoryChildBinding binding = ItemCategoryChildBinding.inflate(LayoutInflater.from(context), parent, false);
        show(childList.get(groupPosition).get(childPosition), binding.mainLayout, binding.nameText);
        return binding.getRoot();
    }

    private void show(Category category, LinearLayout mainLayout, TextView nameText) {
        nameText.setText(category.name);
        if (category.isSelected) {
            mainLayout.setBackgroundResource(R.color.teal_200);
            nameText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        } else {
            mainLayout.setBackgroundResource(R.color.brown_50);
            nameText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
