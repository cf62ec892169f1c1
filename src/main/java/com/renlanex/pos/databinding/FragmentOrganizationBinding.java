/*
 * Binds the organization layout to its two required child views. inflate builds the tree from
 * R.layout.fragment_organization without attaching it through the inflater, optionally adds it to
 * parent itself, and then calls bind. bind checks addBtn first and organizationList second, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final RecyclerView organizationList;

  private FragmentOrganizationBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull RecyclerView organizationList) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.organizationList = organizationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the new layout root rather than parent. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addBtn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.organizationList;
      RecyclerView organizationList = rootView.findViewById(id);
      if (organizationList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after both views
      // were found.
      return new FragmentOrganizationBinding((LinearLayout) rootView, addBtn, organizationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
