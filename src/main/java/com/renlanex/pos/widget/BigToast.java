/*
 * Shows a vertically centred short toast, built from a custom layout with one text view, through a
 * lazily created shared instance.
 */
package com.renlanex.pos.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renlanex.pos.R;
import com.renlanex.pos.utils.logger.L;

public class BigToast {

    private static BigToast toastCommom;

    /**
     * Creates the instance on the first call and returns that same one afterwards; it holds no
     * state.
     */
    public static BigToast getInstance() {
        if (toastCommom == null) {
            toastCommom = new BigToast();
        }
        return toastCommom;
    }

    /**
     * Inflates a fresh view and Toast on every call, so overlapping calls each show their own
     * toast. Any exception while building or showing is logged with L.d and dropped.
     */
    public void showToast(Context context, String content) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.view_big_toast, null);
            TextView textView = view.findViewById(R.id.text);
            textView.setText(content);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }catch (Exception e){
            L.d("弹框冲突");
        }
    }

}
