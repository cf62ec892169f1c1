/*
 * Binds the layout_report_time view tree: a LinearLayout root and seventeen required children,
 * among them one Button, two LinearLayouts and fourteen TextViews. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id. The fields are final and set once, so they keep the views found at bind time.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class LayoutReportTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigClassText;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView categoryTitleText;

  @NonNull
  public final LinearLayout classLayout;

  @NonNull
  public final TextView mediumClassText;

  /**
   * Declared as Button, so the view with id printBtn must be a Button or one of its subclasses.
   * Otherwise bind throws ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final Button printBtn;

  @NonNull
  public final TextView smallClassText;

  /**
   * The field name starts with a lowercase letter followed by a digit; it matches
   * R.id.time3DaysText exactly.
   */
  @NonNull
  public final TextView time3DaysText;

  @NonNull
  public final TextView timeEndText;

  @NonNull
  public final TextView timeLastMonthText;

  @NonNull
  public final TextView timeLastWeekText;

  @NonNull
  public final TextView timeMonthText;

  @NonNull
  public final TextView timeStartText;

  @NonNull
  public final TextView timeTodayText;

  @NonNull
  public final TextView timeWeekText;

  @NonNull
  public final TextView timeYesterdayText;

  private LayoutReportTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView bigClassText,
      @NonNull LinearLayout categoryLayout, @NonNull TextView categoryText,
      @NonNull TextView categoryTitleText, @NonNull LinearLayout classLayout,
      @NonNull TextView mediumClassText, @NonNull Button printBtn,
      @NonNull TextView smallClassText, @NonNull TextView time3DaysText,
      @NonNull TextView timeEndText, @NonNull TextView timeLastMonthText,
      @NonNull TextView timeLastWeekText, @NonNull TextView timeMonthText,
      @NonNull TextView timeStartText, @NonNull TextView timeTodayText,
      @NonNull TextView timeWeekText, @NonNull TextView timeYesterdayText) {
    this.rootView = rootView;
    this.bigClassText = bigClassText;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.categoryTitleText = categoryTitleText;
    this.classLayout = classLayout;
    this.mediumClassText = mediumClassText;
    this.printBtn = printBtn;
    this.smallClassText = smallClassText;
    this.time3DaysText = time3DaysText;
    this.timeEndText = timeEndText;
    this.timeLastMonthText = timeLastMonthText;
    this.timeLastWeekText = timeLastWeekText;
    this.timeMonthText = timeMonthText;
    this.timeStartText = timeStartText;
    this.timeTodayText = timeTodayText;
    this.timeWeekText = timeWeekText;
    this.timeYesterdayText = timeYesterdayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root from parent's params. The later
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_report_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView fails with a plain NullPointerException at the first findViewById, before any
   * id-specific message exists.
   */
  @NonNull
  public static LayoutReportTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // findViewById searches rootView and all descendants and returns the first view carrying the
      // id. id is set before each lookup so that a break leaves it naming the failed one.
      id = R.id.bigClassText;
      TextView bigClassText = rootView.findViewById(id);
      if (bigClassText == null) {
        // Jumps out of the labeled block, skipping every later lookup and the constructor, and
        // goes straight to the throw.
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.categoryTitleText;
      TextView categoryTitleText = rootView.findViewById(id);
      if (categoryTitleText == null) {
        break missingId;
      }

      id = R.id.classLayout;
      LinearLayout classLayout = rootView.findViewById(id);
      if (classLayout == null) {
        break missingId;
      }

      id = R.id.mediumClassText;
      TextView mediumClassText = rootView.findViewById(id);
      if (mediumClassText == null) {
        break missingId;
      }

      id = R.id.printBtn;
      // The generic lookup is cast to Button at this assignment, so a view of another type with
      // this id throws here.
      Button printBtn = rootView.findViewById(id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.smallClassText;
      TextView smallClassText = rootView.findViewById(id);
      if (smallClassText == null) {
        break missingId;
      }

      id = R.id.time3DaysText;
      TextView time3DaysText = rootView.findViewById(id);
      if (time3DaysText == null) {
        break missingId;
      }

      // Only the first missing view is reported. If timeEndText and timeYesterdayText are both
      // absent, the message names timeEndText, and the second is found only after the first is
      // fixed.
      id = R.id.timeEndText;
      TextView timeEndText = rootView.findViewById(id);
      if (timeEndText == null) {
        break missingId;
      }

      id = R.id.timeLastMonthText;
      TextView timeLastMonthText = rootView.findViewById(id);
      if (timeLastMonthText == null) {
        break missingId;
      }

      id = R.id.timeLastWeekText;
      TextView timeLastWeekText = rootView.findViewById(id);
      if (timeLastWeekText == null) {
        break missingId;
      }

      id = R.id.timeMonthText;
      TextView timeMonthText = rootView.findViewById(id);
      if (timeMonthText == null) {
        break missingId;
      }

      id = R.id.timeStartText;
      TextView timeStartText = rootView.findViewById(id);
      if (timeStartText == null) {
        break missingId;
      }

      id = R.id.timeTodayText;
      TextView timeTodayText = rootView.findViewById(id);
      if (timeTodayText == null) {
        break missingId;
      }

      id = R.id.timeWeekText;
      TextView timeWeekText = rootView.findViewById(id);
      if (timeWeekText == null) {
        break missingId;
      }

      id = R.id.timeYesterdayText;
      TextView timeYesterdayText = rootView.findViewById(id);
      if (timeYesterdayText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all seventeen children are found. A
      // root of another type therefore throws ClassCastException rather than a missing-view
      // message.
      return new LayoutReportTimeBinding((LinearLayout) rootView, bigClassText, categoryLayout,
          categoryText, categoryTitleText, classLayout, mediumClassText, printBtn, smallClassText,
          time3DaysText, timeEndText, timeLastMonthText, timeLastWeekText, timeMonthText,
          timeStartText, timeTodayText, timeWeekText, timeYesterdayText);
    }
    // Resources come from the root's context. The name is in package:type/entry form, such as
    // com.renlanex.pos:id/timeEndText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
