/*
 * Lists every permission group from an operator detail response and puts a tick on those the
 * operator already owns, matching groups by posPermissionGroupId. Rows come from allGroup in
 * order. Ownership is found by scanning ownedGroupList on each bind, and a row tap hands the
 * Permission object itself to the listener.
 */
package com.renlanex.pos.ui.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.permission.model.Permission;
import com.renlanex.pos.api.vo.permission.response.OperatorDetailResponse;
import com.renlanex.pos.databinding.ItemPermissionBinding;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ViewHolder> {
    private OperatorDetailResponse operatorDetail;
    private Context context;
    private OnClickListener listener;


    public PermissionAdapter(Context context, OperatorDetailResponse operatorDetail, OnClickListener listener) {
        this.context = context;
        this.operatorDetail = operatorDetail;
        this.listener = listener;

    }

    @Override
    public PermissionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPermissionBinding binding = ItemPermissionBinding.inflate(
                LayoutInflater.from(this.context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PermissionAdapter.ViewHolder holder, int position) {
        // allGroup supplies both the row count and the row contents, so position indexes it
        // directly.
        Permission permission = operatorDetail.allGroup.get(position);
        holder.binding.nameText.setText(permission.groupName);

        // A null ownedGroupList counts as owning nothing and hides every tick; the null check has
        // to come before contains, which iterates that list.
        if (operatorDetail.ownedGroupList != null && contains(permission)) {
            holder.binding.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tickImage.setVisibility(View.GONE);
        }

        holder.binding.contentLayout.setOnClickListener(v -> {
            listener.onItemClick(permission);
        });
    }

    /**
     * Returns true at the first owned group whose posPermissionGroupId matches the row's. For
     * example, owned ids 3 and 7 and a row with id 7 match on the second element; a row with id 5
     * scans both and returns false.
     */
    private boolean contains(Permission permission) {
        for (Permission ownedPermission : operatorDetail.ownedGroupList) {
            if (ownedPermission.posPermissionGroupId == permission.posPermissionGroupId) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int getItemCount() {
        // Reports zero rows when there is no response or no group list, so the adapter can be
        // attached before the detail arrives.
        return operatorDetail == null || operatorDetail.allGroup == null ? 0 : operatorDetail.allGroup.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPermissionBinding binding;

        public ViewHolder(ItemPermissionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public interface OnClickListener {
        void onItemClick(Permission permission);
    }


}
