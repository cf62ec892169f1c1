/*
 * Wraps the dialog_cashier layout and binds thirteen views under one LinearLayout root: eight
 * TextViews, three EditTexts, one LinearLayout and a SystemKeyboard. Either inflate overload
 * builds the view tree and passes its root to bind. bind resolves every id before the private
 * constructor runs, so callers read the public final fields directly and never see a partly filled
 * instance.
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

public final class DialogCashierBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beforePriceText;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final EditText discountEdit;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView unitText;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already passed a
   * null check there, and because the fields are final the set of bound views never changes after
   * binding.
   */
  private DialogCashierBinding(@NonNull LinearLayout rootView, @NonNull TextView beforePriceText,
      @NonNull TextView cancelBtn, @NonNull TextView deleteBtn,
      @NonNull LinearLayout deleteLayout, @NonNull EditText discountEdit,
      @NonNull SystemKeyboard keyboard, @NonNull EditText priceEdit,
      @NonNull EditText quantityEdit, @NonNull TextView quantityText,
      @NonNull TextView submitBtn, @NonNull TextView titleText, @NonNull TextView totalText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.beforePriceText = beforePriceText;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.discountEdit = discountEdit;
    this.keyboard = keyboard;
    this.priceEdit = priceEdit;
    this.quantityEdit = quantityEdit;
    this.quantityText = quantityText;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
    this.totalText = totalText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root has no parent and no parent-derived LayoutParams until the caller adds it to
   * some view group.
   */
  @NonNull
  public static DialogCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout root itself, which
    // bind needs. Passing true would make it return parent instead.
    View root = inflater.inflate(R.layout.dialog_cashier, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id among rootView and its descendants in field order. When several views are
   * missing, the exception names only the first one in this order; for example, with both
   * cancelBtn and unitText absent it names cancelBtn.
   */
  @NonNull
  public static DialogCashierBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.beforePriceText;
      TextView beforePriceText = rootView.findViewById(id);
      if (beforePriceText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.discountEdit;
      EditText discountEdit = rootView.findViewById(id);
      if (discountEdit == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // The lookup result is typed as SystemKeyboard, so a view with this id that is of another
      // class fails with ClassCastException at this assignment rather than at the null check.
      SystemKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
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

      id = R.id.quantityText;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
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

      id = R.id.totalText;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // The unchecked cast assumes that the layout's top element is a LinearLayout; if it is not,
      // ClassCastException is thrown.
      return new DialogCashierBinding((LinearLayout) rootView, beforePriceText, cancelBtn,
          deleteBtn, deleteLayout, discountEdit, keyboard, priceEdit, quantityEdit, quantityText,
          submitBtn, titleText, totalText, unitText);
    }
    // Reached only through break, with id holding the id of the missing view. getResourceName
    // turns that id into a package:type/name string, so the message names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
