/*
 * Binds the dialog_alert layout: inflate creates the view tree and delegates to bind, which finds
 * four TextViews by ID under a LinearLayout root and wraps them in an immutable holder. Lookup
 * stops at the first absent ID and reports it through an exception instead of returning a binding.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogAlertBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; its four TextView children are exposed as the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView messageText, @NonNull TextView submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.messageText = messageText;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here so the call returns the inflated root rather than the parent;
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // Manual attach path; a null parent with attachToParent true never reaches a valid addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path with id still set to the failing lookup.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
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

      // The cast assumes the root passed to bind is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAlertBinding((LinearLayout) rootView, cancelBtn, messageText, submitBtn,
          titleText);
    }
    // Resolves the numeric id to a readable resource name, e.g. the name for R.id.messageText when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
