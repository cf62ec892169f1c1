/*
 * Binds the item_inventory_dialog_shop layout to typed view fields. Both inflate methods build the
 * view tree from that layout and pass its root to bind. bind casts the root to LinearLayout, finds
 * the nameText child and builds the binding. getRoot and mainLayout return the same object.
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

public final class ItemInventoryDialogShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same LinearLayout as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView nameText;

    private ItemInventoryDialogShopBinding(@NonNull LinearLayout rootView,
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
    public static ItemInventoryDialogShopBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflated root no layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryDialogShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but not attached, so it takes layout parameters from
        // parent while the add happens below; attachToParent true with a null parent throws
        // NullPointerException in addView.
        View root = inflater.inflate(R.layout.item_inventory_dialog_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInventoryDialogShopBinding bind(@NonNull View rootView) {
        LinearLayout mainLayout = (LinearLayout) rootView;

        TextView nameText = rootView.findViewById(R.id.nameText);
        // A layout without a nameText view fails here instead of leaving the field null, and the
        // message ends with the name getResourceName returns for that id.
        if (nameText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.nameText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemInventoryDialogShopBinding((LinearLayout) rootView, mainLayout, nameText);
    }
}
