/*
 * Holds the seven views of the dialog_suite layout as final fields fixed at construction: two edit
 * fields, an add button and image, cancel and submit text views, and a RecyclerView. Both inflate
 * overloads funnel into bind. bind looks each child up under the root once and either builds the
 * binding or throws, so a returned instance never holds a null view.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogSuiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText barcodeEdit;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final RecyclerView suiteList;

  private DialogSuiteBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView addImage, @NonNull EditText barcodeEdit, @NonNull TextView cancelBtn,
      @NonNull EditText quantityEdit, @NonNull TextView submitBtn,
      @NonNull RecyclerView suiteList) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addImage = addImage;
    this.barcodeEdit = barcodeEdit;
    this.cancelBtn = cancelBtn;
    this.quantityEdit = quantityEdit;
    this.submitBtn = submitBtn;
    this.suiteList = suiteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_suite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuiteBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. A break out of the labeled block therefore leaves it
    // pointing at the first view that was not found.
    int id;
    // Lookups run in a fixed order. If, for example, addBtn and barcodeEdit were both missing,
    // only addBtn would be reported, because the first break skips every later check.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = (Button) rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = (ImageView) rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.barcodeEdit;
      EditText barcodeEdit = (EditText) rootView.findViewById(id);
      if (barcodeEdit == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.quantityEdit;
      EditText quantityEdit = (EditText) rootView.findViewById(id);
      if (quantityEdit == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = (TextView) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.suiteList;
      RecyclerView suiteList = (RecyclerView) rootView.findViewById(id);
      if (suiteList == null) {
        break missingId;
      }

      // The root is cast rather than searched. A layout whose top element is not a LinearLayout
      // ends in a ClassCastException here, even when every child was found.
      return new DialogSuiteBinding((LinearLayout) rootView, addBtn, addImage, barcodeEdit,
          cancelBtn, quantityEdit, submitBtn, suiteList);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
