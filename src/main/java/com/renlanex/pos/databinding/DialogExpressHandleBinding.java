/*
 * Holds the views of the dialog_express_handle layout: a title, a quantity field, a SystemKeyboard
 * and two TextViews used as cancel and submit. Callers obtain it from one of the inflate
 * overloads, or by passing an already inflated tree to bind. bind checks five ids in alphabetical
 * order before building the instance. A missing id aborts with a NullPointerException naming that
 * id, so no partly filled binding is returned.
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

public final class DialogExpressHandleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Typed as the SystemKeyboard library view, so the element with id keyboard in the layout must
   * be that class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  private DialogExpressHandleBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull SystemKeyboard keyboard, @NonNull EditText quantityEdit,
      @NonNull TextView submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.keyboard = keyboard;
    this.quantityEdit = quantityEdit;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater has no parent from which to build the root's
    // layout params, and the XML values for them are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpressHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_express_handle, parent, false);
    // addView runs before bind, so the view stays attached even when bind later throws for a
    // missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpressHandleBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The cast assumes the layout's top
      // element is a LinearLayout.
      return new DialogExpressHandleBinding((LinearLayout) rootView, cancelBtn, keyboard,
          quantityEdit, submitBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
