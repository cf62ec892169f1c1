/*
 * Exposes the views of the fragment_report_pay layout, a PieChart, a RecyclerView, two
 * RelativeLayout groups and several TextViews, as typed final fields. inflate builds the tree from
 * that layout and passes the root to bind. bind finds each of the twelve required children by id,
 * then calls the private constructor. A missing child ends in a NullPointerException naming its
 * id. The root must be a LinearLayout.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;
import com.renlanex.pos.widget.ReportTimeLayout;

public final class FragmentReportPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only locates this PieChart; entries, colours and legend are left to callers.
     */
    @NonNull
    public final PieChart incomeChart;

    @NonNull
    public final TextView incomeDetailText;

    /**
     * incomeLayout and refundLayout are held as RelativeLayout, so a view under either id with a
     * different class fails the cast in bind.
     */
    @NonNull
    public final RelativeLayout incomeLayout;

    @NonNull
    public final TextView incomeText;

    @NonNull
    public final TextView listPriceText;

    @NonNull
    public final TextView listText;

    /**
     * No adapter is attached here; callers must set one before rows appear.
     */
    @NonNull
    public final RecyclerView payList;

    @NonNull
    public final TextView refundDetailText;

    @NonNull
    public final RelativeLayout refundLayout;

    @NonNull
    public final TextView refundText;

    @NonNull
    public final ReportTimeLayout reportTimeLayout;

    @NonNull
    public final StateView stateView;

    /**
     * Arguments are positional and seven share the TextView type. Swapping incomeText and
     * refundText in the call from bind would still compile, but each field would point at the
     * other's view.
     */
    private FragmentReportPayBinding(@NonNull LinearLayout rootView, @NonNull PieChart incomeChart,
            @NonNull TextView incomeDetailText, @NonNull RelativeLayout incomeLayout,
            @NonNull TextView incomeText, @NonNull TextView listPriceText,
            @NonNull TextView listText, @NonNull RecyclerView payList,
            @NonNull TextView refundDetailText, @NonNull RelativeLayout refundLayout,
            @NonNull TextView refundText, @NonNull ReportTimeLayout reportTimeLayout,
            @NonNull StateView stateView) {
        this.rootView = rootView;
        this.incomeChart = incomeChart;
        this.incomeDetailText = incomeDetailText;
        this.incomeLayout = incomeLayout;
        this.incomeText = incomeText;
        this.listPriceText = listPriceText;
        this.listText = listText;
        this.payList = payList;
        this.refundDetailText = refundDetailText;
        this.refundLayout = refundLayout;
        this.refundText = refundText;
        this.reportTimeLayout = reportTimeLayout;
        this.stateView = stateView;
    }

    /**
     * Returns the very view passed to bind, so it is the same object a caller inflated or
     * supplied.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params until someone adds it to a
     * container.
     */
    @NonNull
    public static FragmentReportPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself, which
        // bind requires.
        View root = inflater.inflate(R.layout.fragment_report_pay, parent, false);
        // Adding the view by hand here means a true flag with a null parent throws before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first missing id, so later ids are not checked. Fixing one missing view
     * can reveal the next one on the following run.
     */
    @NonNull
    public static FragmentReportPayBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id so the error can name it.
        int id;
        // The checks follow alphabetical order of id name, from incomeChart to stateView, and new
        // views should keep that order so the first missing one stays predictable.
        missingId: {
            id = R.id.incomeChart;
            PieChart incomeChart = rootView.findViewById(id);
            if (incomeChart == null) {
                break missingId;
            }

            id = R.id.incomeDetailText;
            TextView incomeDetailText = rootView.findViewById(id);
            if (incomeDetailText == null) {
                break missingId;
            }

            id = R.id.incomeLayout;
            RelativeLayout incomeLayout = rootView.findViewById(id);
            if (incomeLayout == null) {
                break missingId;
            }

            id = R.id.incomeText;
            TextView incomeText = rootView.findViewById(id);
            if (incomeText == null) {
                break missingId;
            }

            id = R.id.listPriceText;
            TextView listPriceText = rootView.findViewById(id);
            if (listPriceText == null) {
                break missingId;
            }

            id = R.id.listText;
            TextView listText = rootView.findViewById(id);
            if (listText == null) {
                break missingId;
            }

            id = R.id.payList;
            RecyclerView payList = rootView.findViewById(id);
            if (payList == null) {
                break missingId;
            }

            id = R.id.refundDetailText;
            TextView refundDetailText = rootView.findViewById(id);
            if (refundDetailText == null) {
                break missingId;
            }

            id = R.id.refundLayout;
            RelativeLayout refundLayout = rootView.findViewById(id);
            if (refundLayout == null) {
                break missingId;
            }

            id = R.id.refundText;
            TextView refundText = rootView.findViewById(id);
            if (refundText == null) {
                break missingId;
            }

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

            // The argument order here must match the constructor's parameter order exactly, since
            // the types alone do not tell the TextViews apart.
            return new FragmentReportPayBinding((LinearLayout) rootView, incomeChart,
                    incomeDetailText, incomeLayout, incomeText, listPriceText, listText, payList,
                    refundDetailText, refundLayout, refundText, reportTimeLayout, stateView);
        }
        // getResourceName turns the int id into a package:id/name string, so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
