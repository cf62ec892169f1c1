/*
 * Shows one checkbox per book, labelled with its identification code, and keeps the tick states in
 * a map keyed by list position. The constructor seeds that map from each book's disabled flag.
 * onBindViewHolder reads the map to draw each box and writes the user's toggles back into it.
 * Callers collect the result through getCheckStatus.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.liberary.model.BookStatus;
import com.renlanex.pos.databinding.ItemBookPrintBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookPrintAdapter extends RecyclerView.Adapter<BookPrintAdapter.ViewHolder> {

    private Context context;
    /**
     * Position-to-ticked map, filled once in the constructor. For books [enabled, disabled] it
     * starts as {0=true, 1=false}. Keys are list indexes, so they only line up with books while
     * that list keeps its order and size.
     */
    private Map<Integer, Boolean> checkStatus = new HashMap<>();
    private List<BookStatus> books;

    public BookPrintAdapter(Context context, List<BookStatus> books) {
        this.context = context;
        this.books = books;
        // Enabled books start ticked and disabled ones unticked; books must be non-null here,
        // since size() is called on it.
        for (int i = 0; i < books.size(); i++) {
            checkStatus.put(i, !books.get(i).isDisabled());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBookPrintBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookStatus book = books.get(position);
        holder.b.bookCheck.setText("图书编码：" + book.identificationCode);
        // Detach the recycled holder's listener so it doesn't overwrite another position's state
        holder.b.bookCheck.setOnCheckedChangeListener(null);
        // Compares by reference with Boolean.TRUE. The stored values come from autoboxing, and a
        // missing key gives null, which draws as unticked.
        holder.b.bookCheck.setChecked(checkStatus.get(position) == Boolean.TRUE);
        holder.b.bookCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkStatus.put(position, isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return books != null ? books.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBookPrintBinding b;

        public ViewHolder(ItemBookPrintBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    /**
     * Returns the field itself rather than a copy, so it reflects every toggle made up to the
     * moment it is read.
     */
    public Map<Integer, Boolean> getCheckStatus() {
        return checkStatus;
    }
}
