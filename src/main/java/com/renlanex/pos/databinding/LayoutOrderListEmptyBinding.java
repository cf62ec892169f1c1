/*
 * Holds the inflated layout_order_list_empty view, whose root is a LinearLayout. Either inflate
 * overload ends in bind. bind casts the root and keeps that single object as rootView, which
 * getRoot returns, and as the public layoutNoContent.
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

public final class LayoutOrderListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  private LayoutOrderListEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOrderListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the view is attached just below when attachToParent
    // is set. In that case parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_order_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderListEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LinearLayout layoutNoContent = (LinearLayout) rootView;

    return new LayoutOrderListEmptyBinding((LinearLayout) rootView, layoutNoContent);
  }
}
