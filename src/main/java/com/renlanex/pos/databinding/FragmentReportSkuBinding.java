/*
 * Exposes the views of the fragment_report_sku layout as typed final fields. These are two
 * PieCharts, two RecyclerViews, two Buttons with their LinearLayout groups, income and refund
 * groups, a ReportTimeLayout, a StateView and a plain View. inflate builds the tree and passes its
 * root to bind. bind finds all seventeen children by id in alphabetical order of id name, then
 * calls the private constructor. The first missing child stops binding with a NullPointerException
 * naming it. No listeners, adapters or chart data are set here.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentReportSkuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so any class under this id passes bind. Only its absence fails.
     */
    @NonNull
    public final View afterPlaceView;

    @NonNull
    public final TextView incomeDetailText;

    @NonNull
    public final RelativeLayout incomeLayout;

    @NonNull
    public final TextView incomeText;

    @NonNull
    public final RecyclerView legendList;

    /**
     * listBtn and top10Btn get no click listener here; callers must wire them.
     */
    @NonNull
    public final Button listBtn;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * numberChart and priceChart are separate PieChart instances, each needing its own data from
     * callers.
     */
    @NonNull
    public final PieChart numberChart;

    @NonNull
    public final PieChart priceChart;

    @NonNull
    public final RecyclerView rankList;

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

    @NonNull
    public final Button top10Btn;

    @NonNull
    public final LinearLayout top10Layout;

    /**
     * Positional parameters must follow the same order as the call in bind. Pairs of the same
     * type, such as the two PieCharts or the two Buttons, can be swapped without a compile error,
     * leaving fields pointing at the wrong view.
     */
    private FragmentReportSkuBinding(@NonNull LinearLayout rootView,
            @NonNull View afterPlaceView,
            @NonNull TextView incomeDetailText, @NonNull RelativeLayout incomeLayout,
            @NonNull TextView incomeText,
            @NonNull RecyclerView legendList, @NonNull Button listBtn,
            @NonNull LinearLayout listLayout,
            @NonNull PieChart numberChart, @NonNull PieChart priceChart,
            @NonNull RecyclerView rankList,
            @NonNull TextView refundDetailText, @NonNull RelativeLayout refundLayout,
            @NonNull TextView refundText,
            @NonNull ReportTimeLayout reportTimeLayout, @NonNull StateView stateView,
            @NonNull Button top10Btn,
            @NonNull LinearLayout top10Layout) {
        this.rootView = rootView;
        this.afterPlaceView = afterPlaceView;
        this.incomeDetailText = incomeDetailText;
        this.incomeLayout = incomeLayout;
        this.incomeText = incomeText;
        this.legendList = legendList;
        this.listBtn = listBtn;
        this.listLayout = listLayout;
        this.numberChart = numberChart;
        this.priceChart = priceChart;
        this.rankList = rankList;
        this.refundDetailText = refundDetailText;
        this.refundLayout = refundLayout;
        this.refundText = refundText;
        this.reportTimeLayout = reportTimeLayout;
        this.stateView = stateView;
        this.top10Btn = top10Btn;
        this.top10Layout = top10Layout;
    }

    /**
     * Returns the object bind received, so callers inflating through inflate get the layout root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is returned detached with no parent layout
     * params.
     */
    @NonNull
    public static FragmentReportSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the returned view as the layout root rather than the parent, which bind
        // must search and cast.
        View root = inflater.inflate(R.layout.fragment_report_sku, parent, false);
        if (attachToParent) {
            // Attaching by hand with addView means attachToParent true with a null parent throws
            // before binding.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every required view must be present, with no optional ones. Each typed assignment casts the
     * found view, so a wrong class throws ClassCastException at that lookup.
     */
    @NonNull
    public static FragmentReportSkuBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id so the error can name it.
        int id;
        // If top10Btn and afterPlaceView are both missing, afterPlaceView is reported, being
        // checked first.
        missingId: {
            // The first lookup; a null here breaks out before any other id is tried.
            id = R.id.afterPlaceView;
            View afterPlaceView = rootView.findViewById(id);
            if (afterPlaceView == null) {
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

            id = R.id.legendList;
            RecyclerView legendList = rootView.findViewById(id);
            if (legendList == null) {
                break missingId;
            }

            id = R.id.listBtn;
            Button listBtn = rootView.findViewById(id);
            if (listBtn == null) {
                break missingId;
            }

            id = R.id.listLayout;
            LinearLayout listLayout = rootView.findViewById(id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.numberChart;
            PieChart numberChart = rootView.findViewById(id);
            if (numberChart == null) {
                break missingId;
            }

            id = R.id.priceChart;
            PieChart priceChart = rootView.findViewById(id);
            if (priceChart == null) {
                break missingId;
            }

            id = R.id.rankList;
            RecyclerView rankList = rootView.findViewById(id);
            if (rankList == null) {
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

            // top10Btn and top10Layout sort last, so they are checked only after the fifteen
            // earlier views were found.
            id = R.id.top10Btn;
            Button top10Btn = rootView.findViewById(id);
            if (top10Btn == null) {
                break missingId;
            }

            id = R.id.top10Layout;
            LinearLayout top10Layout = rootView.findViewById(id);
            if (top10Layout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even with all
            // seventeen children found.
            return new FragmentReportSkuBinding((LinearLayout) rootView,
                    afterPlaceView,
                    incomeDetailText, incomeLayout, incomeText,
                    legendList, listBtn, listLayout,
                    numberChart, priceChart, rankList,
                    refundDetailText, refundLayout, refundText,
                    reportTimeLayout, stateView,
                    top10Btn, top10Layout);
        }
        // Runs only after a break. Example: with legendList missing, four lookups pass, id holds
        // R.id.legendList, and the message ends with a package:id/legendList style name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
