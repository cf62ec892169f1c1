/*
 * Shows members in a RecyclerView with name, balance, card title and phone, and reports the tapped
 * row's position to OnClickListener. The member list belongs to the caller and is read on every
 * bind.
 */
package com.renlanex.pos.ui.cashier.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.databinding.ItemCashierMemberBinding;

import java.util.List;

public class ChooseMemberAdapter extends RecyclerView.Adapter<ChooseMemberAdapter.ViewHolder> {

    private Context context;
    private List<MemberModel> members;
    private OnClickListener listener;

    public ChooseMemberAdapter(Context context, List<MemberModel> members, OnClickListener listener) {
        this.context = context;
        this.members = members;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChooseMemberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemCashierMemberBinding binding = ItemCashierMemberBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new ChooseMemberAdapter.ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        MemberModel member = members.get(position);
        // The lambda captures the bind-time position, so the list must be re-notified after it
        // changes.
        holder.binding.mainLayout.setOnClickListener(v -> {
            listener.onItemClick(position);
        });
        holder.binding.nameText.setText(member.name);
        holder.binding.balanceText.setText(member.balance);
        holder.binding.levelText.setText(member.cardTitle);
        holder.binding.phoneText.setText(member.phone);
    }

    @Override
    public int getItemCount() {
        // Unlike the cashier adapters, members must not be null.
        return members.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemCashierMemberBinding binding;

        public ViewHolder(ItemCashierMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Only a position is passed, so the caller looks the member up in its own list.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
