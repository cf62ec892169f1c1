/*
 * Binds the dialog_inventory_use layout to eight typed views: the title, purchase, stock, cancel
 * and submit text views, the quantity field, a SystemKeyboard and a StateView. Callers get an
 * instance either from inflate, which creates the layout and then calls bind, or from bind on a
 * root they inflated themselves. bind checks every ID in turn and throws on the first one absent,
 * so a returned binding has all eight fields set.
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

import com.github.nukc.stateview.StateView;
import com.jay.easykeyboard.SystemKeyboard;
import com.renlanex.pos.R;

public final class DialogInventoryUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TextView cancelBtn;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView stockText;

  public final TextView submitBtn;

  public final TextView titleText;

  /**
   * Only bind reaches this private constructor, and bind passes a non-null view for every
   * argument, including the three parameters without annotations.
   */
  private DialogInventoryUseBinding(@NonNull LinearLayout rootView, TextView cancelBtn,
      @NonNull SystemKeyboard keyboard, @NonNull TextView purchaseText,
      @NonNull EditText quantityEdit, @NonNull StateView stateView, @NonNull TextView stockText,
      TextView submitBtn, TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.keyboard = keyboard;
    this.purchaseText = purchaseText;
    this.quantityEdit = quantityEdit;
    this.stateView = stateView;
    this.stockText = stockText;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryUseBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form fixes parent to null and attachToParent to false, so the attach branch
    // in the three-argument form never runs from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attach lets the parent's layout params apply to the
    // root without adding it; the manual addView below does the attaching once.
    View root = inflater.inflate(R.layout.dialog_inventory_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryUseBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // The lookups run in a fixed sequence; when several views are missing, only the first in
      // this sequence appears in the exception.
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

      id = R.id.stockText;
      TextView stockText = rootView.findViewById(id);
      if (stockText == null) {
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

      // The root is cast to LinearLayout here, so binding a root of any other class throws
      // ClassCastException after all lookups have passed.
      return new DialogInventoryUseBinding((LinearLayout) rootView, cancelBtn, keyboard,
          purchaseText, quantityEdit, stateView, stockText, submitBtn, titleText);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
