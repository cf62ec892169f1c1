/*
 * Binds the item_inventory_dialog_sku layout to typed fields for its root and the barcodeText,
 * nameText and priceText views. The inflate methods build the tree and hand its root to bind. bind
 * looks each child up in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. mainLayout and getRoot refer to the same LinearLayout.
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

public final class ItemInventoryDialogSkuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView barcodeText;

    /**
     * Holds the root itself, not a child found by id, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    private ItemInventoryDialogSkuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView barcodeText, @NonNull LinearLayout mainLayout,
            @NonNull TextView nameText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.barcodeText = barcodeText;
        this.mainLayout = mainLayout;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInventoryDialogSkuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryDialogSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the branch below so the parent can supply layout parameters without
        // the inflater adding the view; attachToParent true needs a non-null parent, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_inventory_dialog_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInventoryDialogSkuBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // Each failed lookup stores its id and breaks out of this block, and the block otherwise
        // ends only in return, so id is always assigned when the lines after it run. Checks run
        // barcodeText, nameText, priceText, so with barcodeText and priceText both absent only
        // barcodeText is reported.
        missingId: {
            TextView barcodeText = rootView.findViewById(R.id.barcodeText);
            if (barcodeText == null) {
                id = R.id.barcodeText;
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout; this cast needs no
            // null check, because the root is the view passed in.
            LinearLayout mainLayout = (LinearLayout) rootView;

            TextView nameText = rootView.findViewById(R.id.nameText);
            if (nameText == null) {
                id = R.id.nameText;
                break missingId;
            }

            TextView priceText = rootView.findViewById(R.id.priceText);
            if (priceText == null) {
                id = R.id.priceText;
                break missingId;
            }

            return new ItemInventoryDialogSkuBinding((LinearLayout) rootView, barcodeText,
                    mainLayout, nameText, priceText);
        }
        // getResourceName returns the package:type/entry form of the id, which becomes the tail of
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
