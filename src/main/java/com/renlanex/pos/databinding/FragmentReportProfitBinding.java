/*
 * Exposes the views of the fragment_report_profit layout as typed final fields: twenty TextViews,
 * a ReportTimeLayout and a StateView. inflate builds the tree from that layout and passes its root
 * to bind. bind looks up all twenty-two children by id, in alphabetical order of id name, and only
 * when every one is found calls the private constructor. Any missing child ends in a
 * NullPointerException naming it. Nothing here writes text or state into the views; callers fill
 * the fields after binding.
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

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;
import com.renlanex.pos.widget.ReportTimeLayout;

public final class FragmentReportProfitBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot. It is the same object bind was given, cast
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The twenty TextView fields below are declared in alphabetical order of id name, matching the
     * lookups in bind and the constructor parameters.
     */
    @NonNull
    public final TextView customPayBeforeText;

    @NonNull
    public final TextView customPriceText;

    @NonNull
    public final TextView customQuantityBeforeText;

    @NonNull
    public final TextView customQuantityText;

    @NonNull
    public final TextView grossProfitBeforeText;

    @NonNull
    public final TextView grossProfitRateBeforeText;

    @NonNull
    public final TextView grossProfitRateText;

    @NonNull
    public final TextView grossProfitText;

    @NonNull
    public final TextView incomeBeforeText;

    @NonNull
    public final TextView incomeText;

    @NonNull
    public final TextView netIncomeBeforeText;

    @NonNull
    public final TextView netIncomeText;

    @NonNull
    public final TextView netProfitBeforeText;

    @NonNull
    public final TextView netProfitText;

    @NonNull
    public final TextView quantityBeforeText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView refundBeforeText;

    @NonNull
    public final TextView refundQuantityBeforeText;

    @NonNull
    public final TextView refundQuantityText;

    @NonNull
    public final TextView refundText;

    /**
     * Held as the ReportTimeLayout class itself, so a view under this id of another class fails
     * the implicit cast in bind.
     */
    @NonNull
    public final ReportTimeLayout reportTimeLayout;

    /**
     * Located like every other child; the binding sets none of its states.
     */
    @NonNull
    public final StateView stateView;

    /**
     * Takes twenty-three positional arguments, twenty of them TextView. Because the types alone do
     * not tell them apart, swapping grossProfitRateText and grossProfitText in the call from bind
     * compiles, and each field then shows the other's value. The parameter order must match both
     * the field list and the call.
     */
    private FragmentReportProfitBinding(@NonNull LinearLayout rootView,
            @NonNull TextView customPayBeforeText, @NonNull TextView customPriceText,
            @NonNull TextView customQuantityBeforeText, @NonNull TextView customQuantityText,
            @NonNull TextView grossProfitBeforeText, @NonNull TextView grossProfitRateBeforeText,
            @NonNull TextView grossProfitRateText, @NonNull TextView grossProfitText,
            @NonNull TextView incomeBeforeText, @NonNull TextView incomeText,
            @NonNull TextView netIncomeBeforeText, @NonNull TextView netIncomeText,
            @NonNull TextView netProfitBeforeText, @NonNull TextView netProfitText,
            @NonNull TextView quantityBeforeText, @NonNull TextView quantityText,
            @NonNull TextView refundBeforeText, @NonNull TextView refundQuantityBeforeText,
            @NonNull TextView refundQuantityText, @NonNull TextView refundText,
            @NonNull ReportTimeLayout reportTimeLayout, @NonNull StateView stateView) {
        // Assignment only: no check, copy or listener, so each field is the very object
        // findViewById returned.
        this.rootView = rootView;
        this.customPayBeforeText = customPayBeforeText;
        this.customPriceText = customPriceText;
        this.customQuantityBeforeText = customQuantityBeforeText;
        this.customQuantityText = customQuantityText;
        this.grossProfitBeforeText = grossProfitBeforeText;
        this.grossProfitRateBeforeText = grossProfitRateBeforeText;
        this.grossProfitRateText = grossProfitRateText;
        this.grossProfitText = grossProfitText;
        this.incomeBeforeText = incomeBeforeText;
        this.incomeText = incomeText;
        this.netIncomeBeforeText = netIncomeBeforeText;
        this.netIncomeText = netIncomeText;
        this.netProfitBeforeText = netProfitBeforeText;
        this.netProfitText = netProfitText;
        this.quantityBeforeText = quantityBeforeText;
        this.quantityText = quantityText;
        this.refundBeforeText = refundBeforeText;
        this.refundQuantityBeforeText = refundQuantityBeforeText;
        this.refundQuantityText = refundQuantityText;
        this.refundText = refundText;
        this.reportTimeLayout = reportTimeLayout;
        this.stateView = stateView;
    }

    /**
     * The return type is LinearLayout rather than View, matching the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root comes back detached and without parent
     * layout params.
     */
    @NonNull
    public static FragmentReportProfitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used only for layout params during inflation. Attaching happens
     * afterwards, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static FragmentReportProfitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the layout's own root rather than the parent, which is
        // what bind must search and cast.
        View root = inflater.inflate(R.layout.fragment_report_profit, parent, false);
        // The view is attached before binding, so if bind then throws, the view stays in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns id before calling findViewById. When a view is null, id therefore
     * already holds the value the error message needs.
     */
    @NonNull
    public static FragmentReportProfitBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id so the error can name it.
        int id;
        // Checks stop at the first null. With customPriceText and refundText both absent, only
        // customPriceText is reported, because it comes second of twenty-two while refundText
        // comes twentieth.
        missingId: {
            id = R.id.customPayBeforeText;
            TextView customPayBeforeText = rootView.findViewById(id);
            if (customPayBeforeText == null) {
                break missingId;
            }

            id = R.id.customPriceText;
            TextView customPriceText = rootView.findViewById(id);
            if (customPriceText == null) {
                break missingId;
            }

            id = R.id.customQuantityBeforeText;
            TextView customQuantityBeforeText = rootView.findViewById(id);
            if (customQuantityBeforeText == null) {
                break missingId;
            }

            id = R.id.customQuantityText;
            TextView customQuantityText = rootView.findViewById(id);
            if (customQuantityText == null) {
                break missingId;
            }

            id = R.id.grossProfitBeforeText;
            TextView grossProfitBeforeText = rootView.findViewById(id);
            if (grossProfitBeforeText == null) {
                break missingId;
            }

            id = R.id.grossProfitRateBeforeText;
            TextView grossProfitRateBeforeText = rootView.findViewById(id);
            if (grossProfitRateBeforeText == null) {
                break missingId;
            }

            id = R.id.grossProfitRateText;
            TextView grossProfitRateText = rootView.findViewById(id);
            if (grossProfitRateText == null) {
                break missingId;
            }

            id = R.id.grossProfitText;
            TextView grossProfitText = rootView.findViewById(id);
            if (grossProfitText == null) {
                break missingId;
            }

            id = R.id.incomeBeforeText;
            TextView incomeBeforeText = rootView.findViewById(id);
            if (incomeBeforeText == null) {
                break missingId;
            }

            id = R.id.incomeText;
            TextView incomeText = rootView.findViewById(id);
            if (incomeText == null) {
                break missingId;
            }

            id = R.id.netIncomeBeforeText;
            TextView netIncomeBeforeText = rootView.findViewById(id);
            if (netIncomeBeforeText == null) {
                break missingId;
            }

            id = R.id.netIncomeText;
            TextView netIncomeText = rootView.findViewById(id);
            if (netIncomeText == null) {
                break missingId;
            }

            id = R.id.netProfitBeforeText;
            TextView netProfitBeforeText = rootView.findViewById(id);
            if (netProfitBeforeText == null) {
                break missingId;
            }

            id = R.id.netProfitText;
            TextView netProfitText = rootView.findViewById(id);
            if (netProfitText == null) {
                break missingId;
            }

            id = R.id.quantityBeforeText;
            TextView quantityBeforeText = rootView.findViewById(id);
            if (quantityBeforeText == null) {
                break missingId;
            }

            id = R.id.quantityText;
            TextView quantityText = rootView.findViewById(id);
            if (quantityText == null) {
                break missingId;
            }

            id = R.id.refundBeforeText;
            TextView refundBeforeText = rootView.findViewById(id);
            if (refundBeforeText == null) {
                break missingId;
            }

            id = R.id.refundQuantityBeforeText;
            TextView refundQuantityBeforeText = rootView.findViewById(id);
            if (refundQuantityBeforeText == null) {
                break missingId;
            }

            id = R.id.refundQuantityText;
            TextView refundQuantityText = rootView.findViewById(id);
            if (refundQuantityText == null) {
                break missingId;
            }

            id = R.id.refundText;
            TextView refundText = rootView.findViewById(id);
            if (refundText == null) {
                break missingId;
            }

            // findViewById's generic result is cast to ReportTimeLayout on assignment, so a wrong
            // class here throws ClassCastException rather than reaching the missing-view message.
            id = R.id.reportTimeLayout;
            ReportTimeLayout reportTimeLayout = rootView.findViewById(id);
            if (reportTimeLayout == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = rootView.findViewById(id);
            if (stateView == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new FragmentReportProfitBinding((LinearLayout) rootView, customPayBeforeText,
                    customPriceText, customQuantityBeforeText, customQuantityText,
                    grossProfitBeforeText, grossProfitRateBeforeText, grossProfitRateText,
                    grossProfitText, incomeBeforeText, incomeText, netIncomeBeforeText,
                    netIncomeText, netProfitBeforeText, netProfitText, quantityBeforeText,
                    quantityText, refundBeforeText, refundQuantityBeforeText, refundQuantityText,
                    refundText, reportTimeLayout, stateView);
        }
        // Runs only after a break. Example: if netProfitText is missing, thirteen lookups pass,
        // the fourteenth breaks, and the message ends with a package:id/netProfitText style name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
