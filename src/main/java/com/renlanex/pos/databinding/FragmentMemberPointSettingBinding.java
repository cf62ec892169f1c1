/*
 * Binds the four views of the fragment_member_point_setting layout to final fields: two
 * SwitchMaterial toggles, an EditText and a Button. The inflate overloads produce the view tree
 * and pass its root to bind. bind finds each view by id and builds the instance only when none is
 * missing; otherwise it throws NullPointerException naming the first absent id.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renlanex.pos.R;

public final class FragmentMemberPointSettingBinding implements ViewBinding {
  /**
   * Set from the view bind received, after casting it to LinearLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial decimalSwitch;

  @NonNull
  public final EditText ruleEdit;

  @NonNull
  public final Button savebtn;

  @NonNull
  public final SwitchMaterial useSwitch;

  private FragmentMemberPointSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial decimalSwitch, @NonNull EditText ruleEdit, @NonNull Button savebtn,
      @NonNull SwitchMaterial useSwitch) {
    this.rootView = rootView;
    this.decimalSwitch = decimalSwitch;
    this.ruleEdit = ruleEdit;
    this.savebtn = savebtn;
    this.useSwitch = useSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPointSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root view comes back detached, and its layout
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPointSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the returned view is the layout root,
    // not parent. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_member_point_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order decimalSwitch, ruleEdit, savebtn, useSwitch, and this order
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentMemberPointSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.decimalSwitch;
      SwitchMaterial decimalSwitch = rootView.findViewById(id);
      if (decimalSwitch == null) {
        break missingId;
      }

      id = R.id.ruleEdit;
      EditText ruleEdit = rootView.findViewById(id);
      if (ruleEdit == null) {
        break missingId;
      }

      id = R.id.savebtn;
      Button savebtn = rootView.findViewById(id);
      if (savebtn == null) {
        break missingId;
      }

      id = R.id.useSwitch;
      SwitchMaterial useSwitch = rootView.findViewById(id);
      if (useSwitch == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMemberPointSettingBinding((LinearLayout) rootView, decimalSwitch, ruleEdit,
          savebtn, useSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
