/*
 * Binds the fragment_about layout, exposing an update button and a version text under a
 * LinearLayout root. Callers get an instance through inflate or bind. bind refuses to build one
 * unless both children are present.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final TextView versionText;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull Button updateBtn,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.updateBtn = updateBtn;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. Whether the root joins the parent is decided by
    // attachToParent alone, one line below.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // updateBtn is looked up first. If it is missing, the block is left at once and versionText is
    // never searched.
    missingId: {
      id = R.id.updateBtn;
      Button updateBtn = (Button) rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = (TextView) rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Both views are stored in final fields, so the binding keeps pointing at these instances
      // even if the tree is later changed.
      return new FragmentAboutBinding((LinearLayout) rootView, updateBtn, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
