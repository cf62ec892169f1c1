/*
 * Exposes the root LinearLayout of the layout_inventory_history_empty layout as a binding. The
 * inflate overloads create the view from that layout and delegate to bind. bind only validates and
 * casts the root, then stores the same view as both rootView and layoutNoContent. No children are
 * looked up, so no missing-view exception can occur.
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

public final class LayoutInventoryHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not to a separate child of it.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  private LayoutInventoryHistoryEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutInventoryHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; the root is added through addView afterwards, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_inventory_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryHistoryEmptyBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView", before either
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    LinearLayout layoutNoContent = (LinearLayout) rootView;

    return new LayoutInventoryHistoryEmptyBinding((LinearLayout) rootView, layoutNoContent);
  }
}
