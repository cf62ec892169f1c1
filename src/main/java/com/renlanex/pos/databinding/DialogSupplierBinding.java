/*
 * Binds the dialog_supplier layout, exposing a list of suppliers plus a separate allSupplierLayout
 * row and its allTickImage. The constructor is private, so instances come only from inflate or
 * bind. bind makes sure the three children exist before the object is made.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogSupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allSupplierLayout;

  @NonNull
  public final ImageView allTickImage;

  @NonNull
  public final RecyclerView supplierList;

  private DialogSupplierBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allSupplierLayout, @NonNull ImageView allTickImage,
      @NonNull RecyclerView supplierList) {
    this.rootView = rootView;
    this.allSupplierLayout = allSupplierLayout;
    this.allTickImage = allTickImage;
    this.supplierList = supplierList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the root take the parent's layout
    // params without being added twice. The explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupplierBinding bind(@NonNull View rootView) {
    int id;
    // Checks allSupplierLayout, allTickImage and supplierList in that order. A break leaves id on
    // the view that failed, and the code after the block reports it.
    missingId: {
      id = R.id.allSupplierLayout;
      LinearLayout allSupplierLayout = (LinearLayout) rootView.findViewById(id);
      if (allSupplierLayout == null) {
        break missingId;
      }

      id = R.id.allTickImage;
      ImageView allTickImage = (ImageView) rootView.findViewById(id);
      if (allTickImage == null) {
        break missingId;
      }

      id = R.id.supplierList;
      RecyclerView supplierList = (RecyclerView) rootView.findViewById(id);
      if (supplierList == null) {
        break missingId;
      }

      return new DialogSupplierBinding((LinearLayout) rootView, allSupplierLayout, allTickImage,
          supplierList);
    }
    // For example, if only supplierList were missing, the first two lookups pass and id is left at
    // R.id.supplierList. The exception then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
