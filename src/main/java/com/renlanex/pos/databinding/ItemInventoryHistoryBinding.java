/*
 * Binds the item_inventory_history layout to typed fields for its root and nine child views: eight
 * TextViews and the transferLayout container. The inflate methods inflate the layout and pass its
 * root to bind. bind checks the children one by one in a fixed order, reports the first missing id
 * in a NullPointerException, and otherwise builds the binding. The root doubles as mainLayout, so
 * that field and getRoot return the same view.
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

public final class ItemInventoryHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView idText;

    /**
     * Filled from the cast root in bind, not from a lookup, so it is identical to rootView.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView shopText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView takingTypeText;

    @NonNull
    public final TextView timeText;

    /**
     * Looked up by id and typed as LinearLayout, so the view carrying this id has to be a
     * LinearLayout for bind to succeed.
     */
    @NonNull
    public final LinearLayout transferLayout;

    @NonNull
    public final TextView typeNumberText;

    @NonNull
    public final TextView valueText;

    private ItemInventoryHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView idText,
            @NonNull LinearLayout mainLayout, @NonNull TextView quantityText,
            @NonNull TextView shopText, @NonNull TextView statusText,
            @NonNull TextView takingTypeText, @NonNull TextView timeText,
            @NonNull LinearLayout transferLayout, @NonNull TextView typeNumberText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.idText = idText;
        this.mainLayout = mainLayout;
        this.quantityText = quantityText;
        this.shopText = shopText;
        this.statusText = statusText;
        this.takingTypeText = takingTypeText;
        this.timeText = timeText;
        this.transferLayout = transferLayout;
        this.typeNumberText = typeNumberText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInventoryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so parent only supplies layout parameters; the add happens below
        // when asked, and a null parent with attachToParent true throws NullPointerException in
        // addView.
        View root = inflater.inflate(R.layout.item_inventory_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInventoryHistoryBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // Each missing view sets id and breaks out, and the block's only other exit is return, so
        // id is definitely assigned after it. The check order is idText, quantityText, shopText,
        // statusText, takingTypeText, timeText, transferLayout, typeNumberText, valueText; with
        // shopText and valueText both missing, shopText is reported.
        missingId: {
            TextView idText = rootView.findViewById(R.id.idText);
            if (idText == null) {
                id = R.id.idText;
                break missingId;
            }

            // Throws ClassCastException if the root of the inflated layout is not a LinearLayout.
            LinearLayout mainLayout = (LinearLayout) rootView;

            TextView quantityText = rootView.findViewById(R.id.quantityText);
            if (quantityText == null) {
                id = R.id.quantityText;
                break missingId;
            }

            TextView shopText = rootView.findViewById(R.id.shopText);
            if (shopText == null) {
                id = R.id.shopText;
                break missingId;
            }

            TextView statusText = rootView.findViewById(R.id.statusText);
            if (statusText == null) {
                id = R.id.statusText;
                break missingId;
            }

            TextView takingTypeText = rootView.findViewById(R.id.takingTypeText);
            if (takingTypeText == null) {
                id = R.id.takingTypeText;
                break missingId;
            }

            TextView timeText = rootView.findViewById(R.id.timeText);
            if (timeText == null) {
                id = R.id.timeText;
                break missingId;
            }

            // The assignment casts whatever view has this id, so one that is not a LinearLayout
            // throws ClassCastException instead of the missing-view error.
            LinearLayout transferLayout = rootView.findViewById(R.id.transferLayout);
            if (transferLayout == null) {
                id = R.id.transferLayout;
                break missingId;
            }

            TextView typeNumberText = rootView.findViewById(R.id.typeNumberText);
            if (typeNumberText == null) {
                id = R.id.typeNumberText;
                break missingId;
            }

            TextView valueText = rootView.findViewById(R.id.valueText);
            if (valueText == null) {
                id = R.id.valueText;
                break missingId;
            }

            // Reached only after all nine lookups found a view.
            return new ItemInventoryHistoryBinding((LinearLayout) rootView, idText, mainLayout,
                    quantityText, shopText, statusText, takingTypeText, timeText, transferLayout,
                    typeNumberText, valueText);
        }
        // The message ends with the package:type/entry name of the first missing id, as
        // getResourceName returns it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
