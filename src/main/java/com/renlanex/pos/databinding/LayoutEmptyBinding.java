/*
 * Binds the layout_empty layout. The root LinearLayout is its only view and is kept both as the
 * root and as layoutNoContent. inflate creates the layout and optionally attaches it, then calls
 * bind, which only casts the root and never looks up children.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so it has the same type and identity as the value getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutNoContent) {
    this.rootView = rootView;
    this.layoutNoContent = layoutNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the root is added through addView only when
    // asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Apart from the casts that follow, this null check is the only way bind can fail, because the
    // layout has no child views to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout layoutNoContent = (LinearLayout) rootView;

    return new LayoutEmptyBinding((LinearLayout) rootView, layoutNoContent);
  }
}
