/*
 * Binds the main screen's views to typed fields: many LinearLayout entries, plain View fields
 * named as lines, a FrameLayout, and the time and title texts. inflate creates the view tree and
 * hands its root to bind. bind looks up each id in a fixed order and either returns an instance
 * with every field set or throws naming the first id it could not find. The fields are fixed once
 * bind returns, so views added or removed later are not reflected in them.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

/**
 * All 27 public fields are final, non-null and assigned once by the private constructor, so code
 * holding the binding can read them without null checks.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bonusLayout;

    /**
     * Typed as plain View, so any view class at bonusLine passes the lookup. The same holds for
     * cardLine, expressLine, inventoryLine, liberaryLine, memberLine and reportLine.
     */
    @NonNull
    public final View bonusLine;

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final View cardLine;

    @NonNull
    public final LinearLayout cashboxLayout;

    @NonNull
    public final LinearLayout cashierLayout;

    @NonNull
    public final LinearLayout creditBillLayout;

    @NonNull
    public final LinearLayout expressLayout;

    @NonNull
    public final View expressLine;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout helpLayout;

    @NonNull
    public final LinearLayout inventoryLayout;

    @NonNull
    public final View inventoryLine;

    @NonNull
    public final LinearLayout liberaryLayout;

    @NonNull
    public final View liberaryLine;

    @NonNull
    public final LinearLayout lockScreenLayout;

    @NonNull
    public final LinearLayout memberLayout;

    @NonNull
    public final View memberLine;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final LinearLayout orderLayout;

    @NonNull
    public final LinearLayout reportLayout;

    @NonNull
    public final View reportLine;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final LinearLayout skuLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout turnOverLayout;

    /**
     * Parameter order must match the argument order in bind. Many parameters share the
     * LinearLayout or View type, so swapping two would still compile but bind fields to the wrong
     * views.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bonusLayout,
            @NonNull View bonusLine, @NonNull LinearLayout cardLayout, @NonNull View cardLine,
            @NonNull LinearLayout cashboxLayout, @NonNull LinearLayout cashierLayout,
            @NonNull LinearLayout creditBillLayout, @NonNull LinearLayout expressLayout,
            @NonNull View expressLine, @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout helpLayout, @NonNull LinearLayout inventoryLayout,
            @NonNull View inventoryLine, @NonNull LinearLayout liberaryLayout,
            @NonNull View liberaryLine, @NonNull LinearLayout lockScreenLayout,
            @NonNull LinearLayout memberLayout, @NonNull View memberLine,
            @NonNull LinearLayout messageLayout, @NonNull LinearLayout orderLayout,
            @NonNull LinearLayout reportLayout, @NonNull View reportLine,
            @NonNull LinearLayout settingLayout, @NonNull LinearLayout skuLayout,
            @NonNull TextView timeText, @NonNull TextView titleText,
            @NonNull LinearLayout turnOverLayout) {
        this.rootView = rootView;
        this.bonusLayout = bonusLayout;
        this.bonusLine = bonusLine;
        this.cardLayout = cardLayout;
        this.cardLine = cardLine;
        this.cashboxLayout = cashboxLayout;
        this.cashierLayout = cashierLayout;
        this.creditBillLayout = creditBillLayout;
        this.expressLayout = expressLayout;
        this.expressLine = expressLine;
        this.frameLayout = frameLayout;
        this.helpLayout = helpLayout;
        this.inventoryLayout = inventoryLayout;
        this.inventoryLine = inventoryLine;
        this.liberaryLayout = liberaryLayout;
        this.liberaryLine = liberaryLine;
        this.lockScreenLayout = lockScreenLayout;
        this.memberLayout = memberLayout;
        this.memberLine = memberLine;
        this.messageLayout = messageLayout;
        this.orderLayout = orderLayout;
        this.reportLayout = reportLayout;
        this.reportLine = reportLine;
        this.settingLayout = settingLayout;
        this.skuLayout = skuLayout;
        this.timeText = timeText;
        this.titleText = titleText;
        this.turnOverLayout = turnOverLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root received by bind.
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and no parent LayoutParams are built.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams from the
        // parent while still returning the layout root itself.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // The root is attached only after inflation, so bind below receives the same root
            // whether or not the caller asked to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It lives outside the labeled block so the
        // failure path below can still read it.
        int id;
        // The labeled block serves as an early exit: each null lookup breaks out here, skips the
        // constructor call and falls through to the throw.
        missingId: {
            id = R.id.bonusLayout;
            // The lookup searches the whole subtree of rootView. A view that is found but is of
            // another class throws a ClassCastException at this assignment.
            LinearLayout bonusLayout = rootView.findViewById(id);
            if (bonusLayout == null) {
                break missingId;
            }

            id = R.id.bonusLine;
            // For View-typed lookups like this one, only the view's presence is checked, not its
            // class.
            View bonusLine = rootView.findViewById(id);
            if (bonusLine == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            LinearLayout cardLayout = rootView.findViewById(id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.cardLine;
            View cardLine = rootView.findViewById(id);
            if (cardLine == null) {
                break missingId;
            }

            id = R.id.cashboxLayout;
            LinearLayout cashboxLayout = rootView.findViewById(id);
            if (cashboxLayout == null) {
                break missingId;
            }

            id = R.id.cashierLayout;
            LinearLayout cashierLayout = rootView.findViewById(id);
            if (cashierLayout == null) {
                break missingId;
            }

            id = R.id.creditBillLayout;
            LinearLayout creditBillLayout = rootView.findViewById(id);
            if (creditBillLayout == null) {
                break missingId;
            }

            id = R.id.expressLayout;
            LinearLayout expressLayout = rootView.findViewById(id);
            if (expressLayout == null) {
                break missingId;
            }

            id = R.id.expressLine;
            View expressLine = rootView.findViewById(id);
            if (expressLine == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.helpLayout;
            LinearLayout helpLayout = rootView.findViewById(id);
            if (helpLayout == null) {
                break missingId;
            }

            id = R.id.inventoryLayout;
            LinearLayout inventoryLayout = rootView.findViewById(id);
            if (inventoryLayout == null) {
                break missingId;
            }

            id = R.id.inventoryLine;
            View inventoryLine = rootView.findViewById(id);
            if (inventoryLine == null) {
                break missingId;
            }

            id = R.id.liberaryLayout;
            LinearLayout liberaryLayout = rootView.findViewById(id);
            if (liberaryLayout == null) {
                break missingId;
            }

            id = R.id.liberaryLine;
            View liberaryLine = rootView.findViewById(id);
            if (liberaryLine == null) {
                break missingId;
            }

            id = R.id.lockScreenLayout;
            LinearLayout lockScreenLayout = rootView.findViewById(id);
            if (lockScreenLayout == null) {
                break missingId;
            }

            id = R.id.memberLayout;
            LinearLayout memberLayout = rootView.findViewById(id);
            if (memberLayout == null) {
                break missingId;
            }

            id = R.id.memberLine;
            View memberLine = rootView.findViewById(id);
            if (memberLine == null) {
                break missingId;
            }

            id = R.id.messageLayout;
            LinearLayout messageLayout = rootView.findViewById(id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.orderLayout;
            LinearLayout orderLayout = rootView.findViewById(id);
            if (orderLayout == null) {
                break missingId;
            }

            id = R.id.reportLayout;
            LinearLayout reportLayout = rootView.findViewById(id);
            if (reportLayout == null) {
                break missingId;
            }

            id = R.id.reportLine;
            View reportLine = rootView.findViewById(id);
            if (reportLine == null) {
                break missingId;
            }

            id = R.id.settingLayout;
            LinearLayout settingLayout = rootView.findViewById(id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.skuLayout;
            LinearLayout skuLayout = rootView.findViewById(id);
            if (skuLayout == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.turnOverLayout;
            LinearLayout turnOverLayout = rootView.findViewById(id);
            if (turnOverLayout == null) {
                break missingId;
            }

            // Reached only if every lookup returned a view. Arguments follow the constructor's
            // parameter order, and the root cast fails if the layout root is not a LinearLayout.
            return new ActivityMainBinding((LinearLayout) rootView, bonusLayout, bonusLine,
                    cardLayout, cardLine, cashboxLayout, cashierLayout, creditBillLayout,
                    expressLayout, expressLine, frameLayout, helpLayout, inventoryLayout,
                    inventoryLine, liberaryLayout, liberaryLine, lockScreenLayout, memberLayout,
                    memberLine, messageLayout, orderLayout, reportLayout, reportLine, settingLayout,
                    skuLayout, timeText, titleText, turnOverLayout);
        }
        // getResourceName gives the full name, for example "com.renlanex.pos:id/turnOverLayout"
        // when turnOverLayout is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout missing any required view fails immediately in bind rather
        // than later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
