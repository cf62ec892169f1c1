/*
 * Binds the item_inventory_dialog_supplier layout to typed fields. The inflate methods inflate
 * that layout and pass its root to bind. bind casts the root to LinearLayout and requires a
 * nameText child before building the binding. mainLayout is the same object getRoot returns.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemInventoryDialogSupplierBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the same cast root as rootView, so the two fields are the same view.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView nameText;

    private ItemInventoryDialogSupplierBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mainLayout, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInventoryDialogSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryDialogSupplierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply layout parameters;
        // attaching, if asked, happens next, and a null parent with attachToParent true throws
        // NullPointerException in addView.
        View root = inflater.inflate(R.layout.item_inventory_dialog_supplier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInventoryDialogSupplierBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        LinearLayout mainLayout = (LinearLayout) rootView;

        TextView nameText = rootView.findViewById(R.id.nameText);
        // Fails fast with the resource name of nameText instead of returning a binding whose field
        // is null.
        if (nameText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.nameText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemInventoryDialogSupplierBinding((LinearLayout) rootView, mainLayout,
                nameText);
    }
}
