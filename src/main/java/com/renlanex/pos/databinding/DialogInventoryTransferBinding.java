/*
 * Binds the dialog_inventory_transfer layout to seven typed views: the title, subtotal, cancel and
 * submit text views, the price and quantity fields, and a SystemKeyboard. inflate creates the
 * layout and passes its root to bind. bind resolves each ID in a fixed order and stops at the
 * first one missing, so a binding exists only when the whole set is present.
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

public final class DialogInventoryTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments arrive in the order bind resolved them; the constructor only stores them and
   * performs no checks of its own.
   */
  private DialogInventoryTransferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull SystemKeyboard keyboard, @NonNull EditText priceEdit,
      @NonNull EditText quantityEdit, @NonNull TextView submitBtn, @NonNull TextView subtotalText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.keyboard = keyboard;
    this.priceEdit = priceEdit;
    this.quantityEdit = quantityEdit;
    this.submitBtn = submitBtn;
    this.subtotalText = subtotalText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller places the
    // returned root, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added after
    // inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_inventory_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryTransferBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // The generic findViewById casts to the variable's type, so a view with this ID but an
      // incompatible class throws ClassCastException here instead of breaking out as missing.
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

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Every earlier lookup returned a non-null view by this point, so only the cast of the root
      // can still fail.
      return new DialogInventoryTransferBinding((LinearLayout) rootView, cancelBtn, keyboard,
          priceEdit, quantityEdit, submitBtn, subtotalText, titleText);
    }
    // getResourceName turns the failed numeric ID back into its resource name, so the exception
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
