/*
 * Binds the dialog_inventory_handle layout. It carries quantity, price and tax EditTexts, a
 * subtotal text, two inner LinearLayout containers, a SystemKeyboard, and cancel and submit views.
 * Instances are built only through bind, reached directly or from either inflate overload. bind
 * walks ten ids from cancelBtn to titleText in alphabetical order and builds the holder once all
 * are found; the first absent id stops the walk and is named in a NullPointerException. Every
 * field points into the same inflated tree, so changes made through one reference, such as hiding
 * a container, show up in the root returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.jay.easykeyboard.SystemKeyboard;
import com.renlanex.pos.R;

public final class DialogInventoryHandleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final EditText priceEdit;

  /**
   * Typed as LinearLayout, so the element with id purchaseLayout must be a LinearLayout or a
   * subclass; any other class fails in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final LinearLayout purchaseTaxLayout;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final TextView submitBtn;

  /**
   * A TextView rather than an EditText, so its content is set by code and not typed in; this
   * binding writes nothing to it.
   */
  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final EditText taxEdit;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only path that produces an instance. bind passes the found views in
   * the same alphabetical order as these parameters.
   */
  private DialogInventoryHandleBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull SystemKeyboard keyboard, @NonNull EditText priceEdit,
      @NonNull LinearLayout purchaseLayout, @NonNull LinearLayout purchaseTaxLayout,
      @NonNull EditText quantityEdit, @NonNull TextView submitBtn, @NonNull TextView subtotalText,
      @NonNull EditText taxEdit, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.keyboard = keyboard;
    this.priceEdit = priceEdit;
    this.purchaseLayout = purchaseLayout;
    this.purchaseTaxLayout = purchaseTaxLayout;
    this.quantityEdit = quantityEdit;
    this.submitBtn = submitBtn;
    this.subtotalText = subtotalText;
    this.taxEdit = taxEdit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inventory_handle, parent, false);
    // When attachToParent is true, a null parent makes this call throw NullPointerException, so a
    // parent must be supplied whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryHandleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first so that, on a break, the error path below knows which view
    // was absent. The checks run in this order, so if priceEdit and taxEdit are both missing, only
    // priceEdit is reported.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.keyboard;
      SystemKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      EditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.purchaseLayout;
      LinearLayout purchaseLayout = rootView.findViewById(id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.purchaseTaxLayout;
      LinearLayout purchaseTaxLayout = rootView.findViewById(id);
      if (purchaseTaxLayout == null) {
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

      id = R.id.subtotalText;
      TextView subtotalText = rootView.findViewById(id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.taxEdit;
      EditText taxEdit = rootView.findViewById(id);
      if (taxEdit == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast, not searched, so the
      // layout's top element itself must be a LinearLayout.
      return new DialogInventoryHandleBinding((LinearLayout) rootView, cancelBtn, keyboard,
          priceEdit, purchaseLayout, purchaseTaxLayout, quantityEdit, submitBtn, subtotalText,
          taxEdit, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
