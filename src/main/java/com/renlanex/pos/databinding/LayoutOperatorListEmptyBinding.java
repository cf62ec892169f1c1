/*
 * Holds the inflated layout_operator_list_empty view, whose root is a LinearLayout. Both inflate
 * overloads lead to bind. bind casts that root and keeps it both as rootView, which getRoot
 * returns, and as the public field layoutNoContent.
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

public final class LayoutOperatorListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself; bind hands the same cast view to both constructor arguments.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  private LayoutOperatorListEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOperatorListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperatorListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build layout params from it without
    // attaching the view. When attachToParent is true, parent must be non-null, since addView is
    // called on it next.
    View root = inflater.inflate(R.layout.layout_operator_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperatorListEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    LinearLayout layoutNoContent = (LinearLayout) rootView;

    return new LayoutOperatorListEmptyBinding((LinearLayout) rootView, layoutNoContent);
  }
}
