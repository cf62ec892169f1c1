/*
 * Wraps the layout_device_empty layout, whose root LinearLayout is exposed both through getRoot()
 * and as layoutNoContent. The inflate overloads build the view and pass its root to bind. bind
 * does no child lookups, so it can fail only on a null root or a root that is not a LinearLayout.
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

public final class LayoutDeviceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, since bind casts rootView instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  private LayoutDeviceEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout parameters, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceEmptyBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast and the cast in the constructor call both require the root to be a LinearLayout,
    // or they throw ClassCastException.
    LinearLayout layoutNoContent = (LinearLayout) rootView;

    return new LayoutDeviceEmptyBinding((LinearLayout) rootView, layoutNoContent);
  }
}
