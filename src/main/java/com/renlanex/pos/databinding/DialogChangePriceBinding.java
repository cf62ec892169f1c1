/*
 * Wraps the dialog_change_price layout under a LinearLayout root. It binds beforePriceText,
 * cancelBtn, submitBtn and titleText as TextViews, discountEdit and priceEdit as EditTexts, and a
 * SystemKeyboard. These fields are a subset of those DialogCashierBinding binds, with the same ids
 * and types. An instance is built only through bind, which either returns one with all seven views
 * set or throws.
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

public final class DialogChangePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beforePriceText;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText discountEdit;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Each argument has already passed a null check in bind; the constructor only stores them.
   */
  private DialogChangePriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beforePriceText, @NonNull TextView cancelBtn,
      @NonNull EditText discountEdit, @NonNull SystemKeyboard keyboard,
      @NonNull EditText priceEdit, @NonNull TextView submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.beforePriceText = beforePriceText;
    this.cancelBtn = cancelBtn;
    this.discountEdit = discountEdit;
    this.keyboard = keyboard;
    this.priceEdit = priceEdit;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the result is the layout root. If attaching
    // was requested, it happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_change_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the seven lookups in field order and reports only the first missing id.
   */
  @NonNull
  public static DialogChangePriceBinding bind(@NonNull View rootView) {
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

      id = R.id.discountEdit;
      EditText discountEdit = rootView.findViewById(id);
      if (discountEdit == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // A view with this id that is not a SystemKeyboard fails with ClassCastException at this
      // assignment rather than at the null check.
      SystemKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      EditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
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

      return new DialogChangePriceBinding((LinearLayout) rootView, beforePriceText, cancelBtn,
          discountEdit, keyboard, priceEdit, submitBtn, titleText);
    }
    // getResourceName yields a package:type/name string, so the message names the id rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
