/*
 * Binds the item_inventory_handle layout to typed fields for its root and eight child views, two
 * of them the deleteLayout container and the rest TextViews. The inflate methods build the tree
 * from the layout and pass its root to bind. bind looks up the children in a fixed order, stops at
 * the first missing one and throws naming it; only when all eight are found does it build the
 * binding. mainLayout is the root itself, shared with getRoot.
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

public final class ItemInventoryHandleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView barcodeText;

    /**
     * Found by id like the TextViews, but typed as LinearLayout, so bind needs the view with this
     * id to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout deleteLayout;

    /**
     * Not looked up by id; bind fills it with the cast root, the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView purchaseTaxText;

    @NonNull
    public final TextView purchaseText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView unitText;

    private ItemInventoryHandleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView barcodeText, @NonNull LinearLayout deleteLayout,
            @NonNull LinearLayout mainLayout, @NonNull TextView nameText,
            @NonNull TextView priceText, @NonNull TextView purchaseTaxText,
            @NonNull TextView purchaseText, @NonNull TextView quantityText,
            @NonNull TextView unitText) {
        this.rootView = rootView;
        this.barcodeText = barcodeText;
        this.deleteLayout = deleteLayout;
        this.mainLayout = mainLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.purchaseTaxText = purchaseTaxText;
        this.purchaseText = purchaseText;
        this.quantityText = quantityText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInventoryHandleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent means no container supplies layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryHandleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent so it gets layout parameters from it, but is added
        // only in the branch below; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_inventory_handle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInventoryHandleBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // Every failed lookup records its id and breaks here, and the only other exit from the
        // block is the return, so id is always set once execution passes the block. The order is
        // barcodeText, deleteLayout, nameText, priceText, purchaseTaxText, purchaseText,
        // quantityText, unitText; if both deleteLayout and unitText are absent, the message names
        // deleteLayout.
        missingId: {
            TextView barcodeText = rootView.findViewById(R.id.barcodeText);
            if (barcodeText == null) {
                id = R.id.barcodeText;
                break missingId;
            }

            // The found view is cast by the assignment, so a view with this id that is not a
            // LinearLayout throws ClassCastException, not the missing-view exception.
            LinearLayout deleteLayout = rootView.findViewById(R.id.deleteLayout);
            if (deleteLayout == null) {
                id = R.id.deleteLayout;
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // LinearLayout; it needs no null check, since it is the argument itself.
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

            TextView purchaseTaxText = rootView.findViewById(R.id.purchaseTaxText);
            if (purchaseTaxText == null) {
                id = R.id.purchaseTaxText;
                break missingId;
            }

            TextView purchaseText = rootView.findViewById(R.id.purchaseText);
            if (purchaseText == null) {
                id = R.id.purchaseText;
                break missingId;
            }

            TextView quantityText = rootView.findViewById(R.id.quantityText);
            if (quantityText == null) {
                id = R.id.quantityText;
                break missingId;
            }

            TextView unitText = rootView.findViewById(R.id.unitText);
            if (unitText == null) {
                id = R.id.unitText;
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views.
            return new ItemInventoryHandleBinding((LinearLayout) rootView, barcodeText,
                    deleteLayout, mainLayout, nameText, priceText, purchaseTaxText, purchaseText,
                    quantityText, unitText);
        }
        // getResourceName yields the id's package:type/entry name, which is appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
