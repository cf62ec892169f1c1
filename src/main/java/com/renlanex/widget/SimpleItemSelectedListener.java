/*
 * Adapts AdapterView.OnItemSelectedListener to the single-method OnItemSelected, so a lambda can
 * be passed in. Selections are forwarded with all four arguments unchanged, and onNothingSelected
 * does nothing.
 */
package com.renlanex.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemSelectedListener that hands onItemSelected on to a lambda; nothing-selected is ignored.
 */
public class SimpleItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * The constructor does not check this for null, so a null here only fails when the first
     * selection is forwarded.
     */
    private final OnItemSelected onItemSelected;

    public SimpleItemSelectedListener(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        onItemSelected.onItemSelected(parent, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Has one abstract method, so a lambda or method reference fits.
     */
    public interface OnItemSelected {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }
}
