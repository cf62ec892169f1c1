/*
 * Binds the dialog_package layout to fourteen typed final fields: a LinearLayout root holding six
 * EditText fields, two Buttons, an ImageView, a RecyclerView, a SwitchMaterial toggle, a Spinner
 * and two TextViews used as cancel and submit. The inflate overloads build the tree and call bind,
 * and bind also accepts an already inflated root. bind looks up each child in declaration order
 * and, if any is absent, throws a NullPointerException with the resource name of the first missing
 * id. A constructed instance therefore always has every field non-null.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renlanex.pos.R;

public final class DialogPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView addImage;

  /**
   * One of six EditText fields, alongside memberPriceEdit, minPriceEdit, nameEdit, priceEdit and
   * quantityEdit; all share one type, so mixing up two of them is not caught by the compiler.
   */
  @NonNull
  public final EditText barcodeEdit;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final EditText memberPriceEdit;

  @NonNull
  public final EditText minPriceEdit;

  @NonNull
  public final EditText nameEdit;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView packageList;

  /**
   * A SwitchMaterial from the Material Components library; the layout must declare this exact type
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchMaterial pointFlagSwitch;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final Spinner unitSpinner;

  /**
   * Private, so instances come only from bind. With six EditText parameters, two Button parameters
   * and two TextView parameters, a reordered argument list would compile and bind the wrong views,
   * so the call in bind must match this order exactly.
   */
  private DialogPackageBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView addImage, @NonNull EditText barcodeEdit, @NonNull TextView cancelBtn,
      @NonNull Button clearBtn, @NonNull EditText memberPriceEdit, @NonNull EditText minPriceEdit,
      @NonNull EditText nameEdit, @NonNull RecyclerView packageList,
      @NonNull SwitchMaterial pointFlagSwitch, @NonNull EditText priceEdit,
      @NonNull EditText quantityEdit, @NonNull TextView submitBtn, @NonNull Spinner unitSpinner) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addImage = addImage;
    this.barcodeEdit = barcodeEdit;
    this.cancelBtn = cancelBtn;
    this.clearBtn = clearBtn;
    this.memberPriceEdit = memberPriceEdit;
    this.minPriceEdit = minPriceEdit;
    this.nameEdit = nameEdit;
    this.packageList = packageList;
    this.pointFlagSwitch = pointFlagSwitch;
    this.priceEdit = priceEdit;
    this.quantityEdit = quantityEdit;
    this.submitBtn = submitBtn;
    this.unitSpinner = unitSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation, so the return value is the layout root rather than
    // the parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_package, parent, false);
    // parent must be non-null when this flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the fourteen lookups, so a break out of this block leaves
    // it holding the id that returned null. Because the lookups run in a fixed order, if both
    // addBtn and unitSpinner were absent only addBtn would be reported.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.barcodeEdit;
      EditText barcodeEdit = rootView.findViewById(id);
      if (barcodeEdit == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.memberPriceEdit;
      EditText memberPriceEdit = rootView.findViewById(id);
      if (memberPriceEdit == null) {
        break missingId;
      }

      id = R.id.minPriceEdit;
      EditText minPriceEdit = rootView.findViewById(id);
      if (minPriceEdit == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so packageList is found even when nested inside
      // other containers.
      id = R.id.packageList;
      RecyclerView packageList = rootView.findViewById(id);
      if (packageList == null) {
        break missingId;
      }

      id = R.id.pointFlagSwitch;
      SwitchMaterial pointFlagSwitch = rootView.findViewById(id);
      if (pointFlagSwitch == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      EditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.quantityEdit;
      EditText quantityEdit = rootView.findViewById(id);
      if (quantityEdit == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.unitSpinner;
      Spinner unitSpinner = rootView.findViewById(id);
      if (unitSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogPackageBinding((LinearLayout) rootView, addBtn, addImage, barcodeEdit,
          cancelBtn, clearBtn, memberPriceEdit, minPriceEdit, nameEdit, packageList, pointFlagSwitch,
          priceEdit, quantityEdit, submitBtn, unitSpinner);
    }
    // getResourceName throws Resources.NotFoundException when the id has no resource name,
    // replacing the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
