/*
 * Lists member consumption records as rows showing amount, operator and time. It uses the same row
 * layout as the deposit record list.
 */
package com.renlanex.pos.ui.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.member.model.MemberConsumeModel;
import com.renlanex.pos.databinding.ItemMemberRecordBinding;

import java.util.List;

public class MemberConsumeRecordAdapter extends RecyclerView.Adapter<MemberConsumeRecordAdapter.ViewHolder> {
    private Context context;
    /**
     * Must not be null, because getItemCount calls size() on it without a check.
     */
    private List<MemberConsumeModel> records;

    public MemberConsumeRecordAdapter(Context context, List<MemberConsumeModel> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView adds the row itself.
        return new ViewHolder(ItemMemberRecordBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberConsumeModel model = records.get(position);
        // Consumption records carry no gift amount, so the gift column of the shared layout is
        // hidden on every bind.
        holder.binding.giftAmountText.setVisibility(View.GONE);
        holder.binding.amountText.setText(model.amount);
        holder.binding.operatorText.setText(model.operateUserName);
        holder.binding.timeText.setText(model.createTime);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMemberRecordBinding binding;

        public ViewHolder(ItemMemberRecordBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
