/*
 * Attaches one shared listener to any number of views, check buttons or adapter views in a single
 * call, so a screen can route several widgets to one handler.
 */
package com.renlanex;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

/**
 * Sets one listener on several views at once.
 */
public class ListenerUtils {

    public static void setClickListener(View.OnClickListener listener, View... views) {
        // A null element throws NullPointerException; an empty argument list does nothing.
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public static void setCheckListener(CompoundButton.OnCheckedChangeListener listener, CompoundButton... buttons) {
        for (CompoundButton button : buttons) {
            button.setOnCheckedChangeListener(listener);
        }
    }

    public static void setItemSelectListener(AdapterView.OnItemSelectedListener listener, AdapterView<?>... views) {
        for (AdapterView<?> view : views) {
            view.setOnItemSelectedListener(listener);
        }
    }
}
