/*
 * Binds the dialog_member_deposit layout, whose LinearLayout root holds a nested purchase
 * LinearLayout, price and gift-price fields, a total-price label, a SystemKeyboard, a title, and
 * cancel and submit views. inflate creates the layout and passes its root to bind. bind looks up
 * all eight IDs under that root, in order. It builds the binding only when each one resolves;
 * otherwise it throws, naming the first ID missing.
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

public final class DialogMemberDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText giftPriceEdit;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final EditText priceEdit;

  /**
   * This is a LinearLayout inside the layout, looked up by its own ID, and is a separate object
   * from the private root returned by getRoot.
   */
  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Only bind calls this constructor, after all eight lookups returned views, so no field of a
   * built binding is null.
   */
  private DialogMemberDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EditText giftPriceEdit, @NonNull SystemKeyboard keyboard,
      @NonNull EditText priceEdit, @NonNull LinearLayout purchaseLayout,
      @NonNull TextView submitBtn, @NonNull TextView titleText, @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.giftPriceEdit = giftPriceEdit;
    this.keyboard = keyboard;
    this.priceEdit = priceEdit;
    this.purchaseLayout = purchaseLayout;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // below, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_member_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberDepositBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.giftPriceEdit;
      EditText giftPriceEdit = rootView.findViewById(id);
      if (giftPriceEdit == null) {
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
      // findViewById casts the match to LinearLayout, so a view with this ID of another class
      // throws ClassCastException instead of breaking out as missing.
      LinearLayout purchaseLayout = rootView.findViewById(id);
      if (purchaseLayout == null) {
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

      id = R.id.totalPriceText;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; the cast of the root to LinearLayout is
      // the last check that can fail.
      return new DialogMemberDepositBinding((LinearLayout) rootView, cancelBtn, giftPriceEdit,
          keyboard, priceEdit, purchaseLayout, submitBtn, titleText, totalPriceText);
    }
    // After a break, id holds the failed lookup's ID. For example, if priceEdit is missing,
    // cancelBtn, giftPriceEdit and keyboard were found and the message names priceEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
