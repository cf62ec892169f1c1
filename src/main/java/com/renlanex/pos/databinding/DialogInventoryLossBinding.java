/*
 * Binds the dialog_inventory_loss layout: a Spinner, a quantity EditText, a SystemKeyboard, a
 * StateView, a purchase text, a title, and cancel and submit views. bind, which both inflate
 * overloads call, looks up eight ids in alphabetical order and builds the holder only when all are
 * present. A missing id ends the search with a NullPointerException that names it. The references
 * are fixed once set, so callers can keep this object for the dialog's whole life instead of
 * calling findViewById again.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.jay.easykeyboard.SystemKeyboard;
import com.renlanex.pos.R;

public final class DialogInventoryLossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final EditText quantityEdit;

  /**
   * Uses the StateView library class. The element with id stateView must be that type, or bind
   * fails with a ClassCastException on this lookup.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * The Spinner is returned without an adapter; its entries and selection are left entirely to the
   * caller.
   */
  @NonNull
  public final Spinner typeSpinner;

  private DialogInventoryLossBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull SystemKeyboard keyboard, @NonNull TextView purchaseText,
      @NonNull EditText quantityEdit, @NonNull StateView stateView, @NonNull TextView submitBtn,
      @NonNull TextView titleText, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.keyboard = keyboard;
    this.purchaseText = purchaseText;
    this.quantityEdit = quantityEdit;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryLossBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call whatever the argument, so the inflater returns the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_inventory_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryLossBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups guard one construction, and their order decides which id is reported when more
    // than one is missing. For example, with both stateView and typeSpinner absent, id is
    // R.id.stateView at the break.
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

      id = R.id.purchaseText;
      TextView purchaseText = rootView.findViewById(id);
      if (purchaseText == null) {
        break missingId;
      }

      id = R.id.quantityEdit;
      EditText quantityEdit = rootView.findViewById(id);
      if (quantityEdit == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = rootView.findViewById(id);
      if (typeSpinner == null) {
        break missingId;
      }

      return new DialogInventoryLossBinding((LinearLayout) rootView, cancelBtn, keyboard,
          purchaseText, quantityEdit, stateView, submitBtn, titleText, typeSpinner);
    }
    // The id resolves to its full resource name for the message, so the exception identifies the
    // view without its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
