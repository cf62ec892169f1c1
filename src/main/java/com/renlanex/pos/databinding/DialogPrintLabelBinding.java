/*
 * Binds the nine child views of the dialog_print_label layout to typed public final fields, so
 * callers reach them without their own lookups. The inflate overloads build the view tree and pass
 * its root to bind; a root inflated elsewhere can go to bind directly. bind looks up each ID in
 * turn, stops at the first absent view and throws with that view's resource name. Otherwise it
 * wraps the root, cast to LinearLayout, together with the found views in a new instance.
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

public final class DialogPrintLabelBinding implements ViewBinding {
  /**
   * Holds the view handed to bind after its cast; every public field below comes from a
   * findViewById call on this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final TextView priceText;

  /**
   * Declared as EditText, so the element with ID quantityEdit must be an EditText or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private DialogPrintLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
      @NonNull TextView cancelBtn, @NonNull SystemKeyboard keyboard, @NonNull TextView priceText,
      @NonNull EditText quantityEdit, @NonNull TextView sizeText, @NonNull TextView submitBtn,
      @NonNull TextView titleText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.cancelBtn = cancelBtn;
    this.keyboard = keyboard;
    this.priceText = priceText;
    this.quantityEdit = quantityEdit;
    this.sizeText = sizeText;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, because inflate with true would return
    // the parent rather than the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_print_label, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id at the first
    // missing view. For example, if only submitBtn is absent, the checks pass through sizeText, id
    // becomes R.id.submitBtn, and titleText and unitText are never looked up.
    missingId: {
      id = R.id.barcodeText;
      TextView barcodeText = rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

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

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantityEdit;
      EditText quantityEdit = rootView.findViewById(id);
      if (quantityEdit == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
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

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all nine lookups
      // succeed.
      return new DialogPrintLabelBinding((LinearLayout) rootView, barcodeText, cancelBtn, keyboard,
          priceText, quantityEdit, sizeText, submitBtn, titleText, unitText);
    }
    // Reached only through a break, so id always holds the failed lookup; getResourceName turns
    // that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
