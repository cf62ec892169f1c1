/*
 * Holds the inflated layout_report_empty view, whose root is a LinearLayout. Both inflate
 * overloads pass the root to bind. bind casts it and stores that one object as rootView, which
 * getRoot returns, and as the public mainLayout.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class LayoutReportEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same reference as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private LayoutReportEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_report_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout mainLayout = (LinearLayout) rootView;

    return new LayoutReportEmptyBinding((LinearLayout) rootView, mainLayout);
  }
}
