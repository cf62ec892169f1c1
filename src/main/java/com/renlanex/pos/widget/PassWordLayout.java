/*
 * Builds a row of six square boxes next to a hidden number field that takes the real input. Each
 * text change redraws every box, with a dot for each digit typed so far. Once the field holds six
 * digits, the text goes to the listener. Tapping the row, or calling requestInput, focuses the
 * field and asks for the keyboard.
 */
package com.renlanex.pos.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlanex.pos.R;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

/**
 * Six boxes for a numeric password. The digits go into a hidden EditText; each box shows a dot
 * for a digit typed, and the password is handed on when the sixth digit is in.
 */
public class PassWordLayout extends LinearLayout {

    public static final int LENGTH = 6;
    private final EditText edit;
    private final TextView[] boxes = new TextView[LENGTH];
    private OnCompleteListener listener;

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        edit = new EditText(context);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the input at six digits, so the completion check below only ever sees lengths 0 to
        // 6.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        edit.setBackgroundColor(Color.TRANSPARENT);
        edit.setTextColor(Color.TRANSPARENT);
        edit.setCursorVisible(false);
        // One pixel wide, with transparent text and background, the field stays in the layout so
        // it can take focus and keys while showing nothing.
        addView(edit, new LayoutParams(1, ScreenUtils.dpToPx(48)));
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(24);
            boxes[i].setBackgroundResource(R.drawable.square_white_stoke);
            LayoutParams lp = new LayoutParams(ScreenUtils.dpToPx(48), ScreenUtils.dpToPx(48));
            lp.setMargins(ScreenUtils.dpToPx(4), 0, ScreenUtils.dpToPx(4), 0);
            addView(boxes[i], lp);
        }
        edit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            for (int i = 0; i < LENGTH; i++) {
                boxes[i].setText(i < s.length() ? "●" : "");
            }
            // Fires on every change that brings the length to six, so deleting a digit and typing
            // it again calls the listener again; with no listener set, nothing happens.
            if (s.length() == LENGTH && listener != null) {
                listener.onComplete(s.toString());
            }
        }));
        setOnClickListener(v -> ScreenUtils.showKeyboard(edit));
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Focuses the hidden field and opens the keyboard for it.
     */
    public void requestInput() {
        ScreenUtils.showKeyboard(edit);
    }

    public interface OnCompleteListener {
        void onComplete(String password);
    }
}
