/*
 * Wraps the activity_scale_upload layout, whose binding exposes only its LinearLayout root and no
 * named child views. The inflate methods build the tree without attaching, add it to the parent on
 * request, and pass it to bind, which just checks and casts the root.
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

public final class ActivityScaleUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityScaleUploadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scale_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleUploadBinding bind(@NonNull View rootView) {
    // A cast leaves null unchanged, so without this check a null root would be stored silently and
    // break getRoot's non-null promise; there is no child lookup here that would dereference it
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityScaleUploadBinding((LinearLayout) rootView);
  }
}
