package com.renlanex.pos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds radio buttons spread over several rows; the screens using it uncheck the others
 * themselves.
 */
public class MutilRadioGroup extends LinearLayout {

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
