package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.databinding.ItemDialogReaderBinding;

import java.util.List;

/**
 * Reader picker list; rows report their index on tap.
 */
public class ChooseReaderAdapter extends RecyclerView.Adapter<ChooseReaderAdapter.ViewHolder> {

    private Context context;
    private List<ReaderInfo> readers;
    private OnClickListener listener;

    public ChooseReaderAdapter(Context context, List<ReaderInfo> readers, OnClickListener listener) {
        this.context = context;
        this.readers = readers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDialogReaderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReaderInfo reader = readers.get(position);
        // The listener is called without a null check and must be supplied.
        holder.b.mainLayout.setOnClickListener(v -> {
            // The index refers to the list passed to the constructor.
            listener.onItemClick(position);
        });
        holder.b.nameText.setText(reader.readerName);
        holder.b.phoneText.setText(reader.phone);
        holder.b.cardNoText.setText(reader.cardNo);
    }

    @Override
    public int getItemCount() {
        return readers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDialogReaderBinding b;

        public ViewHolder(ItemDialogReaderBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
