/*
 * Shows operators in a RecyclerView, one row each with phone number and nickname, and passes
 * password, delete and row taps to an OnClickListener by adapter position. The adapter keeps one
 * highlighted index, selectPosition, which starts at 0 and is read only while binding. A caller
 * that changes it through setSelectPosition must also have the adapter rebind, or the highlight
 * will not move.
 */
package com.renlanex.pos.ui.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.permission.model.Operator;
import com.renlanex.pos.databinding.ItemOperatorBinding;

import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.ViewHolder> {
    /**
     * The list is held by reference as given to the constructor. getItemCount and binding read it
     * directly, so its size must match what the adapter was last notified of.
     */
    private List<Operator> operators;
    private Context context;
    private OnClickListener listener;
    /**
     * Index of the highlighted row. Because it starts at 0, the first row is highlighted until a
     * caller picks another.
     */
    private int selectPosition = 0;


    public OperatorAdapter(Context context, List<Operator> operators, OnClickListener listener) {
        this.context = context;
        this.operators = operators;
        this.listener = listener;
    }

    @Override
    public OperatorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOperatorBinding binding = ItemOperatorBinding.inflate(
                LayoutInflater.from(this.context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OperatorAdapter.ViewHolder holder, int position) {
        Operator operator = operators.get(position);
        holder.binding.phoneText.setText(operator.phonenumber);
        holder.binding.nameText.setText(operator.nickName);
        // Each callback receives the position captured at bind time, not the Operator, so the
        // listener looks the operator up in its own list.
        holder.binding.passwordText.setOnClickListener(v -> {
            listener.onPasswordClick(position);
        });
        holder.binding.deleteLayout.setOnClickListener(v -> {
            listener.onDelete(position);
        });

        holder.binding.mainLayout.setOnClickListener(v -> {
            listener.onItemClick(position);
        });

        // Both branches set a background because holders are recycled; each bind must overwrite
        // the color a previous row left behind.
        if (selectPosition == position) {
            holder.binding.mainLayout.setBackgroundResource(R.color.blue_grey_100);
        } else {
            holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
        }
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemOperatorBinding binding;

        public ViewHolder(ItemOperatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickListener {
        void onPasswordClick(int position);

        void onItemClick(int position);

        void onDelete(int position);
    }


}
