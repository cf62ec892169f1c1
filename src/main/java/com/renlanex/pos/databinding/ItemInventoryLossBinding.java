/*
 * Binds the item_inventory_loss layout to typed fields for its root and five children: the
 * deleteLayout container and four TextViews. The inflate methods inflate the layout and pass its
 * root to bind. bind checks the children in a fixed order and throws on the first one it cannot
 * find; otherwise it builds the binding. mainLayout holds the root itself, the same object getRoot
 * returns.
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

public final class ItemInventoryLossBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView barcodeText;

    /**
     * Typed as LinearLayout, so the view with this id must be a LinearLayout for bind to succeed.
     */
    @NonNull
    public final LinearLayout deleteLayout;

    /**
     * Set from the cast root in bind rather than found by id, so it is the same view as rootView.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView reasonText;

    private ItemInventoryLossBinding(@NonNull LinearLayout rootView,
            @NonNull TextView barcodeText, @NonNull LinearLayout deleteLayout,
            @NonNull LinearLayout mainLayout, @NonNull TextView nameText,
            @NonNull TextView quantityText, @NonNull TextView reasonText) {
        this.rootView = rootView;
        this.barcodeText = barcodeText;
        this.deleteLayout = deleteLayout;
        this.mainLayout = mainLayout;
        this.nameText = nameText;
        this.quantityText = quantityText;
        this.reasonText = reasonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInventoryLossBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no container supplies layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryLossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so parent only provides layout parameters; the add below runs when
        // requested and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_inventory_loss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInventoryLossBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // Any failed lookup stores its id and breaks here, and the block's only other exit is
        // return, so id is set whenever the lines after it run. Order is barcodeText,
        // deleteLayout, nameText, quantityText, reasonText; if deleteLayout and reasonText are
        // both absent, only deleteLayout is named.
        missingId: {
            TextView barcodeText = rootView.findViewById(R.id.barcodeText);
            if (barcodeText == null) {
                id = R.id.barcodeText;
                break missingId;
            }

            // The assignment casts the found view, so a non-LinearLayout with this id throws
            // ClassCastException rather than the missing-view exception.
            LinearLayout deleteLayout = rootView.findViewById(R.id.deleteLayout);
            if (deleteLayout == null) {
                id = R.id.deleteLayout;
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout mainLayout = (LinearLayout) rootView;

            TextView nameText = rootView.findViewById(R.id.nameText);
            if (nameText == null) {
                id = R.id.nameText;
                break missingId;
            }

            TextView quantityText = rootView.findViewById(R.id.quantityText);
            if (quantityText == null) {
                id = R.id.quantityText;
                break missingId;
            }

            TextView reasonText = rootView.findViewById(R.id.reasonText);
            if (reasonText == null) {
                id = R.id.reasonText;
                break missingId;
            }

            return new ItemInventoryLossBinding((LinearLayout) rootView, barcodeText, deleteLayout,
                    mainLayout, nameText, quantityText, reasonText);
        }
        // The message is completed with the id's package:type/entry name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
