/*
 * Lists bookshelves as rows showing code and book count, each with edit and delete actions. Those
 * actions report the row's index to the OnClickListener passed in. The adapter keeps no state
 * beyond the list and the listener, so the caller resolves the index against its own list and
 * refreshes the rows itself.
 */
package com.renlanex.pos.ui.liberary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.liberary.model.Bookshelf;
import com.renlanex.pos.databinding.ItemBookshelfBinding;

import java.util.List;

public class BookshelfAdapter extends RecyclerView.Adapter<BookshelfAdapter.ViewHolder> {

    private Context context;
    private List<Bookshelf> bookshelves;
    private OnClickListener listener;

    public BookshelfAdapter(Context context, List<Bookshelf> bookshelves, OnClickListener listener) {
        this.context = context;
        this.bookshelves = bookshelves;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBookshelfBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bookshelf bookshelf = bookshelves.get(position);
        holder.b.idText.setText(bookshelf.bookshelfCode);
        // Concatenating with an empty string turns the count into text, so setText never receives
        // it as a bare int, which it would take as a resource id.
        holder.b.countText.setText("" + bookshelf.bookNum);

        // The index captured here is the one at bind time, and the listener receives it unchanged.
        holder.b.editText.setOnClickListener(v -> {
            listener.onItemEdit(position);
        });
        holder.b.deleteText.setOnClickListener(v -> {
            listener.onItemDelete(position);
        });
    }

    @Override
    public int getItemCount() {
        return bookshelves.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBookshelfBinding b;

        public ViewHolder(ItemBookshelfBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    /**
     * Both callbacks get the adapter position of the tapped row.
     */
    public interface OnClickListener {
        void onItemEdit(int position);

        void onItemDelete(int position);
    }
}
