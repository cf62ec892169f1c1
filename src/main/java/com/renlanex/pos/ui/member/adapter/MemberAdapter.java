/*
 * Shows members as rows of name, phone and card title, with one row drawn highlighted. The adapter
 * holds the highlighted index and changes it only through setSelectPosition. A row tap only
 * reports its position to the listener, so the owner decides whether to move the highlight and
 * refresh the list.
 */
package com.renlanex.pos.ui.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.databinding.ItemMemberBinding;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
    private List<MemberModel> members;
    private Context context;
    private OnClickListener listener;
    /**
     * Index of the highlighted row; it starts at 0, so the first member is highlighted before any
     * tap.
     */
    private int selectPosition = 0;

    public MemberAdapter(Context context, List<MemberModel> members, OnClickListener listener) {
        this.context = context;
        this.members = members;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMemberBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberModel model = members.get(position);
        holder.binding.nameText.setText(model.name);
        holder.binding.phoneText.setText(model.phone);
        holder.binding.levelText.setText(model.cardTitle);
        // The lambda keeps the position from bind time, so the listener receives the index the row
        // had when it was last bound.
        holder.binding.mainLayout.setOnClickListener(v -> listener.onClick(position));
        // Both branches set the background and all three text colours, because a recycled holder
        // keeps whatever styling the previous row gave it.
        if (selectPosition == position) {
            holder.binding.mainLayout.setBackgroundResource(R.color.teal_200);
            for (TextView textView : new TextView[]{holder.binding.nameText, holder.binding.phoneText, holder.binding.levelText}) {
                textView.setTextColor(Color.WHITE);
            }
        } else {
            holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
            for (TextView textView : new TextView[]{holder.binding.nameText, holder.binding.phoneText, holder.binding.levelText}) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return members != null ? members.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMemberBinding binding;

        public ViewHolder(ItemMemberBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index; rows already on screen keep their old highlight until the caller
     * notifies the adapter and they are rebound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
