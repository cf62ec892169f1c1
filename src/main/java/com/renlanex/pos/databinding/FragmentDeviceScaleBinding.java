/*
 * Inflates or wraps the fragment_device_scale layout, holding its LinearLayout root, the
 * positionSpinner and typeSpinner Spinners and testBtn. Each inflate overload produces the view
 * tree and delegates to bind, which finds the three children once and stores them in final fields.
 * bind throws a NullPointerException naming the first id it cannot find, so a mismatched layout
 * fails when the binding is created rather than on first use of a field.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentDeviceScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner positionSpinner;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final Spinner typeSpinner;

  private FragmentDeviceScaleBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner positionSpinner, @NonNull Button testBtn, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.positionSpinner = positionSpinner;
    this.testBtn = testBtn;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the layout's own top view while still
    // taking layout parameters from parent.
    View root = inflater.inflate(R.layout.fragment_device_scale, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceScaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The views are searched positionSpinner, testBtn, typeSpinner; a missing testBtn leaves
    // typeSpinner unchecked.
    missingId: {
      id = R.id.positionSpinner;
      Spinner positionSpinner = rootView.findViewById(id);
      if (positionSpinner == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = rootView.findViewById(id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new FragmentDeviceScaleBinding((LinearLayout) rootView, positionSpinner, testBtn,
          typeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
