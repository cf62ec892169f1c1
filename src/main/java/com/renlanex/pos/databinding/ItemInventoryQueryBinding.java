/*
 * Binds the item_inventory_query layout to typed fields for its LinearLayout root and eight
 * TextViews. The inflate methods build the tree and pass its root to bind. bind looks up the eight
 * views in a fixed order, throws on the first missing id, and otherwise builds the binding. This
 * binding has no mainLayout field, so the root is reachable only through getRoot.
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

public final class ItemInventoryQueryBinding implements ViewBinding {
    /**
     * The only handle on the root; bind casts it straight into the constructor call, with no
     * mainLayout copy.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allPriceText;

    @NonNull
    public final TextView averageText;

    @NonNull
    public final TextView barcodeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView operateText;

    @NonNull
    public final TextView purchaseText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView sellPriceText;

    private ItemInventoryQueryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView allPriceText, @NonNull TextView averageText,
            @NonNull TextView barcodeText, @NonNull TextView nameText,
            @NonNull TextView operateText, @NonNull TextView purchaseText,
            @NonNull TextView quantityText, @NonNull TextView sellPriceText) {
        this.rootView = rootView;
        this.allPriceText = allPriceText;
        this.averageText = averageText;
        this.barcodeText = barcodeText;
        this.nameText = nameText;
        this.operateText = operateText;
        this.purchaseText = purchaseText;
        this.quantityText = quantityText;
        this.sellPriceText = sellPriceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInventoryQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent leaves the root without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so its layout parameters come from it, but not attached;
        // attaching happens below, and attachToParent true with a null parent throws
        // NullPointerException in addView.
        View root = inflater.inflate(R.layout.item_inventory_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInventoryQueryBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // Each missing view sets id and breaks out of the block, which otherwise exits only
        // through return, so id is always assigned after it. The order is allPriceText,
        // averageText, barcodeText, nameText, operateText, purchaseText, quantityText,
        // sellPriceText; if averageText and sellPriceText are both missing, averageText is
        // reported.
        missingId: {
            TextView allPriceText = rootView.findViewById(R.id.allPriceText);
            if (allPriceText == null) {
                id = R.id.allPriceText;
                break missingId;
            }

            TextView averageText = rootView.findViewById(R.id.averageText);
            if (averageText == null) {
                id = R.id.averageText;
                break missingId;
            }

            TextView barcodeText = rootView.findViewById(R.id.barcodeText);
            if (barcodeText == null) {
                id = R.id.barcodeText;
                break missingId;
            }

            TextView nameText = rootView.findViewById(R.id.nameText);
            if (nameText == null) {
                id = R.id.nameText;
                break missingId;
            }

            TextView operateText = rootView.findViewById(R.id.operateText);
            if (operateText == null) {
                id = R.id.operateText;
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

            TextView sellPriceText = rootView.findViewById(R.id.sellPriceText);
            if (sellPriceText == null) {
                id = R.id.sellPriceText;
                break missingId;
            }

            // Reached only when all eight lookups found a view; the root cast is the one point
            // where a non-LinearLayout root throws ClassCastException, after every lookup has
            // passed.
            return new ItemInventoryQueryBinding((LinearLayout) rootView, allPriceText, averageText,
                    barcodeText, nameText, operateText, purchaseText, quantityText, sellPriceText);
        }
        // getResourceName gives the package:type/entry name of the missing id, appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
