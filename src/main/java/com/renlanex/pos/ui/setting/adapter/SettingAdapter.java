/*
 * Builds the settings menu from the string array R.array.setting_type, one row per entry, and
 * reports taps by position. The field position marks the highlighted entry, which gets a teal
 * background and white text while the other rows get the default background and text color.
 * setPosition only stores the index, so the caller must trigger a rebind. When the app's
 * CHANNEL_NAME meta-data holds one particular value, the last entry's row is hidden.
 */
package com.renlanex.pos.ui.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.ItemFragmentTypeBinding;
import com.renlanex.pos.device.DeviceInfoUtils;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {
    String[] types;
    Context context;
    /**
     * Index of the highlighted row. onBindViewHolder has a parameter with the same name that
     * shadows it, which is why the comparison uses this.position.
     */
    private int position = 0;

    private OnItemClickListener listener;

    public SettingAdapter(Context context, OnItemClickListener listener) {
        // The array is read once at construction, so the row count stays fixed for the adapter's
        // lifetime.
        this.types = context.getResources().getStringArray(R.array.setting_type);
        this.listener = listener;
        this.context = context;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFragmentTypeBinding binding = ItemFragmentTypeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused, so every row is made visible again before it is bound.
        holder.binding.mainLayout.setVisibility(View.VISIBLE);
        if (holder.binding.mainLayout.getVisibility() == View.VISIBLE) {
            holder.binding.typeText.setText(types[position]);
            holder.binding.mainLayout.setOnClickListener(v -> {
                // The tap reports the bound position; updating the highlight is left to the
                // listener through setPosition.
                listener.onClick(position);
            });
            if (this.position == position) {
                holder.binding.mainLayout.setBackgroundResource(R.color.teal_200);
                holder.binding.typeText.setTextColor(ContextCompat.getColor(context, android.R.color.white));

            } else {
                holder.binding.mainLayout.setBackgroundResource(R.color.brown_50);
                holder.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        }
        // For that one channel value, the last row is hidden after binding, but it still counts
        // toward getItemCount. For example, with five entries, index 4 binds normally and then
        // becomes GONE.
        if (DeviceInfoUtils.getMetaData(context, "CHANNEL_NAME").equals("chuangshi") && position == types.length - 1) {
            holder.binding.mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return types.length;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFragmentTypeBinding binding;

        public ViewHolder(ItemFragmentTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
