/*
 * Wraps the fragment_cashier_setting layout. inflate creates the views and calls bind, which finds
 * each required child by id and hands them to the private constructor, so a returned binding has
 * every field set and getRoot returns the LinearLayout root.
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

public final class FragmentCashierSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final TextView helpBtn;

  @NonNull
  public final LinearLayout payTypeLayout;

  /**
   * SwitchMaterial comes from the Material Components library; bind's typed local casts the found
   * view to it, so a view of another class under ttsSwitch fails with ClassCastException.
   */
  @NonNull
  public final SwitchMaterial ttsSwitch;

  private FragmentCashierSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeLayout, @NonNull TextView helpBtn,
      @NonNull LinearLayout payTypeLayout, @NonNull SwitchMaterial ttsSwitch) {
    this.rootView = rootView;
    this.changeLayout = changeLayout;
    this.helpBtn = helpBtn;
    this.payTypeLayout = payTypeLayout;
    this.ttsSwitch = ttsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cashier_setting, parent, false);
    // A null parent with attachToParent true makes addView throw; the root is added before bind
    // runs, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Example: with changeLayout and helpBtn present but payTypeLayout absent, id holds
      // R.id.payTypeLayout at the break, and ttsSwitch is never looked up.
      id = R.id.changeLayout;
      LinearLayout changeLayout = rootView.findViewById(id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      TextView helpBtn = rootView.findViewById(id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      LinearLayout payTypeLayout = rootView.findViewById(id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.ttsSwitch;
      SwitchMaterial ttsSwitch = rootView.findViewById(id);
      if (ttsSwitch == null) {
        break missingId;
      }

      // Casting rootView requires the root to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new FragmentCashierSettingBinding((LinearLayout) rootView, changeLayout, helpBtn,
          payTypeLayout, ttsSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
