/*
 * Holds the inflated layout_repay_list_empty view, whose root is a LinearLayout. Both inflate
 * overloads lead to bind. bind casts that root and stores it as rootView, which getRoot returns,
 * and again as the public layoutNoContent.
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

public final class LayoutRepayListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; this binding looks up no children.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  private LayoutRepayListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoContent) {
    this.rootView = rootView;
    this.layoutNoContent = layoutNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepayListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepayListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false means parent only shapes layout params. The addView below requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_repay_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepayListEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here.
    LinearLayout layoutNoContent = (LinearLayout) rootView;

    return new LayoutRepayListEmptyBinding((LinearLayout) rootView, layoutNoContent);
  }
}
