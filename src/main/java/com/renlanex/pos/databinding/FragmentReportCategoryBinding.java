/*
 * Collects the category report layout's seventeen child views under its LinearLayout root. These
 * are income and refund text blocks, two pie charts, rank and legend lists, two buttons with their
 * LinearLayouts, a time selector widget, a StateView and a plain View. bind resolves each id in
 * field order and returns an instance only after all seventeen are found; the first miss ends the
 * search and becomes a NullPointerException naming that id. The fields are final, so re-inflating
 * the layout requires a fresh binding.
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

public final class FragmentReportCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any kind of view carrying this id satisfies bind, and callers get just
   * the View API.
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

  @NonNull
  public final Button listBtn;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * numberChart and priceChart share the PieChart type; nothing but the id distinguishes them.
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

  /**
   * bind casts the found view to ReportTimeLayout, so the layout must declare that class or a
   * subclass under this id.
   */
  @NonNull
  public final ReportTimeLayout reportTimeLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Button top10Btn;

  @NonNull
  public final LinearLayout top10Layout;

  private FragmentReportCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull View afterPlaceView, @NonNull TextView incomeDetailText,
      @NonNull RelativeLayout incomeLayout, @NonNull TextView incomeText,
      @NonNull RecyclerView legendList, @NonNull Button listBtn,
      @NonNull LinearLayout listLayout, @NonNull PieChart numberChart,
      @NonNull PieChart priceChart, @NonNull RecyclerView rankList,
      @NonNull TextView refundDetailText, @NonNull RelativeLayout refundLayout,
      @NonNull TextView refundText, @NonNull ReportTimeLayout reportTimeLayout,
      @NonNull StateView stateView, @NonNull Button top10Btn, @NonNull LinearLayout top10Layout) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets parent supply layout
    // parameters. It also still returns the layout's own root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_report_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen lookups run from afterPlaceView down to top10Layout, each searching the whole tree
    // under rootView. id always holds the one being tried, so the code after the block can name
    // it.
    missingId: {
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
      // If the numberChart and priceChart ids were swapped in the layout, both lookups would still
      // succeed, since each expects a PieChart.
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
      // A view with this id that is not a ReportTimeLayout fails here with ClassCastException
      // rather than the missing-view NullPointerException.
      ReportTimeLayout reportTimeLayout = rootView.findViewById(id);
      if (reportTimeLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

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

      // Many arguments share a type: four TextViews, two RelativeLayouts, two PieCharts, two
      // RecyclerViews, two Buttons and two LinearLayouts. Their order must therefore track the
      // constructor's parameter list exactly; a swap compiles and silently crosses fields.
      return new FragmentReportCategoryBinding((LinearLayout) rootView, afterPlaceView,
          incomeDetailText, incomeLayout, incomeText, legendList, listBtn, listLayout, numberChart,
          priceChart, rankList, refundDetailText, refundLayout, refundText, reportTimeLayout,
          stateView, top10Btn, top10Layout);
    }
    // id here is always one of the R.id constants assigned above, never an unassigned value,
    // because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
