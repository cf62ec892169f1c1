/*
 * Adapts TextWatcher to the single-method OnTextChanged, so a lambda can be passed in.
 * onTextChanged is forwarded with its arguments unchanged, and the before and after callbacks do
 * nothing.
 */
package com.renlanex.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands only onTextChanged on to a lambda.
 */
public class SimpleTextWatcher implements TextWatcher {

    private final OnTextChanged onTextChanged;

    public SimpleTextWatcher(OnTextChanged onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Has one abstract method, so callers can pass a lambda. Its arguments follow
     * TextWatcher.onTextChanged.
     */
    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
