/*
 * Wraps the fragment_device_dualscreen layout and keeps a reference only to its LinearLayout root.
 * inflate builds the tree and hands it to bind, which looks up no child views, so it cannot fail
 * on a missing child, only on a null root or a root that is not a LinearLayout.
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

public final class FragmentDeviceDualscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDeviceDualscreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDualscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDualscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_dualscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDualscreenBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDeviceDualscreenBinding((LinearLayout) rootView);
  }
}
