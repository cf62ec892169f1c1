/*
 * Holds the inflated layout_operator_detail_empty view, whose root is a LinearLayout. Both inflate
 * overloads end in bind. bind casts the root once and stores the same object twice: as rootView,
 * returned by getRoot, and as the public layoutNoContent.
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

public final class LayoutOperatorDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a child of it, so changes made through either field affect the
   * one root view.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  private LayoutOperatorDetailEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOperatorDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperatorDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root from parent's layout params without
    // adding it. When attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_operator_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperatorDetailEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout layoutNoContent = (LinearLayout) rootView;

    return new LayoutOperatorDetailEmptyBinding((LinearLayout) rootView, layoutNoContent);
  }
}
