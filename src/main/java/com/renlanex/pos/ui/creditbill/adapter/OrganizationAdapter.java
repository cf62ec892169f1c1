/*
 * Lists credit-account holders with name, type, contact and phone, and a delete area in each row.
 * A tap on the delete area passes the row position to the host's OnClickListener; the adapter
 * itself removes nothing, so the host changes the shared list and notifies. The type label depends
 * on AddOrganizationActivity.TYPE_COMPANY.
 */
package com.renlanex.pos.ui.creditbill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.databinding.ItemOrganizationListBinding;
import com.renlanex.pos.ui.creditbill.activity.AddOrganizationActivity;

import java.util.List;

public class OrganizationAdapter extends RecyclerView.Adapter<OrganizationAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller, not copied; getItemCount reads its current size.
     */
    private List<Organization> items;

    private OnClickListener listener;

    public interface OnClickListener {
        /**
         * Receives the adapter position of the row whose delete area was tapped.
         */
        void onDelete(int position);
    }

    public OrganizationAdapter(Context context, List<Organization> items, OnClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrganizationListBinding binding = ItemOrganizationListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new OrganizationAdapter.ViewHolder(binding);
    }

    /**
     * 绑定 ViewHolder 内容
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every bind overwrites all four text fields, so recycled rows show nothing from earlier
        // items.
        Organization organization = items.get(position);
        holder.binding.nameText.setText(organization.name);
        // Only TYPE_COMPANY shows as a company; every other value shows as a person.
        holder.binding.typeText.setText(organization.type == AddOrganizationActivity.TYPE_COMPANY ? "单位" : "个人");
        holder.binding.contactText.setText(organization.contact);
        holder.binding.phoneText.setText(organization.phone);

        // The callback gets the position this row had when it was bound.
        holder.binding.deleteLayout.setOnClickListener(view -> listener.onDelete(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can set views without looking them up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemOrganizationListBinding binding;

        public ViewHolder(ItemOrganizationListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
