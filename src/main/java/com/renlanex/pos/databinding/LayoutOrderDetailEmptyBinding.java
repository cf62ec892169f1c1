/*
 * Holds the inflated layout_order_detail_empty view, whose root is a LinearLayout. Both inflate
 * overloads inflate the layout and pass the root to bind. bind casts it and stores it as rootView,
 * which getRoot returns, and again as the public layoutNoContent.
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

public final class LayoutOrderDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same reference as rootView; bind looks up no children.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  private LayoutOrderDetailEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOrderDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent, without attaching, gives the root layout params that match that
    // container. Adding it is left to the step below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    LinearLayout layoutNoContent = (LinearLayout) rootView;

    return new LayoutOrderDetailEmptyBinding((LinearLayout) rootView, layoutNoContent);
  }
}
