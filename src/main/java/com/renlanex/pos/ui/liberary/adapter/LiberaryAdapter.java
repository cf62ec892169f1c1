/*
 * Supplies a list of type labels from a string-array resource chosen by the user's permissions,
 * and highlights the row at the stored position. Taps go to OnItemClickListener with the row
 * index. The caller moves the highlight through setPosition and must refresh the list itself,
 * because neither the tap nor the setter notifies the adapter.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.ItemFragmentTypeBinding;

public class LiberaryAdapter extends RecyclerView.Adapter<LiberaryAdapter.ViewHolder> {
    private String[] types;
    /**
     * Index of the highlighted row. It is 0 by default, so the first row starts highlighted. It
     * shares its name with onBindViewHolder's parameter, hence this.position there.
     */
    private int position = 0;
    private OnItemClickListener listener;
    private Context context;

    public LiberaryAdapter(Context context, OnItemClickListener listener) {
        // Users whose permissions include the setting key get the liberary_type array; all others
        // get liberary_type_no_permission. The choice is made once, at construction.
        if(UserInfo.getPermissions().contains("v1:book:setting")) {
            types = context.getResources().getStringArray(R.array.liberary_type);
        }else{
            types = context.getResources().getStringArray(R.array.liberary_type_no_permission);
        }
        this.listener = listener;
        this.context = context;
    }

    /**
     * Only stores the index; the highlight moves after the caller triggers a rebind.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFragmentTypeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows whose mainLayout is not visible are left as they were: no text, listener or colours
        // are set on them.
        if(holder.b.mainLayout.getVisibility() == View.VISIBLE){
            holder.b.typeText.setText(types[position]);

            holder.b.mainLayout.setOnClickListener(v -> {
                listener.onClick(position);
            });
            // The highlighted row gets teal_200 with white text and every other row gets brown_50
            // with colorText. Setting both cases also resets recycled holders.
            if (this.position == position) {
                holder.b.mainLayout.setBackgroundResource(R.color.teal_200);
                holder.b.typeText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            } else {
                holder.b.mainLayout.setBackgroundResource(R.color.brown_50);
                holder.b.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        }
    }

    @Override
    public int getItemCount() {
        return types.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ItemFragmentTypeBinding b;

        public ViewHolder(ItemFragmentTypeBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
