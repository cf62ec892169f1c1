/*
 * Binds the dialog_unit layout, a LinearLayout root holding the unitList RecyclerView. inflate
 * creates the tree and always calls bind, so both entry points apply the same check for unitList.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView unitList;

  private DialogUnitBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView unitList) {
    this.rootView = rootView;
    this.unitList = unitList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unit, parent, false);
    // attachToParent true with a null parent fails here, since the parent is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitBinding bind(@NonNull View rootView) {
    RecyclerView unitList = (RecyclerView) rootView.findViewById(R.id.unitList);
    if (unitList == null) {
      // The numeric ID is turned back into its resource name only on this failure path, so the
      // error text names the missing view.
      String missingId = rootView.getResources().getResourceName(R.id.unitList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Nothing is cached between calls. Each bind creates a new binding for the given root.
    return new DialogUnitBinding((LinearLayout) rootView, unitList);
  }
}
