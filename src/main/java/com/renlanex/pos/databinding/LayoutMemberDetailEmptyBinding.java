/*
 * Binds the layout_member_detail_empty layout, whose root LinearLayout is the only view exposed.
 * The inflate overloads create the view and call bind. bind checks the root for null, casts it,
 * and stores the same object as both rootView and layoutNoContent. No child view is looked up.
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

public final class LayoutMemberDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so it equals what getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  private LayoutMemberDetailEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMemberDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout parameters, and when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_member_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberDetailEmptyBinding bind(@NonNull View rootView) {
    // Guards the casts below: a null root gives a NullPointerException with the message "rootView"
    // instead of a failure inside the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the layout is not a LinearLayout.
    LinearLayout layoutNoContent = (LinearLayout) rootView;

    return new LayoutMemberDetailEmptyBinding((LinearLayout) rootView, layoutNoContent);
  }
}
