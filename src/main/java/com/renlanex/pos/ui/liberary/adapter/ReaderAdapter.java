/*
 * Shows readers as rows of name, phone and card number, and highlights the row at selectPosition.
 * Taps only report the index to OnClickListener. The caller decides the selection through
 * setSelectPosition and must refresh the rows, since neither the tap nor the setter notifies the
 * adapter.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.databinding.ItemReaderBinding;

import java.util.List;

public class ReaderAdapter extends RecyclerView.Adapter<ReaderAdapter.ViewHolder> {

    private Context context;
    private List<ReaderInfo> readers;
    private OnClickListener listener;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    private int selectPosition = -1;

    public ReaderAdapter(Context context, List<ReaderInfo> readers, OnClickListener listener) {
        this.context = context;
        this.readers = readers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemReaderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The three text views are gathered so that one loop can recolour them in either state.
        TextView[] textViews = new TextView[]{holder.b.nameText, holder.b.phoneText, holder.b.idText};
        ReaderInfo reader = readers.get(position);
        holder.b.nameText.setText(reader.readerName);
        // Concatenating with an empty string turns the phone into text whatever its type; a null
        // phone shows as the word null.
        holder.b.phoneText.setText("" + reader.phone);
        holder.b.idText.setText(reader.cardNo);

        holder.b.mainLayout.setOnClickListener(v -> {
            listener.onClick(position);
        });

        // Both branches set the background and the text colours because holders are reused across
        // rows.
        if (selectPosition == position) {
            holder.b.mainLayout.setBackgroundResource(R.color.teal_200);
            for (TextView v : textViews) {
                v.setTextColor(Color.WHITE);
            }
        } else {
            holder.b.mainLayout.setBackgroundResource(R.color.brown_50);
            for (TextView v : textViews) {
                v.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return readers != null ? readers.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemReaderBinding b;

        public ViewHolder(ItemReaderBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Stores the index only; a notify call must follow so that the previous and the new rows
     * redraw.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
