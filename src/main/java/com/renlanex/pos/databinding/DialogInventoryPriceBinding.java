/*
 * Binds the dialog_inventory_price layout. It holds a price EditText, an originalText view, a
 * title, close and submit views, and two LinearLayout containers, contentLayout and
 * progressLayout. bind is the single place instances are built, reached from both inflate
 * overloads. It checks seven ids in alphabetical order and only then calls the private
 * constructor; the first absent id produces a NullPointerException naming it. Nothing here sets
 * which container is visible; that is left to the caller, which reaches both containers through
 * this holder.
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

import com.renlanex.pos.R;

public final class DialogInventoryPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  /**
   * Kept as a LinearLayout, not a plain View, so the layout element with this id must be a
   * LinearLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order after the root matches the lookup order in bind, which is alphabetical by id
   * name.
   */
  private DialogInventoryPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull LinearLayout contentLayout, @NonNull TextView originalText,
      @NonNull EditText priceEdit, @NonNull LinearLayout progressLayout,
      @NonNull TextView submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.originalText = originalText;
    this.priceEdit = priceEdit;
    this.progressLayout = progressLayout;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inventory_price, parent, false);
    if (attachToParent) {
      // Added after inflation, so the inflater can use the parent for layout params while still
      // returning the layout's own root to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryPriceBinding bind(@NonNull View rootView) {
    int id;
    // If closeBtn is absent, the block is left after the first lookup and none of the remaining
    // six ids are checked.
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.originalText;
      TextView originalText = rootView.findViewById(id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      EditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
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

      // The cast assumes the top element of dialog_inventory_price is a LinearLayout; getRoot
      // returns that same object.
      return new DialogInventoryPriceBinding((LinearLayout) rootView, closeBtn, contentLayout,
          originalText, priceEdit, progressLayout, submitBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
