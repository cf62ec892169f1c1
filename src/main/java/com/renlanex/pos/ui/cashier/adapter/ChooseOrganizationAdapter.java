/*
 * Shows a list of organizations in a RecyclerView, one row per entry with its name, and reports a
 * tap back to the caller as the row's index. The adapter reads the caller's list directly, so its
 * row count and row contents follow that list, and the caller maps the reported index back into
 * that same list.
 */
package com.renlanex.pos.ui.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.databinding.ItemCashierDialogOrganizationBinding;
import com.renlanex.pos.utils.logger.L;

import java.util.List;

public class ChooseOrganizationAdapter extends RecyclerView.Adapter<ChooseOrganizationAdapter.ViewHolder> {

    private Context context;
    /**
     * Backs every row; getItemCount and onBindViewHolder read it by position, so it must not be
     * null.
     */
    private List<Organization> organizations;
    private OnClickListener listener;

    public ChooseOrganizationAdapter(Context context, List<Organization> organizations, OnClickListener listener) {
        this.context = context;
        this.organizations = organizations;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCashierDialogOrganizationBinding binding = ItemCashierDialogOrganizationBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Organization organization = organizations.get(position);
        L.d(organization.name);

        holder.binding.nameText.setText(organization.name);

        // The lambda captures position at bind time, so a tap reports the index this row had when
        // it was last bound, not any later index.
        holder.binding.mainLayout.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return organizations.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemCashierDialogOrganizationBinding binding;

        public ViewHolder(ItemCashierDialogOrganizationBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Implemented by the host; receives the list index of the tapped organization.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
