package com.renlanex.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {

    /**
     * A height change smaller than this is not taken for the keyboard (status or navigation bars).
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    private final View rootView;
    private int rootViewVisibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first layout only records the height.
            int diff = rootViewVisibleHeight == 0 ? 0 : rootViewVisibleHeight - visibleHeight;
            if (diff > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardShow(diff);
            } else if (-diff > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardHide(-diff);
            }
            rootViewVisibleHeight = visibleHeight;
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
