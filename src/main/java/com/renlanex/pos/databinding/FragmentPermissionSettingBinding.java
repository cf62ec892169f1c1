/*
 * Binds the permission-setting layout to four required views. inflate builds the tree from
 * R.layout.fragment_permission_setting, adds it to parent only when asked, and passes the root to
 * bind. bind looks up each id in order and stops at the first null with a NullPointerException
 * that carries the resource name. Otherwise it constructs the binding, whose public final fields
 * and getRoot then always hold non-null views.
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

import com.renlanex.pos.R;

public final class FragmentPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final View operatorLine;

  @NonNull
  public final TextView textOperator;

  private FragmentPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changePasswordLayout, @NonNull LinearLayout operatorLayout,
      @NonNull View operatorLine, @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.changePasswordLayout = changePasswordLayout;
    this.operatorLayout = operatorLayout;
    this.operatorLine = operatorLine;
    this.textOperator = textOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind working on the inflated root instead of parent. The attach step
    // that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.changePasswordLayout;
      LinearLayout changePasswordLayout = rootView.findViewById(id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.operatorLayout;
      LinearLayout operatorLayout = rootView.findViewById(id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.operatorLine;
      // Typed as plain View, so any element under this id passes the lookup. Only the null check
      // can fail here, never a type mismatch.
      View operatorLine = rootView.findViewById(id);
      if (operatorLine == null) {
        break missingId;
      }

      // The resource id is text_operator while the field is textOperator. Renaming the id in the
      // layout means changing this reference, or bind will report the view as missing.
      id = R.id.text_operator;
      TextView textOperator = rootView.findViewById(id);
      if (textOperator == null) {
        break missingId;
      }

      // Order of arguments must match the constructor's parameter list. rootView has to be a
      // LinearLayout for the cast to succeed.
      return new FragmentPermissionSettingBinding((LinearLayout) rootView, changePasswordLayout,
          operatorLayout, operatorLine, textOperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
