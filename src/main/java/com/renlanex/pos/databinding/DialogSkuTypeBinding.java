/*
 * Wraps the dialog_sku_type layout so callers reach its RecyclerView through the typeList field
 * instead of looking it up themselves. Callers either inflate a fresh tree or pass an existing
 * root to bind. Both paths end in bind, which checks the one required child and fails fast when it
 * is absent.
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

public final class DialogSkuTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeList;

  private DialogSkuTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkuTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkuTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sku_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkuTypeBinding bind(@NonNull View rootView) {
    RecyclerView typeList = (RecyclerView) rootView.findViewById(R.id.typeList);
    if (typeList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.typeList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogSkuTypeBinding((LinearLayout) rootView, typeList);
  }
}
