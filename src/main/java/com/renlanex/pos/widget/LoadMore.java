/*
 * Drives paging for a RecyclerView that uses a LinearLayoutManager. attach installs a scroll
 * listener that calls LoadMoreListener.onLoadMore whenever the end of the list comes within five
 * items of view and the list holds at least 20 items.
 */
package com.renlanex.pos.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class LoadMore {

    private static final int VISIBLE_THRESHOLD = 5;

    private LoadMoreListener listener;

    public LoadMore(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void attach(RecyclerView recyclerView) {
        // Removes every scroll listener already on the view, including ones added elsewhere, so
        // repeated attach calls do not stack duplicates.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new OnLoadMoreListener());
    }

    private class OnLoadMoreListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Casts without checking, so the view must use a LinearLayoutManager; requireNonNull
            // throws if none is set.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int childCount = recyclerView.getChildCount();
            int totalItemCount = Objects.requireNonNull(layoutManager).getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Items not laid out must be at most the first visible position plus five. With 40
            // items, 10 children and the first visible at 25, 30 <= 30, so loading fires. The
            // check runs on every scroll event, so onLoadMore can be called many times for one
            // page, and the listener must ignore calls while a load is running.
            if ((totalItemCount - childCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
                // Lists under 20 items never ask for more.
                if (listener != null && totalItemCount >= 20) {
                    listener.onLoadMore();
                }
            }
        }


    }


    public interface LoadMoreListener {
        void onLoadMore();
    }


}
