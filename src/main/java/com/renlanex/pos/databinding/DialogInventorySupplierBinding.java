/*
 * Binds the dialog_inventory_supplier layout: a search EditText above a RecyclerView, under a
 * title. bind, reached from either inflate overload, looks up searchEdit, supplierList and
 * titleText in that order. It builds the holder only when all three exist, and otherwise throws a
 * NullPointerException that names the first one missing. Nothing here links the search field to
 * the list, so any filtering must be wired by the caller through these references.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogInventorySupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the EditText itself; typing into it changes nothing else unless the caller attaches a
   * watcher or listener.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView supplierList;

  @NonNull
  public final TextView titleText;

  private DialogInventorySupplierBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEdit, @NonNull RecyclerView supplierList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.supplierList = supplierList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventorySupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller decides where it is placed, for instance as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventorySupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inventory_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventorySupplierBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id on the failed lookup for the error
    // path.
    missingId: {
      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.supplierList;
      RecyclerView supplierList = rootView.findViewById(id);
      if (supplierList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogInventorySupplierBinding((LinearLayout) rootView, searchEdit, supplierList,
          titleText);
    }
    // Example: with supplierList missing, the search stops there, titleText is never looked up,
    // and the message carries supplierList's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
