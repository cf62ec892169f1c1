/*
 * Lists member deposit records as rows showing paid amount, gift amount, operator and time. It
 * uses the row layout shared with consumption records.
 */
package com.renlanex.pos.ui.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.member.model.MemberDepositModel;
import com.renlanex.pos.databinding.ItemMemberRecordBinding;

import java.util.List;

public class MemberDepositRecordAdapter extends RecyclerView.Adapter<MemberDepositRecordAdapter.ViewHolder> {
    private Context context;
    /**
     * Must not be null, since getItemCount reads its size without a check.
     */
    private List<MemberDepositModel> records;

    public MemberDepositRecordAdapter(Context context, List<MemberDepositModel> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMemberRecordBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Row fields come from the model at this position, and no formatting is applied here.
        MemberDepositModel model = records.get(position);
        holder.binding.amountText.setText(model.payAmount);
        // Unlike the consumption list, this list keeps the gift column visible and shows each
        // deposit's gift amount in it.
        holder.binding.giftAmountText.setText(model.giftAmount);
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
