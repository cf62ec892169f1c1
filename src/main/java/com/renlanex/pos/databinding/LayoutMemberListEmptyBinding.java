/*
 * Wraps the layout_member_list_empty layout in a binding that exposes only its root LinearLayout,
 * once through getRoot() and once as layoutNoContent. The inflate overloads build the view and
 * pass the root to bind. bind checks for null and casts, with no lookups of child views.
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

public final class LayoutMemberListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not to a child looked up by id.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  private LayoutMemberListEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMemberListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so a true value with a null
    // parent fails there; the inflater only takes layout parameters from parent.
    View root = inflater.inflate(R.layout.layout_member_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberListEmptyBinding bind(@NonNull View rootView) {
    // The only check bind performs: a null root throws a NullPointerException with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
    LinearLayout layoutNoContent = (LinearLayout) rootView;

    return new LayoutMemberListEmptyBinding((LinearLayout) rootView, layoutNoContent);
  }
}
