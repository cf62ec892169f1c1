/*
 * Binds the item_inventory_history_sku layout to typed fields for its root, barcodeText, nameText
 * and the four numbered content TextViews. The inflate methods build the view tree and hand its
 * root to bind. bind looks each child up in a fixed order, throws naming the first missing id, and
 * otherwise builds the binding. mainLayout is the root itself, the same view getRoot returns.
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

public final class ItemInventoryHistorySkuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView barcodeText;

    @NonNull
    public final TextView content1Text;

    @NonNull
    public final TextView content2Text;

    @NonNull
    public final TextView content3Text;

    @NonNull
    public final TextView content4Text;

    /**
     * Not looked up by id; bind assigns the cast root, so this equals rootView.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView nameText;

    private ItemInventoryHistorySkuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView barcodeText, @NonNull TextView content1Text,
            @NonNull TextView content2Text, @NonNull TextView content3Text,
            @NonNull TextView content4Text, @NonNull LinearLayout mainLayout,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.barcodeText = barcodeText;
        this.content1Text = content1Text;
        this.content2Text = content2Text;
        this.content3Text = content3Text;
        this.content4Text = content4Text;
        this.mainLayout = mainLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInventoryHistorySkuBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root takes no layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryHistorySkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout parameters but not attached; attaching waits for
        // the branch below, which throws NullPointerException in addView when parent is null.
        View root = inflater.inflate(R.layout.item_inventory_history_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInventoryHistorySkuBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id.
        int id;
        // Failed lookups set id and break out, and otherwise the block ends in return, so id is
        // always assigned afterwards. Checks go barcodeText, content1Text through content4Text,
        // then nameText; with content2Text and nameText both missing, the message names
        // content2Text.
        missingId: {
            TextView barcodeText = rootView.findViewById(R.id.barcodeText);
            if (barcodeText == null) {
                id = R.id.barcodeText;
                break missingId;
            }

            TextView content1Text = rootView.findViewById(R.id.content1Text);
            if (content1Text == null) {
                id = R.id.content1Text;
                break missingId;
            }

            TextView content2Text = rootView.findViewById(R.id.content2Text);
            if (content2Text == null) {
                id = R.id.content2Text;
                break missingId;
            }

            TextView content3Text = rootView.findViewById(R.id.content3Text);
            if (content3Text == null) {
                id = R.id.content3Text;
                break missingId;
            }

            TextView content4Text = rootView.findViewById(R.id.content4Text);
            if (content4Text == null) {
                id = R.id.content4Text;
                break missingId;
            }

            // Placed between lookups but never null, since it is the argument itself; the cast
            // throws ClassCastException when the root is not a LinearLayout.
            LinearLayout mainLayout = (LinearLayout) rootView;

            TextView nameText = rootView.findViewById(R.id.nameText);
            if (nameText == null) {
                id = R.id.nameText;
                break missingId;
            }

            // Reached only when all six child lookups succeeded.
            return new ItemInventoryHistorySkuBinding((LinearLayout) rootView, barcodeText,
                    content1Text, content2Text, content3Text, content4Text, mainLayout, nameText);
        }
        // getResourceName supplies the id's package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
