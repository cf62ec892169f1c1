/*
 * Binds the thirteen child views of the dialog_scale layout to public final fields. These are
 * eight TextViews, three EditTexts, a LinearLayout and a SystemKeyboard. The inflate overloads
 * build the tree and pass its root to bind; a root inflated elsewhere can go straight to bind.
 * bind looks the IDs up one at a time and stops at the first absent view, throwing a
 * NullPointerException with that view's resource name. Only when all thirteen are found does it
 * cast the root to LinearLayout and build the instance.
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

public final class DialogScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beforePriceText;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteBtn;

  /**
   * A LinearLayout required in its own right, separate from deleteBtn; the element with ID
   * deleteLayout must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final EditText discountEdit;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final EditText priceEdit;

  /**
   * quantityEdit, an EditText, and quantityText, a TextView, are separate views with separate IDs;
   * both must exist in the layout.
   */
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
   * Arguments are matched by position. Several share a type, such as discountEdit, priceEdit and
   * quantityEdit, so swapping two in the bind call would still compile but assign the wrong views.
   */
  private DialogScaleBinding(@NonNull LinearLayout rootView, @NonNull TextView beforePriceText,
      @NonNull TextView cancelBtn, @NonNull TextView deleteBtn, @NonNull LinearLayout deleteLayout,
      @NonNull EditText discountEdit, @NonNull SystemKeyboard keyboard, @NonNull EditText priceEdit,
      @NonNull EditText quantityEdit, @NonNull TextView quantityText, @NonNull TextView submitBtn,
      @NonNull TextView titleText, @NonNull TextView totalText, @NonNull TextView unitText) {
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

  @NonNull
  public static DialogScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root; with true it would return parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_scale, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so a break leaves it at the first missing view. For
    // example, if only totalText is absent, the first eleven checks pass, id becomes
    // R.id.totalText, and unitText is never searched.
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

      // Declared as SystemKeyboard, so the element with ID keyboard must be that type or a
      // subclass, or this assignment throws ClassCastException.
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

      // The LinearLayout cast throws ClassCastException for any other root, even after all
      // thirteen lookups succeed.
      return new DialogScaleBinding((LinearLayout) rootView, beforePriceText, cancelBtn, deleteBtn,
          deleteLayout, discountEdit, keyboard, priceEdit, quantityEdit, quantityText, submitBtn,
          titleText, totalText, unitText);
    }
    // Runs only after a break, so id holds the failed ID; getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
