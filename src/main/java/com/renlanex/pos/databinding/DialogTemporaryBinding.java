/*
 * Binds the dialog_temporary layout: a title, price and quantity edit fields, a total text, cancel
 * and submit text views, and an on-screen SystemKeyboard from the easykeyboard library. Callers
 * inflate the layout or pass an existing root to bind. bind looks up all seven children in turn
 * and builds the binding only once every one is found, so each public field is non-null for the
 * life of the object.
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

public final class DialogTemporaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * The keyboard view is a custom type. The view at R.id.keyboard must be a SystemKeyboard or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  private DialogTemporaryBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull SystemKeyboard keyboard, @NonNull EditText priceEdit,
      @NonNull EditText quantityEdit, @NonNull TextView submitBtn, @NonNull TextView titleText,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.keyboard = keyboard;
    this.priceEdit = priceEdit;
    this.quantityEdit = quantityEdit;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemporaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_temporary, parent, false);
    // Adding after inflating, instead of letting the inflater attach, keeps the returned root as
    // the inflated LinearLayout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemporaryBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one failure exit. Each null result breaks out with id still naming that
    // view, so the throw after the block needs no per-view message.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.keyboard;
      SystemKeyboard keyboard = (SystemKeyboard) rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      EditText priceEdit = (EditText) rootView.findViewById(id);
      if (priceEdit == null) {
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

      id = R.id.titleText;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = (TextView) rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      return new DialogTemporaryBinding((LinearLayout) rootView, cancelBtn, keyboard, priceEdit,
          quantityEdit, submitBtn, titleText, totalText);
    }
    // This is thrown as a NullPointerException. Callers that inflate this dialog see a missing
    // view as an unchecked exception at inflate time, not later at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
