// Stand-in for nukc StateView (not served here): an invisible placeholder that inflates the loading / retry / empty
// layouts set on it into its parent at its own position, shows one at a time, and calls the retry listener on a retry click.
package com.github.nukc.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StateView extends View {
    private static final int EMPTY = 0, RETRY = 1, LOADING = 2;
    private final int[] resources = new int[3];
    private final int[] inflated = new int[3];
    private final View[] views = new View[3];
    private OnRetryClickListener retryClickListener;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    public void setEmptyResource(int layoutResource) {
        resources[EMPTY] = layoutResource;
    }

    public void setRetryResource(int layoutResource) {
        resources[RETRY] = layoutResource;
    }

    public void setLoadingResource(int layoutResource) {
        resources[LOADING] = layoutResource;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryClickListener = listener;
    }

    public View showEmpty() {
        return show(EMPTY);
    }

    public View showRetry() {
        return show(RETRY);
    }

    public View showLoading() {
        return show(LOADING);
    }

    public void showContent() {
        show(-1);
    }

    private View show(int state) {
        if (state >= 0 && (views[state] == null || inflated[state] != resources[state])) {
            removeState(state);
            views[state] = inflate(state);
            inflated[state] = resources[state];
        }
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) views[i].setVisibility(i == state ? VISIBLE : GONE);
        }
        return state >= 0 ? views[state] : null;
    }

    private View inflate(int state) {
        ViewGroup parent = (ViewGroup) getParent();
        // In this stub, a resource left at 0 gives a blank clickable View, whereas nukc StateView
        // falls back to its own default empty, retry and loading layouts.
        View view = resources[state] != 0
                ? LayoutInflater.from(getContext()).inflate(resources[state], parent, false)
                : new View(getContext());
        view.setClickable(true);
        if (state == RETRY) {
            view.setOnClickListener(v -> {
                if (retryClickListener != null) {
                    showLoading();
                    retryClickListener.onRetryClick();
                }
            });
        }
        if (parent != null) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) parent.addView(view, parent.indexOfChild(this), lp);
            else parent.addView(view, parent.indexOfChild(this));
        }
        return view;
    }

    private void removeState(int state) {
        if (views[state] != null && views[state].getParent() instanceof ViewGroup) {
            ((ViewGroup) views[state].getParent()).removeView(views[state]);
        }
        views[state] = null;
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
