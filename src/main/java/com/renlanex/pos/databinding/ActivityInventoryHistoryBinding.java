/*
 * Gives typed access to every view of the inventory history layout without repeated id lookups.
 * Callers either use an inflate overload, which builds the view tree and ends in bind, or pass an
 * already inflated root to bind directly. bind checks each required view in a fixed order. It
 * either returns an instance with every field set or throws naming the first id it could not find,
 * so a returned instance never holds a null field.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;
import com.renlanex.pos.widget.HistoryTimeLayout;

/**
 * All fields are final and set only by the private constructor. Only bind calls it, after every
 * lookup has succeeded.
 */
public final class ActivityInventoryHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateView detailState;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final HistoryTimeLayout historyTimeLayout;

    @NonNull
    public final TextView idText;

    /**
     * inventoryList and skuList are separate RecyclerViews. Nothing here sets an adapter or layout
     * manager on either, so the owning screen must attach those before any rows appear.
     */
    @NonNull
    public final RecyclerView inventoryList;

    @NonNull
    public final StateView listState;

    @NonNull
    public final TextView more1Text;

    @NonNull
    public final TextView more2Text;

    @NonNull
    public final TextView operatorText;

    @NonNull
    public final TextView orderTimeText;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextView skuInfoText;

    @NonNull
    public final RecyclerView skuList;

    @NonNull
    public final LinearLayout supplierLayout;

    @NonNull
    public final TextView supplierText;

    @NonNull
    public final ImageView timeArrowImage;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView title2Text;

    @NonNull
    public final TextView title3Text;

    @NonNull
    public final TextView title4Text;

    @NonNull
    public final TextView title5Text;

    /**
     * Private, so an instance can only come from bind, and every argument has already been checked
     * for null there.
     */
    private ActivityInventoryHistoryBinding(@NonNull LinearLayout rootView, @NonNull StateView detailState,
            @NonNull LinearLayout editLayout, @NonNull HistoryTimeLayout historyTimeLayout,
            @NonNull TextView idText, @NonNull RecyclerView inventoryList, @NonNull StateView listState,
            @NonNull TextView more1Text, @NonNull TextView more2Text, @NonNull TextView operatorText,
            @NonNull TextView orderTimeText, @NonNull EditText searchEdit, @NonNull TextView skuInfoText,
            @NonNull RecyclerView skuList, @NonNull LinearLayout supplierLayout,
            @NonNull TextView supplierText, @NonNull ImageView timeArrowImage,
            @NonNull LinearLayout timeLayout, @NonNull TextView timeText, @NonNull TextView title2Text,
            @NonNull TextView title3Text, @NonNull TextView title4Text, @NonNull TextView title5Text) {
        this.rootView = rootView;
        this.detailState = detailState;
        this.editLayout = editLayout;
        this.historyTimeLayout = historyTimeLayout;
        this.idText = idText;
        this.inventoryList = inventoryList;
        this.listState = listState;
        this.more1Text = more1Text;
        this.more2Text = more2Text;
        this.operatorText = operatorText;
        this.orderTimeText = orderTimeText;
        this.searchEdit = searchEdit;
        this.skuInfoText = skuInfoText;
        this.skuList = skuList;
        this.supplierLayout = supplierLayout;
        this.supplierText = supplierText;
        this.timeArrowImage = timeArrowImage;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.title2Text = title2Text;
        this.title3Text = title3Text;
        this.title4Text = title4Text;
        this.title5Text = title5Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInventoryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and gets no
        // parent-specific LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInventoryHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout attributes become LayoutParams of the parent's type.
        // Attaching is always false here, so inflate returns the layout root itself, which bind
        // needs.
        View root = inflater.inflate(R.layout.activity_inventory_history, parent, false);
        if (attachToParent) {
            // The attach happens here rather than inside the inflater, so bind receives the same
            // root in both cases.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInventoryHistoryBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each lookup stores its id first and breaks out on null, so the first missing view in
        // this order is the one reported. Later views that are also missing go unmentioned.
        missingId: {
            id = R.id.detailState;
            // findViewById searches rootView and all its descendants, so the view may be nested at
            // any depth. A view of the wrong class at this id throws a ClassCastException on
            // assignment instead of yielding null.
            StateView detailState = rootView.findViewById(id);
            if (detailState == null) {
                break missingId;
            }

            id = R.id.editLayout;
            LinearLayout editLayout = rootView.findViewById(id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.historyTimeLayout;
            HistoryTimeLayout historyTimeLayout = rootView.findViewById(id);
            if (historyTimeLayout == null) {
                break missingId;
            }

            id = R.id.idText;
            TextView idText = rootView.findViewById(id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.inventoryList;
            RecyclerView inventoryList = rootView.findViewById(id);
            if (inventoryList == null) {
                break missingId;
            }

            id = R.id.listState;
            StateView listState = rootView.findViewById(id);
            if (listState == null) {
                break missingId;
            }

            id = R.id.more1Text;
            TextView more1Text = rootView.findViewById(id);
            if (more1Text == null) {
                break missingId;
            }

            id = R.id.more2Text;
            TextView more2Text = rootView.findViewById(id);
            if (more2Text == null) {
                break missingId;
            }

            id = R.id.operatorText;
            TextView operatorText = rootView.findViewById(id);
            if (operatorText == null) {
                break missingId;
            }

            id = R.id.orderTimeText;
            TextView orderTimeText = rootView.findViewById(id);
            if (orderTimeText == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.skuInfoText;
            TextView skuInfoText = rootView.findViewById(id);
            if (skuInfoText == null) {
                break missingId;
            }

            id = R.id.skuList;
            RecyclerView skuList = rootView.findViewById(id);
            if (skuList == null) {
                break missingId;
            }

            id = R.id.supplierLayout;
            LinearLayout supplierLayout = rootView.findViewById(id);
            if (supplierLayout == null) {
                break missingId;
            }

            id = R.id.supplierText;
            TextView supplierText = rootView.findViewById(id);
            if (supplierText == null) {
                break missingId;
            }

            id = R.id.timeArrowImage;
            ImageView timeArrowImage = rootView.findViewById(id);
            if (timeArrowImage == null) {
                break missingId;
            }

            id = R.id.timeLayout;
            LinearLayout timeLayout = rootView.findViewById(id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.title2Text;
            TextView title2Text = rootView.findViewById(id);
            if (title2Text == null) {
                break missingId;
            }

            id = R.id.title3Text;
            TextView title3Text = rootView.findViewById(id);
            if (title3Text == null) {
                break missingId;
            }

            id = R.id.title4Text;
            TextView title4Text = rootView.findViewById(id);
            if (title4Text == null) {
                break missingId;
            }

            id = R.id.title5Text;
            TextView title5Text = rootView.findViewById(id);
            if (title5Text == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast still throws a
            // ClassCastException if the root passed in is not a LinearLayout.
            return new ActivityInventoryHistoryBinding((LinearLayout) rootView, detailState,
                    editLayout, historyTimeLayout, idText, inventoryList, listState, more1Text,
                    more2Text, operatorText, orderTimeText, searchEdit, skuInfoText, skuList,
                    supplierLayout, supplierText, timeArrowImage, timeLayout, timeText, title2Text,
                    title3Text, title4Text, title5Text);
        }
        // getResourceName gives the full "package:type/entry" form. For example, when searchEdit
        // is the first missing view the name is "com.renlanex.pos:id/searchEdit".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at bind time rather than surfacing later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
