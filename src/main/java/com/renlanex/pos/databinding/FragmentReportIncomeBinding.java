/*
 * Exposes the income report layout as typed fields under a LinearLayout root: income and refund
 * pie charts, a time selector, a StateView, and two nested empty-state bindings. bind finds each
 * by id and wraps the two included sections in LayoutReportEmptyBinding as it reaches them. It
 * stops with a NullPointerException naming the first id it cannot resolve.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;
import com.renlanex.pos.widget.ReportTimeLayout;

public final class FragmentReportIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart incomeChart;

  /**
   * noIncomeLayout and noRefundLayout share one binding type but come from two different include
   * ids, so they must not be confused when wiring the constructor call.
   */
  @NonNull
  public final LayoutReportEmptyBinding noIncomeLayout;

  @NonNull
  public final LayoutReportEmptyBinding noRefundLayout;

  @NonNull
  public final PieChart refundChart;

  @NonNull
  public final ReportTimeLayout reportTimeLayout;

  @NonNull
  public final StateView stateView;

  private FragmentReportIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart incomeChart, @NonNull LayoutReportEmptyBinding noIncomeLayout,
      @NonNull LayoutReportEmptyBinding noRefundLayout, @NonNull PieChart refundChart,
      @NonNull ReportTimeLayout reportTimeLayout, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.incomeChart = incomeChart;
    this.noIncomeLayout = noIncomeLayout;
    this.noRefundLayout = noRefundLayout;
    this.refundChart = refundChart;
    this.reportTimeLayout = reportTimeLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value as the layout's own root, which bind
    // expects. Attaching here would instead return the parent.
    View root = inflater.inflate(R.layout.fragment_report_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.incomeChart;
      PieChart incomeChart = rootView.findViewById(id);
      if (incomeChart == null) {
        break missingId;
      }

      id = R.id.noIncomeLayout;
      // Fetched as a plain View because only the nested binding needs its inner structure; the
      // presence check here covers the include's root alone.
      View noIncomeLayout = rootView.findViewById(id);
      if (noIncomeLayout == null) {
        break missingId;
      }
      LayoutReportEmptyBinding binding_noIncomeLayout = LayoutReportEmptyBinding.bind(noIncomeLayout);

      id = R.id.noRefundLayout;
      View noRefundLayout = rootView.findViewById(id);
      if (noRefundLayout == null) {
        break missingId;
      }
      // The refund include is wrapped by a second, separate call on its own root, so the two
      // empty-state bindings are built from different root views.
      LayoutReportEmptyBinding binding_noRefundLayout = LayoutReportEmptyBinding.bind(noRefundLayout);

      id = R.id.refundChart;
      PieChart refundChart = rootView.findViewById(id);
      if (refundChart == null) {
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

      // binding_noIncomeLayout and binding_noRefundLayout share a type, as do incomeChart and
      // refundChart. Swapping either pair compiles yet crosses the income and refund fields.
      return new FragmentReportIncomeBinding((LinearLayout) rootView, incomeChart,
          binding_noIncomeLayout, binding_noRefundLayout, refundChart, reportTimeLayout,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
