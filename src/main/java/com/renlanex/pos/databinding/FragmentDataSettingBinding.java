/*
 * Wraps the fragment_data_setting layout, exposing synchronizeAutoSwitch, synchronizeLayout and
 * synchronizeTimeText as fields. inflate builds the tree and calls bind, which requires all three
 * ids and returns a binding only when each is found, so callers never see a null field.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renlanex.pos.R;

public final class FragmentDataSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material Components switch; bind casts the view under this id to SwitchMaterial, so a view
   * of another class there throws ClassCastException.
   */
  @NonNull
  public final SwitchMaterial synchronizeAutoSwitch;

  @NonNull
  public final LinearLayout synchronizeLayout;

  @NonNull
  public final TextView synchronizeTimeText;

  private FragmentDataSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial synchronizeAutoSwitch, @NonNull LinearLayout synchronizeLayout,
      @NonNull TextView synchronizeTimeText) {
    this.rootView = rootView;
    this.synchronizeAutoSwitch = synchronizeAutoSwitch;
    this.synchronizeLayout = synchronizeLayout;
    this.synchronizeTimeText = synchronizeTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller is responsible for placing
    // getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id changes before each lookup so the throw below names the view that failed; if
      // synchronizeAutoSwitch is missing, the other two are never searched.
      id = R.id.synchronizeAutoSwitch;
      SwitchMaterial synchronizeAutoSwitch = rootView.findViewById(id);
      if (synchronizeAutoSwitch == null) {
        break missingId;
      }

      id = R.id.synchronizeLayout;
      LinearLayout synchronizeLayout = rootView.findViewById(id);
      if (synchronizeLayout == null) {
        break missingId;
      }

      id = R.id.synchronizeTimeText;
      TextView synchronizeTimeText = rootView.findViewById(id);
      if (synchronizeTimeText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new FragmentDataSettingBinding((LinearLayout) rootView, synchronizeAutoSwitch,
          synchronizeLayout, synchronizeTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name from getResourceName, for example
    // ending in id/synchronizeLayout when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
