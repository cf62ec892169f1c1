// Stand-in for MPAndroidChart (not served here): common settings of chart components.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;
    protected float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float sizeDp) {
        // MPAndroidChart clamps the text size to between 6 and 24; this stub keeps any value.
        textSize = sizeDp;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setYOffset(float offsetDp) {
        yOffset = offsetDp;
    }

    public float getYOffset() {
        return yOffset;
    }
}
